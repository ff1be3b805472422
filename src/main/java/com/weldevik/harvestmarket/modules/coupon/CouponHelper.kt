/*
 * Binds one CouponModel onto a big product-card binding: footer visibility, name, title and
 * description text, timer or expiry line, image, and the clip button's look. The single method
 * runs top to bottom and sets several properties more than once, so the last write decides what
 * shows. After it returns, discount maxLines is 2, the expiry view is hidden, the description
 * shows coupon.description, and the timer shows only when daysRemaining() is non-null. The clip
 * footer then takes one of three states from isCouponClipped and shoppingListItemId.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.ProductCardBigLayoutBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object CouponHelper {
    fun loadCoupon(
        coupon: CouponModel,
        productCardLayoutBinding: ProductCardBigLayoutBinding,
        context: Context
    ) {
        // The footer holds the clip button and is shown only for clippable coupons; its enabled
        // state and colours are still set below while it is gone.
        if (coupon.isClippable) {
            productCardLayoutBinding.productCardBigFooterLayout.visibility = View.VISIBLE
        } else {
            productCardLayoutBinding.productCardBigFooterLayout.visibility = View.GONE
        }

        // The favourite icon, name and price rows are hidden for coupons; the name still gets its
        // text and colour below, but nothing here makes it visible again.
        productCardLayoutBinding.productCardBigFavIcon.visibility = View.GONE
        productCardLayoutBinding.productCardBigName.visibility = View.GONE
        productCardLayoutBinding.productCardBigPriceLayout.visibility = View.GONE
        // A null or empty name falls back to the description, e.g. a name of "" shows
        // coupon.description.
        if (coupon.name != null && coupon.name!!.isNotEmpty()) {
            productCardLayoutBinding.productCardBigName.text = coupon.name
        } else {
            productCardLayoutBinding.productCardBigName.text = coupon.description
        }
        // The coupon title goes into the discount field, which is the view the maxLines settings
        // below limit.
        productCardLayoutBinding.productCardBigPriceDiscount.text = coupon.title

        // A non-null daysRemaining() selects the countdown timer; null selects the expiry-date
        // text instead.
        if (coupon.daysRemaining() != null) {
            //hidding description that makes the coupon description long
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 3
            productCardLayoutBinding.productCardBigDescription.visibility = View.GONE
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigTime.text = coupon.daysRemaining()
        } else {
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 2
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.GONE
            productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
            // The expiry label is the expires string and expiryDate() joined by one space; this
            // text is replaced by coupon.description a few lines below.
            productCardLayoutBinding.productCardBigDescription.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires),
                coupon.expiryDate()
            )
        }

        // This colour is overwritten with primaryColor in both clip branches at the end, so the
        // discount text finally shows primaryColor.
        productCardLayoutBinding.productCardBigPriceDiscount.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.screenTextColor
            )
        )
        // From here on the description shows coupon.description in textPrimary, whichever branch
        // ran above.
        productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
        productCardLayoutBinding.productCardBigDescription.text = coupon.description
        productCardLayoutBinding.productCardBigDescription.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textPrimary
            )
        )
        // Repeats the timer choice for the separate expiry view: with a countdown the expiry view
        // is hidden, otherwise it gets the joined expires text.
        if (coupon.daysRemaining() != null) {
            productCardLayoutBinding.productCardBigExpiry.visibility = View.GONE
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigTime.text = coupon.daysRemaining()
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 3
        } else {
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.GONE
            productCardLayoutBinding.productCardBigExpiry.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigExpiry.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires),
                coupon.expiryDate()
            )
            productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 2
        }

        // Glide loads mediaPath asynchronously and caches both the source and the decoded image on
        // disk; the placeholder shows while loading and also when loading fails.
        Glide.with(context)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(productCardLayoutBinding.productCardBigImage)

        // These final writes override both timer branches: the discount text is capped at two
        // lines, the description stays visible and the separate expiry view is hidden.
        productCardLayoutBinding.productCardBigPriceDiscount.maxLines = 2
        productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
        productCardLayoutBinding.productCardBigExpiry.visibility = View.GONE

        // Fully clipped means clipped and linked to a shopping-list item with an id above zero; a
        // null id counts as 0, so a clipped coupon with a null id falls to the else branch. This
        // state locks the button: checked, disabled, with the tick icon.
        if (coupon.isCouponClipped &&  (coupon.shoppingListItemId ?: 0L) > 0L) {
            productCardLayoutBinding.productCardBigAddIcon.isChecked = true
            productCardLayoutBinding.productCardBigFooterLayout.isEnabled = false
            productCardLayoutBinding.productCardBigAddIcon.isEnabled = false
            productCardLayoutBinding.productCardBigClipText.text =
                context.resources.getString(R.string.clipped)
            productCardLayoutBinding.productCardBigClipText.isAllCaps = true
            productCardLayoutBinding.productCardBigFooterLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.couponTileButtonSelectedBackgroundColor
                )
            )
            productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_tick)
            productCardLayoutBinding.productCardBigClipText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.couponTileButtonSelectedTextColor
                )
            )
            productCardLayoutBinding.productCardBigPriceDiscount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primaryColor
                )
            )
            productCardLayoutBinding.productCardBigName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        } else {
            // Clipped but not on the shopping list: shows the clipped label with the add-to-list
            // icon and leaves the button usable.
            if (coupon.isCouponClipped) {
                productCardLayoutBinding.productCardBigClipText.text =
                    context.resources.getString(R.string.clipped)
                productCardLayoutBinding.productCardBigClipText.isAllCaps = true
                productCardLayoutBinding.productCardBigFooterLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_add_to_list)
                productCardLayoutBinding.productCardBigClipText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            } else {
                // Not clipped yet: shows the clip label with the scissor icon. The footer
                // background and text colours are the same in all three states; only the label and
                // icon differ.
                productCardLayoutBinding.productCardBigClipText.text =
                    context.resources.getString(R.string.clip)
                productCardLayoutBinding.productCardBigClipText.isAllCaps = true
                productCardLayoutBinding.productCardBigFooterLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_clip_scissor)
                productCardLayoutBinding.productCardBigClipText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            }
            // Both unlocked states reset the checked and enabled flags, which undoes an earlier
            // locked bind on the same views.
            productCardLayoutBinding.productCardBigAddIcon.isChecked = false
            productCardLayoutBinding.productCardBigAddIcon.isEnabled = true
            productCardLayoutBinding.productCardBigFooterLayout.isEnabled = true
            productCardLayoutBinding.productCardBigPriceDiscount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primaryColor
                )
            )
            productCardLayoutBinding.productCardBigName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }
    }
}
