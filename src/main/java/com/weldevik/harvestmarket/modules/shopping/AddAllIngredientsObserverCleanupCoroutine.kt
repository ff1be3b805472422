/*
 * Republishes the current list through postValue, which may be called from any thread, and
 * detaches every observer that owner registered on addShoppingItemObserver, so later add results
 * no longer reach it.
 */
package com.weldevik.harvestmarket.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.models.ShoppingItem

class AddAllIngredientsObserverCleanupCoroutine(
    private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>, private val shoppingItems: ArrayList<ShoppingItem>,
    private val shoppingViewModel: ShoppingViewModel, private val owner: LifecycleOwner
) {
    operator fun invoke(){
        shoppingData.postValue(shoppingItems)
        shoppingViewModel.addShoppingItemObserver.removeObservers(owner)
    }
}
