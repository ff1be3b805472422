package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.FreeTextItem
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.weldevik.harvestmarket.modules.shopping.getGenericItem as findGenericItem
import com.weldevik.harvestmarket.modules.shopping.shoppingListProductLookUp as findShoppingListItem
import com.weldevik.harvestmarket.modules.shopping.updateProductWithApi as observeUpdateProductWithApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds, changes and removes shopping-list items. Every change is written to the local list first
 * and sent to the server when online; the returned LiveData reports when the change is settled.
 */
class ShoppingOperations {
    companion object {

        /**
         * Saves product on list listId and sends it to the server when online. Without a
         * mainActivityInterface the activity is used for the badge refresh.
         */
        fun addProductWithApi(
            type: ProductType,
            product: ProductModel,
            source: ProductSource,
            listId: Long,
            activity: Activity,
            owner: LifecycleOwner,
            shoppingViewModel: ShoppingViewModel,
            mainActivityInterface: MainActivityInterface? = null
        ): MutableLiveData<ArrayList<ShoppingItem>> {
            val shoppingData = MutableLiveData<ArrayList<ShoppingItem>>()
            CoroutineScope(Dispatchers.IO).launch {
                AddProductWithApiCoroutine(source, type, product, listId, activity, shoppingViewModel, ArrayList(),
                    shoppingData, owner, mainActivityInterface ?: activity as MainActivityInterface)(this)
            }
            return shoppingData
        }

        /**
         * The add used for a recipe's ingredients: like addProductWithApi, without the badge
         * refresh, which the caller does once for all ingredients.
         */
        fun addProductWithForAddAllIngredientsRecipe(
            type: ProductType,
            product: ProductModel,
            source: ProductSource,
            listId: Long,
            activity: Activity,
            owner: LifecycleOwner,
            shoppingViewModel: ShoppingViewModel
        ): MutableLiveData<ArrayList<ShoppingItem>> {
            val shoppingData = MutableLiveData<ArrayList<ShoppingItem>>()
            CoroutineScope(Dispatchers.IO).launch {
                this.addProductWithForAddAllIngredientsRecipe(source, type, product, listId, activity, shoppingViewModel,
                    ArrayList(), shoppingData, owner)
            }
            return shoppingData
        }

        /**
         * Sends the changed quantity (or, from the free-text dialog, the edited item) of a list
         * item. The LiveData gets the updated item, or null when the server refused it.
         */
        fun updateProductQuantity(
            product: ProductModel,
            source: ProductSource,
            listId: Long,
            context: Context,
            owner: LifecycleOwner,
            shoppingViewModel: ShoppingViewModel
        ): MutableLiveData<ArrayList<ShoppingItem>> {
            val shoppingData = MutableLiveData<ArrayList<ShoppingItem>>()
            // The row is copied now: the list's adapter goes on changing the product it passed.
            val copiedItem = getShoppingItemProduct(source, GetProductType.get(product), product, listId, context)
            val shoppingListItemId = product.shoppingListItemId
            CoroutineScope(Dispatchers.IO).launch {
                val newProduct = Ref.ObjectRef<ProductModel>()
                newProduct.element = product
                var shoppingItem = copiedItem
                // An edited free-text item takes the matching generic product when there is one.
                if (source == ProductSource.FREETEXT) {
                    shoppingItemProductUpdate(context, newProduct, listId, product)
                    shoppingItem = getShoppingItemProduct(source, GetProductType.get(newProduct.element), newProduct.element, listId, context)
                }
                shoppingItem.shoppingListItemId = shoppingListItemId
                updateShoppingItem(shoppingItem, context, owner, shoppingViewModel, shoppingData)
            }
            return shoppingData
        }

        /**
         * Sends a list item whose checked state changed; the result reaches the list through its
         * next reload.
         */
        fun updateProductWithApi(
            product: ProductModel,
            source: ProductSource,
            listId: Long,
            context: Context,
            owner: LifecycleOwner,
            shoppingViewModel: ShoppingViewModel
        ): MutableLiveData<ArrayList<ShoppingItem>> {
            val shoppingData = MutableLiveData<ArrayList<ShoppingItem>>()
            // The row is copied now: the list's adapter goes on changing the product it passed.
            val shoppingItem = getShoppingItemProduct(source, GetProductType.get(product), product, listId, context)
            CoroutineScope(Dispatchers.IO).launch {
                updateShoppingItem(shoppingItem, context, owner, shoppingViewModel, shoppingData)
            }
            return shoppingData
        }

        /**
         * The item is hidden from the list at once (soft delete). Online, the server delete is
         * sent and its answer removes the row and reaches the LiveData; offline, the row waits,
         * marked deleted, for the next sync.
         */
        fun deleteProductWithApi(
            shoppingItem: ShoppingItem,
            listId: Long,
            owner: LifecycleOwner,
            shoppingViewModel: ShoppingViewModel,
            mainActivityInterface: MainActivityInterface?
        ): MutableLiveData<BaseApiResponse> {
            val shoppingData = MutableLiveData<BaseApiResponse>()
            CoroutineScope(Dispatchers.IO).launch {
                softDeleteShoppingItem(GetProductType.get(shoppingItem), shoppingItem, shoppingViewModel.shoppingDAO)
                saveLocalVersion()
                withContext(Dispatchers.Main) {
                    if (CheckInternet.check(BaseApplication.getInstance().applicationContext)) {
                        shoppingViewModel.deleteShoppingListItem(shoppingItem, listId)
                        observeDeleteProductWithApi1(shoppingViewModel, owner, shoppingData, shoppingItem)
                    }
                    mainActivityInterface?.updateCountOnShoppingListBadge(true)
                }
            }
            return shoppingData
        }

        /**
         * Builds the list row for product: the list it belongs to, its kind as sourceId (1 product,
         * 2 coupon, 3 flyer promotion, 4 free text or generic) and, for free text, the typed text.
         */
        fun getShoppingItemProduct(
            source: ProductSource,
            type: ProductType,
            product: ProductModel,
            listId: Long,
            context: Context
        ): ShoppingItem {
            val shoppingItem = ShoppingItem(product)
            shoppingItem.listId = listId
            shoppingItem.itemDeleted = false
            // A row ticked by a customer is a completed one (is_completed).
            shoppingItem.itemPurchased = (shoppingItem.checkedByCustomerId ?: 0) > 0
            shoppingItem.sourceId = when (type) {
                ProductType.PRODUCT -> 1
                ProductType.COUPON -> 2
                ProductType.STORE_PROMOTION -> 3
                else -> 4
            }
            if (shoppingItem.sourceId == 4 && shoppingItem.freeTextItem?.freeText.isNullOrEmpty()) {
                val freeTextItem = shoppingItem.freeTextItem ?: FreeTextItem()
                freeTextItem.freeText = shoppingItem.name
                shoppingItem.freeTextItem = freeTextItem
            }
            return shoppingItem
        }

        /**
         * The source a list row's sourceId stands for, as getShoppingItemProduct sets it.
         */
        fun getSourceById(sourceId: Int, context: Context): ProductSource {
            return when (sourceId) {
                1 -> ProductSource.PRODUCTDETAIL
                2 -> ProductSource.COUPONS
                3 -> ProductSource.ADFLYER
                else -> ProductSource.FREETEXT
            }
        }

        suspend fun shoppingListProductLookUp(product: ProductModel, context: Context, listId: Long): ShoppingItem? {
            return findShoppingListItem(context, product, listId)
        }

        suspend fun getGenericItem(context: Context, name: String): GenericProductsModel? {
            return findGenericItem(context, name)
        }

        /**
         * Writes the item locally, marked as changed offline, then sends it when online; offline,
         * the LiveData gets the item at once and the change waits for the next sync.
         */
        private suspend fun updateShoppingItem(
            shoppingItem: ShoppingItem,
            context: Context,
            owner: LifecycleOwner,
            shoppingViewModel: ShoppingViewModel,
            shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
        ) {
            shoppingItem.offlineShoppingListItem = true
            shoppingViewModel.shoppingDAO.updateShoppingItem(shoppingItem)
            saveLocalVersion()
            withContext(Dispatchers.Main) {
                if (CheckInternet.check(context)) {
                    shoppingViewModel.updateShoppingListItem(shoppingItem, shoppingItem.listId)
                    observeUpdateProductWithApi(shoppingViewModel, owner, shoppingItem, ArrayList(), shoppingData)
                } else {
                    shoppingData.value = arrayListOf(shoppingItem)
                }
            }
        }

        /**
         * A local change makes the local list newer than the server's copy until they sync.
         */
        private fun saveLocalVersion() {
            AppPreferences.initialize(BaseApplication.getInstance().applicationContext)
            AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())
        }
    }
}
