/*
 * Binds a shopping list shown in a bottom sheet to a RecyclerView with three row kinds: active
 * items, completed items, and a header that shows or hides the completed rows, chosen by each
 * entry's viewType. For each item row, onBindViewHolder tags every clickable child with the row
 * position, fills the row through loadCoupon or through loadProduct followed by loadSimilarItems,
 * then runs applyProperties and loadItemLocation, and registers this adapter as the click, swipe
 * and quantity listener. Clicks, swipe closes and stepper presses read the position back from the
 * view tag, change shoppingItems in place, report to itemClickListener and refresh rows, sometimes
 * after a 150 ms delay on the main looper. State shared across binds lives in the static
 * isCompleteHide flag and in similarItemLayoutMap; notifyDatasetChanged asks the fragment to
 * reload once the list is empty.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListItemLayoutBinding
import com.weldevik.harvestmarket.databinding.ShowHideCompletedListLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ConfigModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingListData
import com.weldevik.harvestmarket.modules.product.SimilarProductCardAdapter
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.QuantityButton
import com.weldevik.harvestmarket.ui.swipelayout.RecyclerSwipeAdapter
import com.weldevik.harvestmarket.ui.swipelayout.SwipeItemMangerImpl
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.PriceCalculator
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * shoppingItems is the caller's list and is changed in place by deletes, checks and quantity or
 * favourite changes, so the caller sees every change. totalCompletedItemsCount is fixed for the
 * adapter's lifetime and is only used in the header label. The fragment must be a
 * BottomSheetShoppingList for notifyDatasetChanged to run on an empty list, because that method
 * casts it without a check.
 */
class BottomSheetShoppingListAdapter(private val fragment: BottomSheetDialogFragment,
                                      private val itemClickListener: ListItemClickListener,
                                      private val dropDownClickListener: DropDownClickListener,
                                      private val shoppingItems: ArrayList<ShoppingListData>,
                                      private val sortKey: String,
                                      private val listId: Long,
                                      private val totalCompletedItemsCount: Int,
                                      private val context: Context,
                                      activityContext: Activity) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>(),
        SwipeLayout.SwipeListener, QuantityButton.OnValueChangeListener, View.OnClickListener {

    /**
     * When no customer is stored this is 0, so any item whose checkedByCustomerId is also 0 binds
     * with its checkbox ticked.
     */
    private val customerId: Long = AppPreferences.getCustomer()?.customerId ?: 0
    private val config: ConfigModel = ConfigurationOperations.whiteLabelConfig(context)
    /**
     * Tracks open and closed swipe rows for this adapter. Rows are registered per position in
     * onBindViewHolder, and every click closes all open rows through closeAllItems.
     */
    private val swipeItemManger: SwipeItemMangerImpl = SwipeItemMangerImpl(this)
    private var itemCompletedLayout: RecyclerView.ViewHolder? = null
    /**
     * Maps a bound position to the row binding last bound there. Holders are recycled, so one
     * binding can sit under several keys. For that reason closeAllSimilarItemLayout reads the
     * row's current position from the suggestions view tag instead of from the key.
     */
    private val similarItemLayoutMap: HashMap<Int, BottomSheetShoppingListItemLayoutBinding> = HashMap()

    /**
     * Scoped to the fragment, so every row shares the same view model and the same similar-items
     * LiveData.
     */
    private val productVm: ProductViewModel = ViewModelProvider(fragment, ProductViewModel.Factory(activityContext.application)).get(ProductViewModel::class.java)

    /**
     * Resets the views that loadCoupon changes (coupon link, quantity label, name drawable
     * padding, line count) before filling them, because one holder can be rebound from a coupon
     * row to a product row.
     */
    private fun loadProduct(productType: ProductType, product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.VISIBLE
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = 0
        itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        FieldValidator.removeSpecialChars(product.name)
        itemBinding.tvShoppingListItemName.maxLines = 3
        itemBinding.tvShoppingListItemName.text = product.name
        // A quantity of 0 or below falls back to defaultQuantity. For example, quantity 0 with
        // defaultQuantity 1 shows "(1)", and quantity 3 shows "(3)".
        val productQuantity: String = if (product.quantity <= 0) {
            "(${product.defaultQuantity})"
        } else {
            "(${product.quantity})"
        }
        itemBinding.tvShoppingListItemQuantity.text = productQuantity
        // The stepper shows quantityValue, which is a separate field from the quantity used for
        // the label above.
        itemBinding.qbShoppingListItem.setNumber(product.quantityValue.toString(), false)


        // The price is formatted to two decimals in the default locale and prefixed with the
        // configured currency. A price of 3.5 gives the currency followed by "3.50", with a comma
        // as the decimal mark in some locales. The !! throws if no Configuration instance exists.
        val price: Double = PriceCalculator.get(product)
        val strPrice: String = String.format("%.2f", price)
        itemBinding.tvShoppingListItemPrice.text = String.format("%s%s", Configuration.getInstance()!!.currency, strPrice)

        // A price of 0 or below hides the price label completely.
        if (price > 0) {
            itemBinding.tvShoppingListItemPrice.visibility = View.VISIBLE
        } else {
            itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        }


        // The strike-through flag is added with a bitwise OR and never cleared. It can stay set on
        // a recycled view, but the view is hidden whenever there is no old price label.
        if (!product.oldPriceLabel.isNullOrEmpty()) {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemOldPrice.text = product.oldPriceLabel
            itemBinding.tvShoppingListItemOldPrice.paintFlags = itemBinding.tvShoppingListItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        }

        // Product rows get action views on both swipe edges. loadCoupon clears the left edge, so
        // coupon rows have only the end actions.
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, itemBinding.llShoppingListItemActionStart)
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)

        // A watchListItemId above 0 marks a favourite. The favourite click switches this id
        // between 0 and a timestamp, then rebinds the row so this icon follows.
        if (product.watchListItemId > 0) {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fav_fill))
        } else {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_unfav_action_button))
        }
        // Only free-text and generic items show the more arrow, which opens the similar-items
        // panel in onClick.
        if (productType == ProductType.FREE_TEXT || productType == ProductType.GENERIC) {
            itemBinding.ivShoppingListItemMore.visibility = View.VISIBLE
        } else {
            itemBinding.ivShoppingListItemMore.visibility = View.GONE
        }

        // The loyalty reward row is shown only when the reward text is non-empty.
        if (product.loyaltyReward == null || product.loyaltyReward.isNullOrEmpty()) {
            itemBinding.llShoppingItemFuel.visibility = View.GONE
        } else {
            itemBinding.llShoppingItemFuel.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemFuel.text = product.loyaltyReward ?: ""
        }

        // For an unavailable product, the coupon link view becomes a disabled, error-coloured
        // "unavailable in store" notice. An available product shows the link only when couponCount
        // is above 0.
        if (product.productAvailable()) {
            if (product.couponCount > 0) {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCouponLink.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
                itemBinding.tvShoppingListItemCouponLink.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                itemBinding.tvShoppingListItemCouponLink.isEnabled = true
                itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link_coupon, 0, 0, 0)
                itemBinding.tvShoppingListItemCouponLink.text = product.getCouponLinkText(context)
            } else {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
            }
        } else {
            itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemCouponLink.setTextColor(ContextCompat.getColor(context, R.color.errorColor))
            itemBinding.tvShoppingListItemCouponLink.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            itemBinding.tvShoppingListItemCouponLink.isEnabled = false
            itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemBinding.tvShoppingListItemCouponLink.text = context.resources.getString(R.string.product_unavailable_in_store)
        }
    }

    /**
     * Coupon rows hide price, quantity, fuel, coupon link and more arrow, show the coupon title in
     * up to four lines, and never load similar items.
     */
    private fun loadCoupon(product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        itemBinding.ivShoppingListItemMore.visibility = View.GONE
        itemBinding.llShoppingItemFuel.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.GONE
        itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.isEnabled = false
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, null)
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)
        itemBinding.tvShoppingListItemName.text = product.title
        itemBinding.tvShoppingListItemName.maxLines = 4
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = context.resources.getDimension(R.dimen.activity_horizontal_margin_half).toInt()
    }

    /**
     * Runs after loadCoupon or loadProduct, so its text appearances and swipe flag win over
     * anything those set. Unavailable items get the absent style and cannot be swiped. Together
     * with the early return in onClick, this leaves their rows without actions.
     */
    private fun applyProperties(product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        if (product.productAvailable()) {
            // TextView.setTextAppearance(int) exists only from API 23. Older devices go through
            // TextViewCompat instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProduct)
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductPrice)
            } else {
                /* Deprecated in API 23 */
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProduct)
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductPrice)
            }

            itemBinding.slShoppingListItem.isSwipeEnabled = true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductAbsent)
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProductAbsent)
            } else {
                /* Deprecated in API 23 */
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProductAbsent)
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductAbsent)
            }

            itemBinding.slShoppingListItem.isSwipeEnabled = false
        }
        /* Deprecated in API 23 */
        TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemOldPrice, R.style.ShoppingProductOldPrice)
        /* Deprecated in API 23 */
        TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemCategory, R.style.ProductCategoryText)

        // Add-to-cart is shown only when the configuration has online shopping and the product
        // code is valid. The favourite icon below needs only a valid code.
        if (config.isShopOnline()) {
            if (!product.validProductCode()) {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = false
            } else {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.VISIBLE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = true
            }
        } else {
            itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
            itemBinding.ivShoppingListItemAddToCart.isEnabled = false
        }

        if (!product.validProductCode()) {
            itemBinding.ivShoppingListItemFavorite.visibility = View.GONE
            itemBinding.ivShoppingListItemFavorite.isEnabled = false
        } else {
            itemBinding.ivShoppingListItemFavorite.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemFavorite.isEnabled = true
        }
    }

    /**
     * When sortKey matches the by-aisle string, ignoring case, the category label shows the aisle
     * name. With any other sort key it shows the merchandise category. An empty or null value
     * hides the label.
     */
    private fun loadItemLocation(product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        if (sortKey.equals(context.resources.getString(R.string.by_aisle), true)) {
            if (product.aisleName.isNullOrEmpty()) {
                itemBinding.tvShoppingListItemCategory.visibility = View.GONE
            } else {
                itemBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCategory.text = product.aisleName
            }
        } else {
            if (product.merchandiseCategoryName.isNullOrEmpty()) {
                itemBinding.tvShoppingListItemCategory.visibility = View.GONE
            } else {
                itemBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCategory.text = product.merchandiseCategoryName
            }
        }
    }

    /**
     * Collapses the suggestion panels of all tracked rows and clears their similarItemsVisible
     * flags, except the row whose tag equals excludePosition; null excludes nothing. Tags at or
     * beyond the current list size are skipped, because deletes can shrink the list. Example: tags
     * 0, 2 and 5 with four items and excludePosition 2 collapse only row 0.
     */
    private fun closeAllSimilarItemLayout(excludePosition: Int?) {
        similarItemLayoutMap.entries.forEach {
            val position = it.value.llShoppingListItemSuggestions.tag as Int
            if (excludePosition != null) {
                if (position != excludePosition) {
                    if (position < shoppingItems.size) {
                        shoppingItems[position].shoppingItem.similarItemsVisible = false
                        it.value.llShoppingListItemSuggestions.visibility = View.GONE
                        it.value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                    }
                }
            } else {
                if (position < shoppingItems.size) {
                    shoppingItems[position].shoppingItem.similarItemsVisible = false
                    it.value.llShoppingListItemSuggestions.visibility = View.GONE
                    it.value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                }
            }
        }
    }

    /**
     * Records this binding for closeAllSimilarItemLayout. When the panel is open, it first shows a
     * loading message. If no similarProducts are cached yet, it requests them and observes the
     * shared result. A non-empty result is stored on the item and triggers notifyItemChanged, so
     * the next bind takes the cached branch and builds the horizontal list. A null or empty result
     * shows the no-record message instead.
     */
    private fun loadSimilarItems(currentPosition: Int, product: ProductModel, itemBinding: BottomSheetShoppingListItemLayoutBinding) {
        similarItemLayoutMap[currentPosition] = itemBinding
        if (product.similarItemsVisible) {
            itemBinding.llShoppingListItemSuggestions.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_gray))
            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
            itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.loading)
            if (product.similarProducts == null) {
                // A null product name is sent as an empty string.
                productVm.getSimilarItems(listId, product.name ?: "", product.merchandiseCategoryCode)
                productVm.getSimilarItemObserver()?.observe(fragment.viewLifecycleOwner, { products ->
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.no_record_found)
                    if (products != null) {
                        if (products.isNullOrEmpty() || products.size <= 0) {
                            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                            itemBinding.rvShoppingListItem.visibility = View.GONE
                        } else {
                            shoppingItems[currentPosition].shoppingItem.similarItemsVisible = true
                            shoppingItems[currentPosition].shoppingItem.similarProducts = products
                            notifyItemChanged(currentPosition)
                        }
                    } else {
                        itemBinding.rvShoppingListItem.visibility = View.GONE
                        itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    }
                    // Removes every observer this view lifecycle owner has on the LiveData, not
                    // only this one, so each request is observed for a single emission.
                    productVm.getSimilarItemObserver()?.removeObservers(fragment.viewLifecycleOwner)
                })
            } else {
                // With a cached but empty list, the no-record message is shown and no request is
                // made again.
                val products: ArrayList<ProductModel> = product.similarProducts ?: ArrayList()
                if (products.isNullOrEmpty() || products.size <= 0) {
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.no_record_found)
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    itemBinding.rvShoppingListItem.visibility = View.GONE
                } else {
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.GONE
                    itemBinding.rvShoppingListItem.visibility = View.VISIBLE
                    itemBinding.rvShoppingListItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The similar-product adapter's own position is dropped. The listener receives
                    // the tapped similar product together with the shopping row's position.
                    val similarProductsAdapter = SimilarProductCardAdapter(products, context, object : ListItemClicked {
                        override fun onItemClicked(item: Any?, view: View, position: Int) {
                            itemClickListener.onItemClicked(item, view, currentPosition)
                        }
                    })
                    itemBinding.rvShoppingListItem.adapter = similarProductsAdapter
                }
            }
        } else {
            // A closed panel stops observing and is hidden. The finally block collapses the panel
            // even if removing the observers throws.
            try {
                productVm.getSimilarItemObserver()?.removeObservers(fragment.viewLifecycleOwner)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                itemBinding.llShoppingListItemSuggestions.visibility = View.GONE
                itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
            }
        }
    }

    /**
     * An index outside the list throws.
     */
    fun getProductByPosition(position: Int): ProductModel {
        return shoppingItems[position].shoppingItem
    }

    /**
     * Active and completed items share the item layout. Any other view type, which is
     * SHOW_HIDE_VIEW_TYPE, gets the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ACTIVE_LIST_VIEW_TYPE || viewType == COMPLETED_LIST_VIEW_TYPE) {
            val itemLayoutBinding: BottomSheetShoppingListItemLayoutBinding = BottomSheetShoppingListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            ShoppingItemView(itemLayoutBinding)
        } else {
            val showHideCompletedListItemLayoutBinding: ShowHideCompletedListLayoutBinding = ShowHideCompletedListLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            ShowHideCompletedText(showHideCompletedListItemLayoutBinding)
        }
    }

    override fun getItemCount(): Int = shoppingItems.size

    /**
     * Each entry carries its own viewType, which must be one of the three companion constants.
     */
    override fun getItemViewType(position: Int): Int {
        return shoppingItems[position].viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ACTIVE_LIST_VIEW_TYPE -> {
                val boundPosition: Int = position
                val viewHold = viewHolder as ShoppingItemView
                val itemLayoutBinding = viewHold.itemLayoutBinding
                val product: ProductModel = shoppingItems[boundPosition].shoppingItem
                val productType: ProductType = GetProductType.get(product)
                // Every clickable child is tagged with the bound position. The shared handlers
                // (onClick, onClose, increment and decrement) use this tag to find the item, and
                // it is refreshed on each bind so recycled views point at their new position.
                itemLayoutBinding.slShoppingListItem.tag = boundPosition
                itemLayoutBinding.qbShoppingListItem.tag = boundPosition
                itemLayoutBinding.llShoppingItemText.tag = boundPosition
                itemLayoutBinding.tvShoppingListItemCouponLink.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemFavorite.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemAddToCart.tag = boundPosition
                itemLayoutBinding.tvShoppingListItemDelete.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemMore.tag = boundPosition
                itemLayoutBinding.llShoppingListItemSuggestions.tag = boundPosition
                itemLayoutBinding.cbShoppingListItem.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemDetails.tag = boundPosition

                /*Initially hide the similar items*/
                itemLayoutBinding.llShoppingListItemSuggestions.visibility = View.GONE

                // The box is ticked only when this customer checked the item. A check by another
                // customer binds unticked.
                itemLayoutBinding.cbShoppingListItem.isChecked = product.checkedByCustomerId == customerId

                if (productType == ProductType.COUPON) {
                    loadCoupon(product, itemLayoutBinding)
                } else {
                    loadProduct(productType, product, itemLayoutBinding)
                    loadSimilarItems(boundPosition, product, itemLayoutBinding)
                }

                applyProperties(product, itemLayoutBinding)
                loadItemLocation(product, itemLayoutBinding)
                // The adapter itself is the click target for the row, the swipe listener and the
                // stepper listener, so each handler must work out the row from the view tag.
                itemLayoutBinding.onClick = this
                itemLayoutBinding.slShoppingListItem.addSwipeListener(this)
                itemLayoutBinding.qbShoppingListItem.setOnValueChangeListener(this)

                // Position 0 already satisfies the modulo test. Rows 0, 2 and 4 get the odd-row
                // colour, and rows 1 and 3 get the even-row colour.
                if (boundPosition == 0 || boundPosition % 2 == 0) {
                    itemLayoutBinding.llMainRow.setBackgroundColor(ContextCompat.getColor(context, R.color.shopping_list_odd_row_color_bg))
                } else {
                    itemLayoutBinding.llMainRow.setBackgroundColor(ContextCompat.getColor(context, R.color.shopping_list_even_row_color_bg))
                }
                // Registers the swipe layout with the manager at this position, so closeAllItems
                // can reach it later.
                swipeItemManger.bind(itemLayoutBinding.slShoppingListItem, boundPosition)
            }
            // Completed rows bind the same way as active rows, except that the static
            // isCompleteHide flag can collapse them. The holder is also kept in
            // itemCompletedLayout.
            COMPLETED_LIST_VIEW_TYPE -> {
                itemCompletedLayout = viewHolder
                val boundPosition: Int = position
                val viewHold = viewHolder as ShoppingItemView
                val itemLayoutBinding = viewHold.itemLayoutBinding
                val product: ProductModel = shoppingItems[boundPosition].shoppingItem
                val productType: ProductType = GetProductType.get(product)
                // Hidden completed rows stay in the adapter with zero height and a gone body, so
                // positions and tags do not shift. The height goes back to WRAP_CONTENT when
                // shown, because the holder can be reused.
                if (isCompleteHide) {
                    val lp = viewHolder.itemView.layoutParams
                    lp.height = 0
                    viewHolder.itemView.layoutParams = lp
                    itemLayoutBinding.llShoppingListMain.visibility = View.GONE
                } else {
                    val lp = viewHolder.itemView.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    viewHolder.itemView.layoutParams = lp
                    itemLayoutBinding.llShoppingListMain.visibility = View.VISIBLE
                }
                itemLayoutBinding.slShoppingListItem.tag = boundPosition
                itemLayoutBinding.qbShoppingListItem.tag = boundPosition
                itemLayoutBinding.llShoppingItemText.tag = boundPosition
                itemLayoutBinding.tvShoppingListItemCouponLink.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemFavorite.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemAddToCart.tag = boundPosition
                itemLayoutBinding.tvShoppingListItemDelete.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemMore.tag = boundPosition
                itemLayoutBinding.llShoppingListItemSuggestions.tag = boundPosition
                itemLayoutBinding.cbShoppingListItem.tag = boundPosition
                itemLayoutBinding.ivShoppingListItemDetails.tag = boundPosition
                itemLayoutBinding.llShoppingListItemSuggestions.visibility = View.GONE

                itemLayoutBinding.cbShoppingListItem.isChecked = product.checkedByCustomerId == customerId

                if (productType == ProductType.COUPON) {
                    loadCoupon(product, itemLayoutBinding)

                } else {
                    loadProduct(productType, product, itemLayoutBinding)
                    loadSimilarItems(boundPosition, product, itemLayoutBinding)
                }

                applyProperties(product, itemLayoutBinding)
                loadItemLocation(product, itemLayoutBinding)
                itemLayoutBinding.onClick = this
                itemLayoutBinding.slShoppingListItem.addSwipeListener(this)
                itemLayoutBinding.qbShoppingListItem.setOnValueChangeListener(this)

                if (boundPosition == 0 || boundPosition % 2 == 0) {
                    itemLayoutBinding.llMainRow.setBackgroundColor(ContextCompat.getColor(context, R.color.shopping_list_odd_row_color_bg))
                } else {
                    itemLayoutBinding.llMainRow.setBackgroundColor(ContextCompat.getColor(context, R.color.shopping_list_even_row_color_bg))
                }
                swipeItemManger.bind(itemLayoutBinding.slShoppingListItem, boundPosition)
            }
            else -> {
                // Header row that shows or hides the completed section.
                val boundPosition: Int = position
                val viewHold = viewHolder as ShowHideCompletedText
                val itemShowHideCompletedListLayoutBinding = viewHold.itemShowHideCompletedListLayoutBinding

                itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.tag = boundPosition
                itemShowHideCompletedListLayoutBinding.llCompletedDropDown.tag = boundPosition
                itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.tag = boundPosition

                itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setColorFilter(ContextCompat.getColor(context, R.color.action_link_color))
                itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
                // The label is the string resource followed by the fixed completed count, so 3
                // completed items give the show or hide text followed by " (3)".
                val showText: String = context.getString(R.string.show_completed) + " (" +totalCompletedItemsCount +")"
                val hideText: String = context.getString(R.string.hide_completed) + " (" +totalCompletedItemsCount +")"
                if (isCompleteHide) {
                    itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_expand_arrow)
                    itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.text = showText
                } else {
                    itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_collapse_arrow)
                    itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.text = hideText
                }

                // The listener receives the flag's value from before the toggle: true means the
                // rows were hidden and are about to be shown. The icon and text set here have no
                // count. notifyDataSetChanged then rebinds every row, so the header gets its
                // counted label back and completed rows take the new height.
                itemShowHideCompletedListLayoutBinding.llCompletedDropDown.setOnClickListener { view ->
                    dropDownClickListener.onDropDownClick(isCompleteHide, view, boundPosition)
                    if (isCompleteHide) {
                        itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_collapse_arrow)
                        itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.text = context.getString(R.string.hide_completed)
                        isCompleteHide = false
                    } else {
                        itemShowHideCompletedListLayoutBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_expand_arrow)
                        itemShowHideCompletedListLayoutBinding.tvCompletedDropDownText.text = context.getString(R.string.show_completed)
                        isCompleteHide = true
                    }
                    notifyDataSetChanged() /*To apply hide or show*/
                }
            }
        }
    }

    /**
     * Every row uses the same swipe layout id, whatever its position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.sl_shopping_list_item
    }

    override fun onOpen(layout: SwipeLayout?) {

    }

    /**
     * Only a close on the left edge acts. It reports the item, with the swipe layout as the view,
     * at the position from the layout tag. After 150 ms on the main looper, it refreshes the
     * fragment totals when the fragment is a BottomSheetShoppingList, rebinds that row, and runs
     * notifyDatasetChanged, which can reload an empty list.
     */
    override fun onClose(layout: SwipeLayout?, dragEdge: SwipeLayout.DragEdge?) {
        if (dragEdge == SwipeLayout.DragEdge.Left && layout != null) {
            val position = layout.tag as Int
            val item = shoppingItems[position].shoppingItem
            itemClickListener.onItemClicked(item, layout, position)
            val positionVal = position
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment is BottomSheetShoppingList) {
                    fragment.populateTotals()
                }
                notifyItemChanged(positionVal)
                notifyDatasetChanged()
            }, 150)
        }
    }

    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {

    }

    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {

    }

    /**
     * A view without a tag counts as position 0. An empty list ignores the click. Every click then
     * closes all open swipe rows, and clicks on unavailable items stop there. The view id then
     * picks the action.
     */
    override fun onClick(v: View) {
        try {
            val position = if (v.tag != null) v.tag as Int else 0
            if (shoppingItems.size <= 0) {
                return
            }
            val item = shoppingItems[position].shoppingItem

            // Logs the whole item serialised to JSON at error level on every click.
            Logger.e("BottomSheetShoppingListAdapter", position.toString() + ":: " + Gson().toJson(item))
            swipeItemManger.closeAllItems()
            if (!item.productAvailable()) {
                return
            }
            when (v.id) {
                R.id.cb_shopping_list_item -> {
                    try {
                        itemClickListener.onItemClicked(item, v, position)
                        // The item is marked as checked by this customer. After 150 ms the row is
                        // removed at the index that item holds at that time, if it is still listed.
                        shoppingItems[position].shoppingItem.checkedByCustomerId = customerId
                        val checkedData = shoppingItems[position]
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The lookup uses identity rather than equals, so an equal but
                            // separate entry is never removed, and moves during the delay are
                            // followed.
                            val positionVal = shoppingItems.indexOfFirst { it === checkedData }
                            if (positionVal >= 0) {
                                shoppingItems.removeAt(positionVal)
                                notifyDatasetChanged()
                            }
                        }, 150)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                R.id.iv_shopping_list_item_details -> {
                    itemClickListener.onItemClicked(item, v, position)
                }
                // The listener is called before the toggle, so it sees the old watchListItemId.
                // The id then switches between 0 and the current time in milliseconds, and the row
                // is rebound to update the icon.
                R.id.iv_shopping_list_item_favorite -> {
                    itemClickListener.onItemClicked(item, v, position)
                    val timeFav: Long = System.currentTimeMillis()
                    if (item.watchListItemId > 0) {
                        item.watchListItemId = 0
                    } else {
                        item.watchListItemId = timeFav
                    }
                    shoppingItems[position].shoppingItem.watchListItemId = item.watchListItemId
                    notifyItemChanged(position)
                }
                // Opening collapses every other panel and rebinds this row, so loadSimilarItems
                // shows or loads the suggestions. Closing collapses all tracked panels, including
                // this one, without a rebind.
                R.id.iv_shopping_list_item_more -> {
                    item.similarItemsVisible = !item.similarItemsVisible
                    shoppingItems[position].shoppingItem.similarItemsVisible = item.similarItemsVisible
                    if (item.similarItemsVisible) {
                        closeAllSimilarItemLayout(position)
                        notifyItemChanged(position)
                    } else {
                        closeAllSimilarItemLayout(null)
                    }
                }
                R.id.tv_shopping_list_item_coupon_link, R.id.ll_shopping_item_text -> {
                    itemClickListener.onItemClicked(item, v, position)
                }
                // Uses RecyclerView's notifyDataSetChanged, not the override below, so deleting
                // the last item does not trigger the reload there. The listener gets the removed
                // item and its former position.
                R.id.tv_shopping_list_item_delete -> {
                    closeAllSimilarItemLayout(position)
                    shoppingItems.removeAt(position)
                    notifyDataSetChanged()
                    itemClickListener.onItemClicked(item, v, position)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Once a close has started, the layout is told to close at once.
     */
    override fun onStartClose(layout: SwipeLayout?) {
        layout?.close(true, true)
    }

    /**
     * Opening any swipe row collapses all similar-item panels. An index error while doing so is
     * logged and ignored.
     */
    override fun onStartOpen(layout: SwipeLayout?) {
        try {
            closeAllSimilarItemLayout(null)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e("BottomSheetShoppingListAdapter", "Exception: " + e.message)
            e.printStackTrace()
        }
    }

    override fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int) {
    }

    /**
     * The new quantity is minQuantity plus the old value: with minQuantity 1 and old value 2 it
     * becomes 3. The item is marked as an offline change and the stepper shows the stored
     * quantity. The tag must be an Int, or the cast throws.
     */
    override fun incrementClicked(view: QuantityButton, oldValue: Int) {
        if (view != null) {
            val position: Int = view.tag as Int
            val item = shoppingItems[position].shoppingItem
            shoppingItems[position].shoppingItem.quantity = item.minQuantity + oldValue
            shoppingItems[position].shoppingItem.offlineShoppingListItem = true
            view.setNumber(shoppingItems[position].shoppingItem.quantity.toString(), false)
        }

    }

    /**
     * The item is marked as an offline change before the limit check, so even a refused press sets
     * the flag.
     */
    override fun decrementClicked(view: QuantityButton, oldValue: Int) {
        if (view != null) {
            val itemTag = view.tag
            if (itemTag is Int) {
                val position: Int = itemTag
                shoppingItems[position].shoppingItem.offlineShoppingListItem = true
                val item = shoppingItems[position].shoppingItem
                // A press is refused when the result would fall below minQuantity. With
                // minQuantity 1, a value of 2 drops to 1 but 1 stays. With minQuantity 2, a value
                // of 4 drops to 2 but 3 stays.
                if (oldValue - item.minQuantity < item.minQuantity) {
                    return
                }
                shoppingItems[position].shoppingItem.quantity = (oldValue - item.minQuantity)
                view.setNumber(shoppingItems[position].shoppingItem.quantity.toString(), false)
            }
        }

    }

    /**
     * Called once a delete has been answered: rows left swiped open on their delete button close.
     */
    fun shimmerOff() {
        swipeItemManger.closeAllItems()
    }

    /**
     * Once no entries remain, it asks the fragment to reload the list before refreshing. The cast
     * throws if the fragment is not a BottomSheetShoppingList.
     */
    override fun notifyDatasetChanged() {
        /*If there is no item left in the list, reload it*/
        if (shoppingItems.size <= 0) {
            (fragment as BottomSheetShoppingList).reloadList()
        }
        super.notifyDatasetChanged()
    }

    /**
     * Told about header clicks, with the collapsed state from before the toggle.
     */
    interface DropDownClickListener {
        fun onDropDownClick(isCollapsed: Boolean, view: View, position: Int)
    }

    /**
     * Holder for the show/hide header row.
     */
    class ShowHideCompletedText(val itemShowHideCompletedListLayoutBinding: ShowHideCompletedListLayoutBinding) : RecyclerView.ViewHolder(itemShowHideCompletedListLayoutBinding.root)

    /**
     * Holder shared by active and completed item rows.
     */
    class ShoppingItemView(val itemLayoutBinding: BottomSheetShoppingListItemLayoutBinding) : RecyclerView.ViewHolder(itemLayoutBinding.root)

    /**
     * Values that ShoppingListData.viewType must take for getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val ACTIVE_LIST_VIEW_TYPE: Int = 1
        const val COMPLETED_LIST_VIEW_TYPE: Int = 2
        const val SHOW_HIDE_VIEW_TYPE: Int = 3
        /**
         * Lives in the companion object, so the value is shared by every adapter instance and kept
         * when a new adapter is created. It starts true, so completed rows begin collapsed.
         */
        var isCompleteHide = true
    }

}
