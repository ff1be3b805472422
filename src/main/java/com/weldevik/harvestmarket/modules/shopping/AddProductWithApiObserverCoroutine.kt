/*
 * Listens for the view model's add-item result for as long as owner's lifecycle allows, handling
 * each emission with AddProductWithApiObserverLambda wrapped in a FragmentFlyerPageObserver.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.flyer.FragmentFlyerPageObserver

import kotlinx.coroutines.CoroutineScope

class AddProductWithApiObserverCoroutine(private val shoppingViewModel: ShoppingViewModel, private val owner: LifecycleOwner, private val product: ProductModel, private val activity: Activity, private val shoppingItems: ArrayList<ShoppingItem>, private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) {
    operator fun invoke(scope: CoroutineScope) {
        // Each invoke registers a new observer instance, so repeated calls stack observers until
        // they are removed; the caller's scope, shared list, LiveData, view model and owner are
        // handed to the lambda.
        shoppingViewModel.addShoppingItemObserver.observe(owner, FragmentFlyerPageObserver(
            AddProductWithApiObserverLambda(product, scope, activity, shoppingItems, shoppingData, shoppingViewModel, owner)
        ))
    }
}
