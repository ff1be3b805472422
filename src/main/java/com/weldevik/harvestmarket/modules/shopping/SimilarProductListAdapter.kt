/*
 * Binds a list of ProductModel items into similar-product cards, each showing a price block, a
 * title, an image loaded by Glide, an optional days-remaining timer and an add-to-list footer.
 * Every bind starts a background lookup of the item's shopping list id. The result is written back
 * into the shared product_arrayList on the main thread, and the checkbox and label are refreshed
 * only if the holder still shows that row. Taps are forwarded to the SimilarProductClicked
 * callback; checkbox and footer taps also mark the item and schedule a rebind. When the adapter is
 * detached, all pending lookups are cancelled.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.product.SimilarProductOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimilarProductListAdapter(
    val mContext:Context,
    val product_arrayList: ArrayList<ProductModel>,
    private val similarProductClicked: SimilarProductClicked?,

) : RecyclerView.Adapter<SimilarProductListAdapter.SimilarProductViewHolder>() {
    /**
     * Acts as the common parent of every lookup coroutine. cancelChildren stops the running
     * children but leaves this Job active, so the scope can still launch lookups if the adapter is
     * attached again.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Resolves every card view once when the card is inflated, so binding a recycled holder does
     * not repeat findViewById.
     */
    inner class SimilarProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val productTitle: AppCompatTextView =
            itemView.findViewById(R.id.similar_product_card_title)
        val llProductPriceLabel: LinearLayoutCompat =
            itemView.findViewById(R.id.similar_product_card_price_layout)
        val productOldPrice: AppCompatTextView =
            itemView.findViewById(R.id.similar_product_old_price)
        val productNewPrice: AppCompatTextView =
            itemView.findViewById(R.id.similar_product_new_price)
        val productImage: ImageView =
            itemView.findViewById(R.id.similar_product_card_image)
        val productFooterLayout: RelativeLayout =
            itemView.findViewById(R.id.product_card_big_footer_layout)
        val productAddToListText: AppCompatTextView =
            itemView.findViewById(R.id.product_card_big_clip_text)
        val productCheckMark: CheckBox =
            itemView.findViewById(R.id.product_card_big_add_icon)
        val productTimerLayout: LinearLayoutCompat =
            itemView.findViewById(R.id.product_card_big_timer_layout)
        val productTimeIcon: AppCompatImageView =
            itemView.findViewById(R.id.product_card_big_timer_icon)
        val productTimeDaysText: AppCompatTextView =
            itemView.findViewById(R.id.product_card_big_time)
    }

    // Looks up the shopping list item id in the background, then updates the add-to-list state on the main thread
    private fun updateUIAfterShoppingListIdGet(holder: SimilarProductViewHolder, position: Int){
        // A recycled holder can have several of these lookups in flight for different positions,
        // which is why the result is checked against adapterPosition before any view is touched.
        coroutineScope.launch(Dispatchers.IO) {
            // The lookup runs on the IO dispatcher; its result is written into the shared list
            // on the main thread before the views are touched.
            val shoppingListItemId = SimilarProductOperations.getShoppingListItemId(
                product_arrayList.get(position).productId
            )!!
            withContext(Dispatchers.Main) {
                // The id is stored even when the holder has since moved to another row, so the
                // list still keeps the lookup result for this position.
                product_arrayList[position].shoppingListItemId = shoppingListItemId
                if (holder.adapterPosition != position) return@withContext
                // A positive id means the product is already on the list. For example, a lookup
                // returning 0 shows the add_to_list text with the box unchecked.
                if (product_arrayList[position].shoppingListItemId> 0) {
                    holder.productAddToListText.text = mContext.resources.getString(
                        R.string.added_to_list)
                    holder.productAddToListText.isAllCaps = true
                    holder.productCheckMark.isChecked = true
                } else {
                    holder.productAddToListText.text =
                        mContext.resources.getString(R.string.add_to_list)
                    holder.productAddToListText.isAllCaps = true
                    holder.productCheckMark.isChecked = false
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.similar_product_card_layout, parent, false)
        return SimilarProductViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimilarProductViewHolder, position: Int) {
        val item: ProductModel = product_arrayList[position]
        holder.productFooterLayout.visibility=View.VISIBLE
        // A zero price is matched as the exact string "$0.00" and hides the whole price block; any
        // other label shows it.
        if (item.priceLabel=="$0.00"){
            holder.llProductPriceLabel.visibility= View.GONE
        }else{
            holder.llProductPriceLabel.visibility= View.VISIBLE
            // With an old price, the old price is struck through and the new price gets the
            // specials colour. The strike flag is only ever added; in the other branch the
            // old-price view is hidden instead.
            if (!item.oldPriceLabel.isNullOrEmpty()){
                holder.productOldPrice.visibility= View.VISIBLE
                holder.productNewPrice.visibility= View.VISIBLE
                holder.productOldPrice.paintFlags= holder.productOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.productOldPrice.text = item.oldPriceLabel
                holder.productNewPrice.setText(item.priceLabel)
                holder.productOldPrice.setTextColor(ContextCompat.getColor(mContext,R.color.new_price))
                holder.productNewPrice.setTextColor(ContextCompat.getColor(mContext,R.color.specials_price))
            }else{
                holder.productOldPrice.visibility= View.GONE
                holder.productNewPrice.visibility= View.VISIBLE
                holder.productNewPrice.setText(item.priceLabel)
                holder.productNewPrice.setTextColor(ContextCompat.getColor(mContext,R.color.new_price))
            }
        }

        holder.productTitle.text = item.name

        // DiskCacheStrategy.ALL caches both the source and the resized image. The same placeholder
        // drawable is shown while loading and when loading fails.
        Glide.with(mContext)
            .load(item.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(holder.productImage)

        // The callback runs first. If the item is not yet on the list, the current time in
        // milliseconds serves as a positive interim id, so another tap skips this block. Two
        // seconds later notifyItemChanged rebinds the row, and that rebind starts a fresh lookup
        // that replaces the interim id.
        holder.productCheckMark.setOnClickListener {

            similarProductClicked?.onSimilarProductClicked(item,position,it)
            if (item.shoppingListItemId<=0){
                product_arrayList[position].shoppingListItemId = System.currentTimeMillis()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    notifyItemChanged(position)
                }, 2000)
            }
        }

        // Same behaviour as the checkbox tap, so tapping anywhere on the footer marks the item
        // too.
        holder.productFooterLayout.setOnClickListener {
            similarProductClicked?.onSimilarProductClicked(item,position,it)
            if (item.shoppingListItemId<=0) {

                product_arrayList[position].shoppingListItemId = System.currentTimeMillis()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    notifyItemChanged(position)
                }, 2000)
            }
        }

        // A tap on the card body only notifies the callback and leaves the shopping list id
        // unchanged.
        holder.itemView.setOnClickListener {

            similarProductClicked?.onSimilarProductClicked(item,position,it)
        }

        // A null result hides the timer. Otherwise daysRemaining is called a second time to supply
        // the text.
        if (item.daysRemaining()==null) {
            holder.productTimerLayout.visibility= View.GONE
        } else {
            holder.productTimerLayout.visibility= View.VISIBLE
            holder.productTimeIcon.visibility= View.VISIBLE
            holder.productTimeDaysText.text = item.daysRemaining()
        }

        // Runs after the synchronous binding, so the add-to-list label and checkbox are set only
        // once the lookup returns.
        updateUIAfterShoppingListIdGet(holder,position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels the lookups that are still running, so none of them writes to views after the
        // adapter leaves its RecyclerView.
        parentJob.cancelChildren()
    }

    override fun getItemCount(): Int {
        return product_arrayList.size
    }

    /**
     * Passes the product, the position it was bound at, and the tapped view, so a listener can
     * tell a checkbox, footer or card tap apart.
     */
    interface SimilarProductClicked{
        fun onSimilarProductClicked(selectedProduct:ProductModel,position:Int,view:View)
    }
}
