package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong

private val lastLocalItemId = AtomicLong()

/**
 * Runs on the receiver scope; the UI steps are launched on Main, so this must not be called where
 * Main is unavailable.
 */
fun CoroutineScope.addProductWithForAddAllIngredientsRecipe(
        source: ProductSource,
        type: ProductType,
        product: ProductModel, activeShoppingListId: Long,
        activity: Activity,
        shoppingViewModel: ShoppingViewModel,
        shoppingItems: ArrayList<ShoppingItem>,
        shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
        owner: LifecycleOwner) {
    val shoppingItemProduct = ShoppingOperations.getShoppingItemProduct(
            source,
            type,
            product,
            activeShoppingListId,
            activity.applicationContext)
    //the current time serves as the shoppingListItemId of the new item, one past the last when an
    //add all lands in the same millisecond
    val currentMillis = lastLocalItemId.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
    shoppingItemProduct.shoppingListItemId = currentMillis
    // A failed local insert is only logged and reported; the flow still continues with the same
    // item.
    try{
        shoppingViewModel.insertShoppingItem(shoppingItemProduct)
    }catch (e : Exception){
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    // The local list version is saved whether or not the device is online.
    launch(Dispatchers.Main) {
        AddAllIngredientsLocalVersionCoroutine(activity, shoppingItemProduct)()
    }
    // Offline: the list is updated locally only, with no server call.
    if (!CheckInternet.check(activity)) {
        launch(Dispatchers.Main) {
            AddAllIngredientsNotifyCoroutine(activity, shoppingItems, shoppingItemProduct, shoppingData)()
        }
    } else {
        // Online: the server add is requested before the add-result observer is attached on Main.
        shoppingViewModel.addShoppingListItem(shoppingItemProduct,
                activeShoppingListId)
        launch(Dispatchers.Main) {
            AddProductWithApiObserverCoroutine(
                    shoppingViewModel,
                    owner
                    ,
                    product,
                    activity,
                    shoppingItems,
                    shoppingData)(this)
        }
    }
}
