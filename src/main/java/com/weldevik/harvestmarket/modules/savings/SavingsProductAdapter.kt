/*
 * Shows each savings feed's product as a large card in a RecyclerView and sends card clicks to a
 * SavingsCardItemListener as SavingsViewType.SPECIALS events. The adapter keeps and changes the
 * caller's feeds list directly: updateProduct, removeItem and the click handler all edit it, and
 * each edit is followed by a notify call so the affected rows redraw. Each bind stores the row
 * position in view tags. A shared click listener reads that tag to find the feed again. A
 * product's list and favourite state come from shoppingListItemId and watchListItemId, where any
 * value above zero counts as set.
 */
package com.weldevik.harvestmarket.modules.savings

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.SavingsCardItemListener
import com.weldevik.harvestmarket.databinding.ProductCardBigLayoutBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class SavingsProductAdapter(
        private val activity: Activity,
        private val feeds: ArrayList<SavingsModel.Feed<*>>,
        private val savingsCardItemListener: SavingsCardItemListener
) : RecyclerView.Adapter<SavingsProductAdapter.DashboardViewHolder>() {
    /**
     * The application context is used for inflating layouts, loading images with Glide and reading
     * colours. Strings are read through the activity's resources instead.
     */
    private val mContext: Context = activity.applicationContext

    /**
     * Copies only the two list ids onto the stored product and leaves the rest unchanged, then
     * redraws the row. The position must be inside feeds, or the call throws.
     */
    internal fun updateProduct(product: ProductModel, position: Int) {
        feeds[position].product?.shoppingListItemId = product.shoppingListItemId
        feeds[position].product?.watchListItemId = product.watchListItemId
        notifyItemChanged(position)
    }

    /**
     * Matches by reference (===), so a copy that is equal in value but a different object is not
     * found. In that case the result is -1.
     */
    internal fun positionOf(product: ProductModel): Int = feeds.indexOfFirst { it.product === product }

    /**
     * The guard only checks that the list is not empty, so the position must still be in range.
     * The full notifyDataSetChanged afterwards rebinds every row. Without it, rows below the
     * removed one would keep tags holding their old positions, and clicks would reach the wrong
     * feed.
     */
    internal fun removeItem(position: Int) {
        if (feeds.size > 0) {
            feeds.removeAt(position)
            notifyItemRemoved(position)
        }
        notifyDataSetChanged()
    }

    class DashboardViewHolder(val productCardBinding: ProductCardBigLayoutBinding) : RecyclerView.ViewHolder(productCardBinding.root) {
        // Price colours as inflated, taken before any bind changes them.
        val defaultPriceColors: ColorStateList = productCardBinding.productCardBigPrice.textColors
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        return DashboardViewHolder(ProductCardBigLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    /**
     * The position comes from the tag set in onBindViewHolder, so any view sent here must have an
     * Int tag. The listener is called only when the feed at that position has a product.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        val position = v.tag as Int
        val feed = feeds[position]
        val product = feed.product()
        product?.let { product ->
            savingsCardItemListener.onDashboardItemClicked(this, v, SavingsViewType.SPECIALS, product, position)
        }
    }

    /**
     * Rows are recycled, so every visible state is set on each bind rather than only when it
     * differs from the layout's defaults. A feed whose product() is null leaves the row unchanged.
     */
    override fun onBindViewHolder(viewHolder: DashboardViewHolder, position: Int) {
        val feed = feeds[position]
        val product = feed.product()
        product?.let { product ->
            viewHolder.productCardBinding.productCardBigPriceDiscount.text = feed.title
            viewHolder.productCardBinding.productCardBigPriceDiscount.visibility = View.GONE

            // These three tags let the shared onClickListener find the feed from the clicked view
            // alone.
            viewHolder.productCardBinding.productCardBigLayout.tag = position
            viewHolder.productCardBinding.productCardBigClipText.tag = position
            viewHolder.productCardBinding.productCardBigAddIcon.tag = position

            // The placeholder shows until the image loads. DiskCacheStrategy.ALL caches both the
            // source image and the resized result.
            Glide.with(mContext)
                    .load(product.mediaPath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_product_placeholder))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewHolder.productCardBinding.productCardBigImage)

            viewHolder.productCardBinding.productCardBigDescription.visibility = View.GONE
            viewHolder.productCardBinding.productCardBigPriceLayout.visibility = View.VISIBLE
            viewHolder.productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
            viewHolder.productCardBinding.productCardBigTime.setTextColor(ContextCompat.getColor(mContext, R.color.product_big_time_text_color))
            // Brings back the inflated price colours, because an earlier bind of a discounted
            // product may have switched them to the specials colour below.
            viewHolder.productCardBinding.productCardBigPrice.setTextColor(viewHolder.defaultPriceColors)

            // A null daysRemaining hides the whole timer block. Any other value is shown as the
            // timer text.
            if (product.daysRemaining() == null) {
                viewHolder.productCardBinding.productCardBigTimerLayout.visibility = View.GONE
            } else {
                viewHolder.productCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
                viewHolder.productCardBinding.productCardBigTime.text = product.daysRemaining()
            }

            viewHolder.productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.search_result_list_check_box)
            viewHolder.productCardBinding.productCardBigPriceDiscount.text = product.title
            viewHolder.productCardBinding.productCardBigPriceDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.screenTextColor))
            viewHolder.productCardBinding.productCardBigName.text = product.name.toString()
            viewHolder.productCardBinding.productCardBigPrice.text = product.priceLabel

            // The old price appears only when it is non-null and still non-empty after trimming
            // characters up to a space. For example, "  " hides it. The strike-through is ORed in
            // so other paint flags are kept.
            if (product.oldPriceLabel != null) {
                if (product.oldPriceLabel!!.trim { it <= ' ' }.isNotEmpty()) {
                    viewHolder.productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
                    viewHolder.productCardBinding.productCardBigOldPrice.text = product.oldPriceLabel
                    viewHolder.productCardBinding.productCardBigOldPrice.paintFlags = viewHolder.productCardBinding.productCardBigOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    viewHolder.productCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(mContext, R.color.new_price))
                    viewHolder.productCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(mContext, R.color.specials_price))
                } else {
                    viewHolder.productCardBinding.productCardBigOldPrice.visibility = View.GONE
                }
            } else {
                viewHolder.productCardBinding.productCardBigOldPrice.visibility = View.GONE
            }

            // A positive shoppingListItemId means the product is already on the list. The checkbox
            // is then ticked, and the controls are disabled so the item cannot be added twice. A
            // value of 0 shows the add state.
            if (product.shoppingListItemId > 0) {
                viewHolder.productCardBinding.productCardBigAddIcon.isChecked = true
                viewHolder.productCardBinding.productCardBigAddIcon.isEnabled = false
                viewHolder.productCardBinding.productCardBigClipText.isEnabled = false
                viewHolder.productCardBinding.productCardBigFooterLayout.isEnabled = false
                viewHolder.productCardBinding.productCardBigClipText.isAllCaps = true
                viewHolder.productCardBinding.productCardBigClipText.text = activity.resources.getText(R.string.added_to_list)
                viewHolder.productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_tick)
            } else {
                viewHolder.productCardBinding.productCardBigClipText.text = activity.resources.getText(R.string.add_to_list)
                viewHolder.productCardBinding.productCardBigAddIcon.isChecked = false
                viewHolder.productCardBinding.productCardBigAddIcon.isEnabled = true
                viewHolder.productCardBinding.productCardBigClipText.isEnabled = true
                viewHolder.productCardBinding.productCardBigFooterLayout.isEnabled = true
                viewHolder.productCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.productTilesButtonBackgroundColor))
                viewHolder.productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_add_to_list)
            }

            viewHolder.productCardBinding.productCardBigFavIcon.visibility = View.VISIBLE

            // A positive watchListItemId shows the filled favourite icon. A value of 0 or less
            // shows the empty one.
            if (product.watchListItemId > 0) {
                viewHolder.productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_shoppinglist_fav_action_button))
            } else {
                viewHolder.productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_shoppinglist_unfav_action_button))
            }

            viewHolder.productCardBinding.tag = position
            // The lambda captures the position and product from this bind, which is why removeItem
            // rebinds every row after a removal.
            viewHolder.productCardBinding.setOnClick { v: View ->
                if (v.id == R.id.product_card_big_footer_layout || v.id == R.id.product_card_big_add_icon) {
                    // The product is marked as added with the current time, a positive value, so
                    // the row redraws in its added state at once. The listener is then called with
                    // the updated product.
                    if (product.shoppingListItemId <= 0) {
                        feeds[position].product?.shoppingListItemId = System.currentTimeMillis()
                        notifyItemChanged(position)
                        onClickListener.onClick(v)
                    }
                } else if (v.id == R.id.product_card_big_fav_icon) {
                    // The listener is called before the toggle, so it sees the favourite state as
                    // it was when clicked. The toggle then flips between the current time and 0.
                    onClickListener.onClick(v)
                    if (product.watchListItemId <= 0) {
                        feeds[position].product?.watchListItemId = System.currentTimeMillis()
                    } else {
                        feeds[position].product?.watchListItemId = 0L
                    }
                    notifyItemChanged(position)
                } else {
                    // Other views, such as the card body or the clip text, are forwarded without
                    // changing any state.
                    onClickListener.onClick(v)
                }
            }
            viewHolder.productCardBinding.productCardBigName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryColor))
        }
    }

    /**
     * Returns the list size. An empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (feeds.size > 0) feeds.size else 0
    }
}
