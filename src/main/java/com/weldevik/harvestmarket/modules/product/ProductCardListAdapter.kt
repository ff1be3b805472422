/*
 * Shows product cards in two columns, each sized to half the screen, and keeps the cards in step
 * with shopping-list and favourite changes. The list is typed as Any, but every method casts each
 * element to ProductModel, so any other element makes it throw. The clear, delete and favourite
 * methods change the shared product objects in place and then redraw the whole list. Card taps
 * call the callback first and then, for add or favourite, set a temporary id from the current time
 * so the card looks updated at once.
 */
package com.weldevik.harvestmarket.modules.product

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.ProductCardBigLayoutBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.SystemInformation
import com.weldevik.harvestmarket.variables.ProductSource

class ProductCardListAdapter(val products: List<Any>, val activity: Activity, val listItemClicked: ListItemClicked, val productSource: ProductSource) :
        RecyclerView.Adapter<ProductCardListAdapter.ProductItemView>() {

    /**
     * Returns the adapter's own list, not a copy, so changes made here and by the caller are seen
     * by both.
     */
    fun getProductLists() : List<Any> {
        return products
    }

    /**
     * Only products with a positive id lose their shopping-list id, but any coupon is unclipped
     * and cleared whatever the product id.
     */
    fun clearItemFromList() {
        for (eachProduct in products) {
            val product = eachProduct as ProductModel
            if (product.productId > 0)
                product.shoppingListItemId = 0L
            if (product.coupon != null) {
                product.coupon?.clipCoupon = false
                product.coupon?.shoppingListItemId = 0L
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Each id is checked against both the product id and the flyer promotion group id, and a
     * missing flyer counts as 0, so an id of 0 matches every product that has no flyer.
     */
    fun clearCompletedItemFromList(productIdList: ArrayList<Long>) {
        for (ids in productIdList) {
            for (eachProduct in products) {
                val product = eachProduct as ProductModel
                if (product.productId == ids || (product.weeklyAdFlyer?.storePromotionGroupId ?: 0L) == ids) {
                    product.shoppingListItemId = 0L
                }
            }
        }
       notifyDataSetChanged()
    }

    /**
     * A null argument becomes -1, which never matches because only positive ids are checked, so
     * nothing changes but the list is still redrawn.
     */
    fun deleteItemFromList(productData: ProductModel?) {
        for (eachProduct in products) {
            val productModel = eachProduct as ProductModel
            if (productModel.productId > 0) {
                if (productModel.productId == (productData?.productId ?: -1)) {
                    productModel.shoppingListItemId = 0
                    productModel.quantity = productModel.defaultQuantity
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A null argument matches only a product whose id is -1, and that product then gets 0.
     */
    fun favItemFromList(productData: ProductModel?) {
        for (eachProduct in products) {
            val productModel = eachProduct as ProductModel
            if (productModel.productId == (productData?.productId ?: -1)) {
                productModel.watchListItemId = productData?.watchListItemId ?: 0L
            }
        }
        notifyDataSetChanged()
    }

    fun unFavItemFromList(productData: ProductModel?) {
        for (eachProduct in products) {
            val productModel = eachProduct as ProductModel
            if (productModel.productId == (productData?.productId ?: -1)) {
                productModel.watchListItemId = 0L
            }
        }
        notifyDataSetChanged()
    }

    class ProductItemView(val productCardBinding: ProductCardBigLayoutBinding) : RecyclerView.ViewHolder(productCardBinding.root)

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Throws if the element at that position is not a ProductModel.
     */
    fun getProduct(position: Int): ProductModel = products[position] as ProductModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemView {

        val itemCardBinding = ProductCardBigLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        //Resizing product items
        val margin = 3 * activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin)
        val width = SystemInformation.dimensions(activity)[0] - margin
        itemCardBinding.rlProductCardBigView.layoutParams.width = width / 2

        return ProductItemView(itemCardBinding)
    }

    override fun onBindViewHolder(holder: ProductItemView, position: Int) {

        val productCardBinding = holder.productCardBinding

        val productData = products[position] as ProductModel
        ProductHelper.loadProductCard(productCardBinding, GetProductType.get(productData), productData, productSource)
        //for Setting Product Item click
        productCardBinding.setOnClick { view ->
            when(view.id){
               // The callback always gets the footer layout, even when the add icon was tapped. A
               // product with no shopping-list id gets the current time in milliseconds as a
               // positive temporary id, so the card redraws as added.
               R.id.product_card_big_footer_layout, R.id.product_card_big_add_icon -> {
                   val productCard = holder.productCardBinding.productCardBigFooterLayout
                   listItemClicked.onItemClicked(productData, productCard, position)
                    if (productData.shoppingListItemId <= 0L) {
                        (products[position] as ProductModel).shoppingListItemId = System.currentTimeMillis()
                        notifyItemChanged(position)
                    }
               }
                R.id.product_card_big_layout -> {
                    listItemClicked.onItemClicked(productData,view, position)
                }
                R.id.product_card_big_fav_icon -> {
                    listItemClicked.onItemClicked(productData, view, position)
                    // The callback runs even when there is no connection, but the favourite state
                    // is only toggled between a time-based id and 0 when the check passes.
                    if(CheckInternet.check(activity)) {
                        if(productData.watchListItemId <= 0L) {
                            (products[position] as ProductModel).watchListItemId = System.currentTimeMillis()
                        } else {
                            (products[position] as ProductModel).watchListItemId = 0L
                        }
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
