package com.weldevik.harvestmarket.modules.flyer

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.SearchResultProductItemLayoutBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Vertical product list of the flyer screens: the "just for me" products, the products of a flyer
 * hotspot and a flyer item's child products. A row tap reports search_result_item_data_layout, a
 * tap on the check reports search_result_item_check_layout. searchProduct filters the rows by
 * name and hands the result to the listener's searchItemListener.
 */
class FlyerProductListAdapter(
    private val products: ArrayList<ProductModel>,
    private val context: Context,
    private val itemClickListener: ListItemClickListener
) : RecyclerView.Adapter<FlyerProductListAdapter.FlyerProductItemView>() {

    // The rows shown; products itself is left whole, so a narrower search can be widened again.
    private val shownProducts = ArrayList(products)

    class FlyerProductItemView(val itemBinding: SearchResultProductItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Copies the list item id and quantity onto the rows of the same product and promotion group.
     */
    fun updateProductShoppingListItemId(product: ProductModel) {
        shownProducts.forEachIndexed { index, item ->
            if (item.productId == product.productId &&
                item.weeklyAdFlyer?.storePromotionGroupId == product.weeklyAdFlyer?.storePromotionGroupId
            ) {
                item.shoppingListItemId = product.shoppingListItemId
                item.quantity = product.quantity
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Keeps the products whose name contains query, ignoring case; an empty query shows them all.
     */
    fun searchProduct(query: String) {
        shownProducts.clear()
        products.filterTo(shownProducts) { query.isEmpty() || it.name?.contains(query, true) == true }
        notifyDataSetChanged()
        itemClickListener.searchItemListener(shownProducts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlyerProductItemView {
        return FlyerProductItemView(
            SearchResultProductItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: FlyerProductItemView, position: Int) {
        val product = shownProducts[position]
        holder.itemBinding.apply {
            searchResultItemHeader.visibility = View.GONE
            searchResultItemGreenText.visibility = View.GONE
            ivPennyPincher.visibility = View.GONE
            searchResultItemLastAddedDate.visibility = View.GONE
            searchResultItemTernaryText.visibility = View.GONE
            searchResultItemFavIcon.visibility = View.GONE
            searchResultItemStoreLayout.visibility = View.GONE
            searchResultItemFuelLayout.visibility = View.GONE

            Glide.with(context)
                .load(product.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
                .into(searchResultItemImage)

            searchResultItemTitleText.text = product.name
            searchResultItemSubText.text = product.weeklyAdFlyer?.description ?: product.descriptions
            searchResultItemPriceText.text = product.priceLabel
            // A blank old price is hidden like a missing one.
            if (product.oldPriceLabel.isNullOrBlank()) {
                searchResultItemOldPriceText.visibility = View.GONE
            } else {
                searchResultItemOldPriceText.visibility = View.VISIBLE
                searchResultItemOldPriceText.text = product.oldPriceLabel
                searchResultItemOldPriceText.paintFlags =
                    searchResultItemOldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            val daysRemaining = product.daysRemaining()
            if (daysRemaining == null) {
                searchResultItemTimerLayout.visibility = View.GONE
            } else {
                searchResultItemTimerLayout.visibility = View.VISIBLE
                searchResultItemTime.text = daysRemaining
            }
            searchResultItemExpiry.visibility = View.GONE

            // A positive list item id means the product is on the list: the check shows it and no
            // longer adds.
            val onList = product.shoppingListItemId > 0
            searchResultItemCheck.isChecked = onList
            searchResultItemCheck.isClickable = false
            searchResultItemCheckLayout.isEnabled = !onList
            searchResultItemCheckText.setText(if (onList) R.string.added_to_list else R.string.add_to_list)

            searchResultItemDataLayout.setOnClickListener {
                itemClickListener.onItemClicked(product, it, position)
            }
            searchResultItemCheckLayout.setOnClickListener {
                itemClickListener.onItemClicked(product, it, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return shownProducts.size
    }
}
