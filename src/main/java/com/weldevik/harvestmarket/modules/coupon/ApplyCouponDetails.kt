/*
 * Fills the coupon details dialog from a coupon: title, description, rules text, expiry line,
 * underlined links and image, then the clip button state. An optional fetched coupon may first
 * replace the fragment's current coupon, and every later read goes through fragment.coupon either
 * way. The fragment must already hold its binding, contexts and coupon before this runs.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.ui.ReadMoreOption
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * The two branches run the same display steps, so a change to one usually needs the same change in
 * the other.
 */
internal fun applyCouponDetails(couponProduct: CouponModel?, fragment: CouponsDetailsDialogFragment) {
        fragment.couponDetailBinding.apply {
            couponProduct?.let {
                // A titled coupon already on the fragment is kept, and the fetched model only
                // replaces an untitled one. The clip flag is copied onto the fetched model first
                // because the assignment drops the old object along with its flag.
                if (fragment.coupon.title == null) {
                    it.isClipCoupon = fragment.coupon.isClipCoupon
                    fragment.coupon = it
                }
                couponDetailsDialogTitle.text = fragment.coupon.title
                couponDetailsDialogSubTitle.text = fragment.coupon.description
                // Only this branch sets the clip layout's visibility.
                couponDetailsDialogClipButtonLayout.visibility =
                    if (fragment.coupon.isClippable) View.VISIBLE else View.GONE
                if (fragment.coupon.rules?.isNotEmpty() == true) {
                    // For rules over 700 characters the collapsed length is the length minus 650.
                    // For example, 1000 characters collapse to 350 and 701 collapse to 51.
                    val maxReadMoreLength = if (fragment.coupon.rules!!.length > 700) fragment.coupon.rules!!.length - 650 else 700
                    if ((fragment.coupon.rules ?: "").length > 700) {
                        // The fragment itself is passed as the read-more helper's click listener,
                        // and both labels use the action link colour without underline.
                        val readMoreOption = ReadMoreOption.Builder(fragment.localContext)
                            .textLength(maxReadMoreLength)
                            .moreLabel(fragment.localContext.resources.getString(R.string.show_more))
                            .lessLabel(fragment.localContext.resources.getString(R.string.show_less))
                            .moreLabelColor(ContextCompat.getColor(fragment.localContext, R.color.action_link_color))
                            .lessLabelColor(ContextCompat.getColor(fragment.localContext, R.color.action_link_color))
                            .labelUnderLine(false)
                            .setClickListener(fragment)
                            .build()
                        readMoreOption.addReadMoreTo(couponDetailsDialogRule, fragment.coupon.rules ?: "")
                    } else {
                        // Rules of 700 characters or fewer are shown in full with no show more
                        // label.
                        couponDetailsDialogRule.text = fragment.coupon.rules
                    }
                } else {
                    // Empty or null rules hide the rules view, and nothing in this function makes
                    // it visible again.
                    couponDetailsDialogRule.visibility = View.GONE
                }

                // Make link appear underlined in binding links
                couponDetailsDialogDate.text = String.format("%s %s", fragment.localActivityContext.applicationContext.resources.getString(R.string.expires), fragment.coupon.expiryDate())
                // Each link's current text is rebuilt as a SpannableString with one UnderlineSpan
                // from index 0 to its full length and flags 0, then set back on the same view.
                var content = SpannableString(productDetailsDialogSavingsLink.text.toString())
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                productDetailsDialogSavingsLink.text = content
                content = SpannableString(productDetailsDialogHelpLink.text.toString())
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                productDetailsDialogHelpLink.text = content

                // The image loads through the application context, with disk caching of both
                // source and decoded data, a 150 ms cross-fade and the product placeholder shown
                // if loading fails.
                Glide
                    .with(fragment.localActivityContext.applicationContext)
                    .load(fragment.coupon.detailMediaPath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions().crossFade(150))
                    .apply(RequestOptions().error(R.drawable.ic_product_placeholder))
                    .into(couponDetailsDialogImage)
                // setClipButton is called before the onClick below, so the programmatic click sees
                // the button already set for this coupon.
                fragment.setClipButton(fragment.coupon)
                if (fragment.coupon.isClipCoupon) {
                    // For a coupon flagged isClipCoupon, the fragment's onClick is invoked with
                    // the clip layout, running its click handling without a user tap.
                    fragment.onClick(couponDetailsDialogClipButtonLayout)
                }
            } ?: run {
                // With no fetched coupon, the fragment's existing coupon is shown unchanged, and
                // the clip layout keeps whatever visibility it already had.
                couponDetailsDialogTitle.text = fragment.coupon.title
                couponDetailsDialogSubTitle.text = fragment.coupon.description
                if (fragment.coupon.rules?.isNotEmpty() == true) {
                    // This uses the same collapse rule as the fetched branch, so 1000 characters
                    // again collapse to 350.
                    val maxReadMoreLength = if (fragment.coupon.rules!!.length > 700) fragment.coupon.rules!!.length - 650 else 700
                    if ((fragment.coupon.rules ?: "").length > 700) {
                        val readMoreOption = ReadMoreOption.Builder(fragment.localContext)
                            .textLength(maxReadMoreLength)
                            .moreLabel(fragment.localContext.resources.getString(R.string.show_more))
                            .lessLabel(fragment.localContext.resources.getString(R.string.show_less))
                            .moreLabelColor(ContextCompat.getColor(fragment.localContext, R.color.action_link_color))
                            .lessLabelColor(ContextCompat.getColor(fragment.localContext, R.color.action_link_color))
                            .labelUnderLine(false)
                            .setClickListener(fragment)
                            .build()
                        readMoreOption.addReadMoreTo(couponDetailsDialogRule, fragment.coupon.rules ?: "")
                    } else {
                        couponDetailsDialogRule.text = fragment.coupon.rules
                    }
                } else {
                    // This hides the rules view in the same way for empty or null rules.
                    couponDetailsDialogRule.visibility = View.GONE
                }

                // Make link appear underlined in binding links
                couponDetailsDialogDate.text = String.format("%s %s", fragment.localActivityContext.applicationContext.resources.getString(R.string.expires), fragment.coupon.expiryDate())
                var content = SpannableString(productDetailsDialogSavingsLink.text.toString())
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                productDetailsDialogSavingsLink.text = content
                content = SpannableString(productDetailsDialogHelpLink.text.toString())
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                productDetailsDialogHelpLink.text = content

                // The image request matches the fetched branch's caching, fade and error
                // placeholder.
                Glide
                    .with(fragment.localActivityContext.applicationContext)
                    .load(fragment.coupon.detailMediaPath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions().crossFade(150))
                    .apply(RequestOptions().error(R.drawable.ic_product_placeholder))
                    .into(couponDetailsDialogImage)
                fragment.setClipButton(fragment.coupon)
                if (fragment.coupon.isClipCoupon) {
                    // The clip handling is triggered here the same way as in the fetched branch.
                    fragment.onClick(couponDetailsDialogClipButtonLayout)
                }
            }
        }
    }
