/*
 * Fills one of two product-card layouts from a ProductModel by setting each view's visibility,
 * text, colours and strike-through, and loads the product image with Glide using full disk caching
 * and one placeholder for both loading and failure. loadSimilarProduct fills the small
 * similar-product card on its own. loadProductCard fills the large card and then calls
 * toggleCheckbox and toggleFavIcon, which overwrite some of the states it has just set. Because of
 * that, the order of steps in loadProductCard decides the final state of the add button, the
 * footer and the favourite icon.
 */
package com.weldevik.harvestmarket.modules.product

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.ProductCardBigLayoutBinding
import com.weldevik.harvestmarket.databinding.SimilarProductCardLayoutBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Holds no fields, so every call depends only on its arguments and writes its result only into the
 * binding it is given.
 */
object ProductHelper {

    /**
     * Always hides the footer and timer layouts on this card. The price block shows only when
     * priceLabel is non-empty, so a product with no price shows just its title and image.
     */
    fun loadSimilarProduct(productCardBinding: SimilarProductCardLayoutBinding, product: ProductModel) {
        val context = productCardBinding.root.context
        productCardBinding.productCardBigFooterLayout.visibility = View.GONE
        productCardBinding.productCardBigTimerLayout.visibility = View.GONE
        if (product.priceLabel.isNullOrEmpty()) {
            productCardBinding.similarProductCardPriceLayout.visibility = View.GONE
        } else {
            productCardBinding.similarProductCardPriceLayout.visibility = View.VISIBLE

            // With no old price, only the new price shows, in the new_price colour. With both
            // prices, the old one is struck through in the new_price colour and the new one takes
            // the specials_price colour.
            if (product.oldPriceLabel == null || product.oldPriceLabel?.isEmpty() == true) {
                productCardBinding.similarProductOldPrice.visibility = View.GONE
                productCardBinding.similarProductNewPrice.visibility = View.VISIBLE
                productCardBinding.similarProductNewPrice.text = product.priceLabel
                productCardBinding.similarProductNewPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
            } else {
                productCardBinding.similarProductOldPrice.visibility = View.VISIBLE
                productCardBinding.similarProductNewPrice.visibility = View.VISIBLE
                // The OR adds strike-through and keeps any other paint flags already on the view.
                productCardBinding.similarProductOldPrice.paintFlags = (productCardBinding.similarProductOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                productCardBinding.similarProductOldPrice.text = product.oldPriceLabel
                productCardBinding.similarProductNewPrice.text = product.priceLabel
                productCardBinding.similarProductOldPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
                productCardBinding.similarProductNewPrice.setTextColor(ContextCompat.getColor(context, R.color.specials_price))
            }
        }
        productCardBinding.similarProductCardTitle.text = product.name
        // The same placeholder drawable shows while the image loads and when the load fails.
        Glide.with(context).load(product.mediaPath).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder)).into(productCardBinding.similarProductCardImage)
    }

    /**
     * Starts by resetting the card's visibility and colours, then picks the secondary price line,
     * the timer, the add button and the favourite icon from the product, productType and
     * productSource.
     */
    fun loadProductCard(productCardBinding: ProductCardBigLayoutBinding, productType: ProductType, product: ProductModel, productSource: ProductSource) {
        val context = productCardBinding.root.context
        productCardBinding.productCardBigDescription.visibility = View.GONE
        productCardBinding.productCardBigTimerLayout.visibility = View.GONE
        productCardBinding.productCardBigPriceLayout.visibility = View.VISIBLE
        productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
        productCardBinding.productCardBigName.visibility = View.VISIBLE
        // The text is set here, but the view is hidden on the next line and nothing later in this
        // method shows it again.
        productCardBinding.productCardBigPriceDiscount.text = product.title
        productCardBinding.productCardBigPriceDiscount.visibility = View.GONE
        productCardBinding.productCardBigName.text = product.name
        productCardBinding.productCardBigPrice.text = product.priceLabel
        // This default colour holds unless the discounted branch below changes it to
        // specials_price.
        productCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
        // There are three outcomes. A non-empty oldPriceLabel is shown struck through. With no old
        // price, an AD_FLYER or STORE_PROMOTION product shows name2Label as plain text when it has
        // one. Every other case hides the line. For example, oldPriceLabel "" with type COUPON
        // hides it.
        if (product.oldPriceLabel.isNullOrEmpty()) {
            if (productType == ProductType.AD_FLYER || productType == ProductType.STORE_PROMOTION) {
                // This test is true exactly when name2Label is null or empty.
                if (product.name2Label == null || product.name2Label?.isNotEmpty() != true) {
                    productCardBinding.productCardBigOldPrice.visibility = View.GONE
                } else {
                    productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
                    productCardBinding.productCardBigOldPrice.text = product.name2Label
                    // The AND with the inverted flag clears strike-through and keeps the other
                    // paint flags. The same view is struck through in the old-price branch, so the
                    // flag has to be cleared here.
                    productCardBinding.productCardBigOldPrice.paintFlags = (productCardBinding.productCardBigOldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                    productCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
                }
            } else productCardBinding.productCardBigOldPrice.visibility = View.GONE
        } else {
            productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
            productCardBinding.productCardBigOldPrice.text = product.oldPriceLabel
            productCardBinding.productCardBigOldPrice.paintFlags = (productCardBinding.productCardBigOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            productCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
            productCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(context, R.color.specials_price))
        }
        Glide.with(context).load(product.mediaPath).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder)).into(productCardBinding.productCardBigImage)
        // These resets must run before toggleCheckbox. For COUPON it never touches the enabled
        // state, so a coupon stays enabled even when it is already on the list.
        productCardBinding.productCardBigAddIcon.isEnabled = true
        productCardBinding.productCardBigClipText.isEnabled = true
        productCardBinding.productCardBigFooterLayout.isEnabled = true
        productCardBinding.productCardBigTime.setTextColor(ContextCompat.getColor(context, R.color.product_text_color))
        // A null value from daysRemaining() hides the timer. Any other value is shown as the timer
        // text.
        if (product.daysRemaining() == null) {
            productCardBinding.productCardBigTimerLayout.visibility = View.GONE
        } else {
            productCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardBinding.productCardBigTimerIcon.visibility = View.VISIBLE
            productCardBinding.productCardBigTime.text = product.daysRemaining()
        }
        // Any shoppingListItemId above zero counts as added. Zero or a negative value shows the
        // add state.
        toggleCheckbox(productCardBinding, productType, product.shoppingListItemId > 0, context)
        toggleFavIcon(productCardBinding, product, productType, context)
        // This runs after toggleFavIcon. Ad-flyer sources hide the favourite icon whatever the
        // product type.
        if (productSource == ProductSource.ADFLYER) productCardBinding.productCardBigFavIcon.visibility = View.GONE else if (productSource == ProductSource.ADFLYERSHOPPING) productCardBinding.productCardBigFavIcon.visibility = View.GONE
        productCardBinding.productCardBigName.setTextColor(ContextCompat.getColor(context, R.color.yellow_green_medium_dark))
    }

    /**
     * Sets the checked state, label, button drawable, footer background and text colours for the
     * added or not-added case. Only non-coupon products change their enabled state here. An added
     * non-coupon product has its button, label and footer disabled, and a non-added one has them
     * enabled again.
     */
    private fun toggleCheckbox(productCardBinding: ProductCardBigLayoutBinding, productType: ProductType, addedToShoppingList: Boolean, context: Context) {
        if (addedToShoppingList) {
            // checked
            productCardBinding.productCardBigAddIcon.isChecked = true
            if (productType != ProductType.COUPON) {
                productCardBinding.productCardBigAddIcon.isEnabled = false
                productCardBinding.productCardBigClipText.isEnabled = false
                productCardBinding.productCardBigFooterLayout.isEnabled = false
            }
            productCardBinding.productCardBigClipText.text = context.resources.getText(R.string.added_to_list)
            productCardBinding.productCardBigClipText.isAllCaps = true
            productCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedBackgroundColor))
            productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_tick)
            productCardBinding.productCardBigClipText.setTextColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedTextColor))
        } else {
            // unselected
            productCardBinding.productCardBigAddIcon.isChecked = false
            if (productType != ProductType.COUPON) {
                productCardBinding.productCardBigAddIcon.isEnabled = true
                productCardBinding.productCardBigClipText.isEnabled = true
                productCardBinding.productCardBigFooterLayout.isEnabled = true
            }
            productCardBinding.productCardBigClipText.text = context.resources.getText(R.string.add_to_list)
            productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_add_to_list)
            productCardBinding.productCardBigClipText.isAllCaps = true
            productCardBinding.productCardBigFooterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTilesButtonBackgroundColor))
            productCardBinding.productCardBigClipText.setTextColor(ContextCompat.getColor(context, R.color.productTilesButtonTextColor))
        }
    }

    /**
     * Shows the favourite icon only for PRODUCT, STORE_PROMOTION and FUEL_PRODUCT and hides it for
     * every other type. A watchListItemId of zero or below shows the unfavourited drawable, and
     * any positive id shows the favourited one.
     */
    private fun toggleFavIcon(productCardBinding: ProductCardBigLayoutBinding, product: ProductModel, productType: ProductType, context: Context) {
        if (productType == ProductType.PRODUCT || productType == ProductType.STORE_PROMOTION || productType == ProductType.FUEL_PRODUCT) {
            productCardBinding.productCardBigFavIcon.visibility = View.VISIBLE
            if (product.watchListItemId <= 0) {
                productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_unfav_action_button))
            } else {
                productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button))
            }
        } else productCardBinding.productCardBigFavIcon.visibility = View.GONE
    }
}
