/*
 * Adds one product to the active shopping list. It builds a ShoppingItem, stores it locally
 * through the view model, and then launches several main-thread coroutines on the caller's scope.
 * These record the item id as the local version, take either the offline path or the online path,
 * and refresh the badge. The offline path notifies the user and shows the item locally. The online
 * path sends the item to the server and observes the result. The launches are not awaited, so
 * invoke returns once they are scheduled.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddProductWithApiCoroutine(private val source: ProductSource, private val type: ProductType, private val product: ProductModel,
                                 private val activeShoppingListId: Long,
                                 private val activity: Activity, private val shoppingViewModel: ShoppingViewModel,
                                 private val shoppingItems: ArrayList<ShoppingItem>, private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
                                 private val owner: LifecycleOwner, private val mainActivityInterface: MainActivityInterface
) {
    operator fun invoke(scope: CoroutineScope) {
        val shoppingItem= ShoppingOperations.getShoppingItemProduct(source, type, product, activeShoppingListId, activity.applicationContext)
        // The current time in milliseconds becomes the item id, and this is also the value
        // AddAllIngredientsLocalVersionCoroutine saves as the local version.
        shoppingItem.shoppingListItemId = System.currentTimeMillis()

        // A failing local insert is printed and reported to Crashlytics, and the remaining steps
        // still run.
        try{
            shoppingViewModel.insertShoppingItem(shoppingItem)    //save locally using viewmodel
        }catch(exc: Exception){
            exc.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exc)
        }

        scope.launch(Dispatchers.Main){
            AddAllIngredientsLocalVersionCoroutine(activity, shoppingItem).invoke()
        }

        // Connectivity is checked only once, here, so an offline add never calls
        // addShoppingListItem.
        if(!CheckInternet.check(activity)){
            scope.launch(Dispatchers.Main) {
                AddAllIngredientsNotifyCoroutine(activity, shoppingItems, shoppingItem, shoppingData).invoke()
            }
        }else {
            shoppingViewModel.addShoppingListItem(shoppingItem, activeShoppingListId)
            scope.launch(Dispatchers.Main) {
                AddProductWithApiObserverCoroutine(shoppingViewModel, owner, product, activity, shoppingItems, shoppingData).invoke(this)
            }
        }

        scope.launch(Dispatchers.Main){
            AddProductWithApiBadgeCoroutine(activity, mainActivityInterface).invoke()
        }
    }
}
