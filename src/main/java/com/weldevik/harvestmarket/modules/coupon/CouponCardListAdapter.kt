/*
 * Shows coupons as big product cards, two per row, and keeps each CouponModel's activatedTimestamp
 * and shoppingListItemId in step with clip and shopping-list events. Every card click first goes
 * to ListItemClicked. A click on the add icon or footer of a clipped coupon then marks it as
 * listed. The update methods try the given position first and fall back to a scan by couponId.
 * They change only the first match and refresh only that row. The update and clear methods cast
 * each scanned element to CouponModel, while onBindViewHolder skips other items.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.ProductCardBigLayoutBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.utils.SystemInformation

/**
 * Coupon entries are changed in place through this list, and rows are refreshed with notify calls.
 */
class CouponCardListAdapter(private val coupons: List<Any?>, private val activity: Activity,
                            private val listItemClicked: ListItemClicked) : RecyclerView.Adapter<CouponCardListAdapter.CouponItemView>() {
    class CouponItemView(val productCardBinding: ProductCardBigLayoutBinding)
        : RecyclerView.ViewHolder(productCardBinding.root)

    /**
     * A null or non-positive shoppingListItemId counts as not listed. Only then is the current
     * epoch millis stored as the id, so a second click on a listed coupon changes nothing.
     */
    private fun addToShoppingList(position: Int, coupon: CouponModel) {
        if (coupon.isCouponClipped) {
            if ((coupon.shoppingListItemId ?: 0L) <= 0L) {
                val currentTimeStamp = System.currentTimeMillis()
                (coupons[position] as CouponModel).shoppingListItemId = currentTimeStamp
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Fallback when the coupon is no longer at the expected position. It stamps the current millis
     * as the list id and stops at the first coupon with that id.
     */
    private fun updateClippedCouponById (couponId: Long, activatedTimestamp: String) {
        // In case middle coupon is clipped coupon list id might not same -> then we need to set this way.
        coupons.forEachIndexed { index, c ->
            val coupon = c as CouponModel
            if (coupon.couponId == couponId) {
                coupon.activatedTimestamp = activatedTimestamp
                coupon.shoppingListItemId = System.currentTimeMillis()
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Same scan as above, but it stores the list id the caller supplies instead of a timestamp.
     */
    private fun updateClippedCouponById(couponId: Long, activatedTimestamp: String, shoppingListItemId: Long) {
        // In case middle coupon is clipped coupon list id might not same -> then we need to set this way.
        coupons.forEachIndexed { index, c ->
            val coupon = c as CouponModel
            if (coupon.couponId == couponId) {
                coupon.activatedTimestamp = activatedTimestamp
                coupon.shoppingListItemId = shoppingListItemId
                notifyItemChanged(index)
                return
            }
        }
    }

    fun updateClippedCouponByPosition(position: Int, couponId: Long, activatedTimestamp: String) {
        // The position is used only when it is inside the list and still holds this coupon. For
        // example, with 4 coupons and position 4, the check fails and the id scan runs.
        if (position <= coupons.size - 1 && (coupons[position] as CouponModel).couponId == couponId) {
            (coupons[position] as CouponModel).activatedTimestamp = activatedTimestamp
            (coupons[position] as CouponModel).shoppingListItemId = System.currentTimeMillis()
            notifyItemChanged(position)
        } else {
            updateClippedCouponById(couponId, activatedTimestamp)
        }
    }

    fun updateClippedCouponByPosition(position: Int, couponId: Long, activatedTimestamp: String, shoppingListItemId: Long) {
        if (position <= coupons.size - 1 && (coupons[position] as CouponModel).couponId == couponId) {
            (coupons[position] as CouponModel).activatedTimestamp = activatedTimestamp
            (coupons[position] as CouponModel).shoppingListItemId = shoppingListItemId
            notifyItemChanged(position)
        } else {
            updateClippedCouponById(couponId, activatedTimestamp, shoppingListItemId)
        }
    }

    /**
     * Resetting to 0 returns the coupon to the not-listed state, so the next add click assigns a
     * fresh id.
     */
    fun clearCouponFromShoppingList(couponId: Long) {
        coupons.forEachIndexed { index, c ->
            val coupon = c as CouponModel
            if (coupon.couponId == couponId) {
                coupon.shoppingListItemId = 0L
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * All entries change at once, so the whole list is refreshed instead of row by row.
     */
    fun clearAllCouponFromShoppingList() {
        coupons.forEach { coupon ->
            (coupon as CouponModel).shoppingListItemId = 0L
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemView {
        val productCardBinding = ProductCardBigLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The two cards share the first value from SystemInformation.dimensions minus three
        // horizontal margins. For example, a value of 1080 and a margin of 16px give (1080 - 48) /
        // 2 = 516px per card.
        val itemPadding = activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 3
        val totalWidth = SystemInformation.dimensions(activity)[0] - (itemPadding)
        // Two cards per row
        productCardBinding.rlProductCardBigView.layoutParams.width = (totalWidth / 2)
        return CouponItemView(productCardBinding)
    }

    override fun onBindViewHolder(holder: CouponItemView, position: Int) {
        val productCardBinding = holder.productCardBinding
        val coupon = coupons[position]
        if (coupon is CouponModel) {
            CouponHelper.loadCoupon(coupon, productCardBinding, activity.applicationContext)
            // The position is captured at bind time and passed both to the listener and to
            // addToShoppingList.
            holder.productCardBinding.setOnClick { view ->
                listItemClicked.onItemClicked(coupon, view, position)
                when (view.id) {
                    R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {
                        if (coupon.isCouponClipped) {
                            addToShoppingList(position, coupon)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return coupons.size
    }
}
