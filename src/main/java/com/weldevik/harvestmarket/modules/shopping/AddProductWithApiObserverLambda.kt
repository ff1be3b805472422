package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.variables.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddProductWithApiObserverLambda(private val product: ProductModel, private val scope: CoroutineScope, private val activity: Activity,
                                      private val shoppingItems: ArrayList<ShoppingItem>, private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
                                      private val shoppingViewModel: ShoppingViewModel, private val owner: LifecycleOwner
) : (BaseApiResponse?) -> Unit {
    /**
     * On success the server's versions are stored and the local row takes the id the server gave
     * the item. Either way the added items are handed on and the observer is removed.
     */
    override fun invoke(response: BaseApiResponse?) {
        if (response != null && response.isSuccessful) {
            val versionId = response.data?.get("shoppingListVersion")?.asString
            if (!versionId.isNullOrBlank()) {
                val serverVersion = DateOperations.getShoppingListVersionInMillis(versionId)
                AppPreferences.save("shoppingListServerVersion", serverVersion)
                AppPreferences.save("shoppingListLocalVersion", serverVersion)
                Logger.d("SERVER Version: ", AppPreferences.getLong("shoppingListServerVersion").toString())
            }
            val item = response.getResponseObject("shoppingListItem", ShoppingItem::class.java)
            if (item != null) {
                shoppingItems.add(item)
                val shoppingDAO = shoppingViewModel.shoppingDAO
                // The scope handed in is that of a launch block that has already finished, so the
                // update runs in a scope of its own.
                CoroutineScope(Dispatchers.IO).launch {
                    // The row was saved under a local id; it is found again by what the server's item
                    // holds, since adds that run at once (a recipe's ingredients) share the observed
                    // response and this one may answer another add.
                    // An item already on the list leaves two local rows that take the one server id: the
                    // failed write is printed and recorded, and the next sync stores the server's list.
                    try {
                        when (GetProductType.get(product)) {
                            ProductType.PRODUCT -> shoppingDAO.updateShoppingListItemIdByProduct(item.productCode ?: "", item.shoppingListItemId)
                            ProductType.COUPON -> shoppingDAO.updateShoppingListItemIdByCoupon(item.coupon?.couponId ?: 0, item.shoppingListItemId)
                            ProductType.STORE_PROMOTION -> shoppingDAO.updateShoppingListItemIdByFlyer(item.weeklyAdFlyer?.storePromotionGroupId ?: 0, item.shoppingListItemId)
                            else -> shoppingDAO.updateShoppingListItemId(item.name ?: "", item.shoppingListItemId)
                        }
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(exc)
                    }
                }
            }
        }
        AddAllIngredientsObserverCleanupCoroutine(shoppingData, shoppingItems, shoppingViewModel, owner)()
    }
}
