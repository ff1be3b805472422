/*
 * Shows grouped search results in an expandable list: each group becomes a category header with a
 * count, and each child becomes a product or coupon tile. getChildView tags the clickable views of
 * a row with its positions and binds the row through loadCoupon or loadProduct. Taps go to the
 * shared onClickListener, which decodes the tag, may update the model and forwards to
 * SearchResultCheckClicked. Outside code reports shopping-list, watch-list and clip changes
 * through the delete/update/fav/coupon methods, which edit products in place and refresh.
 * searchProduct and removeChild edit the list passed to the constructor in place, and filtering
 * always starts again from backupSearchHeaders.
 */
package com.weldevik.harvestmarket.modules.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.variables.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView

/**
 * searchResultHeaders is the caller's own list object, so the caller sees every clear, add and
 * remove made here. When datePrefix is non-null, it labels the modified date on products that have
 * a timestamp. When it equals the last_added string, ignoring case, the favourite icon is hidden.
 */
class ProductListExpandableAdapter(
    private val mContext: Context,
    private val searchResultHeaders: ArrayList<ProductGroupModel>,
    private val searchResultCheckClicked: SearchResultCheckClicked, private val datePrefix: String?
) : BaseExpandableListAdapter() {

    /**
     * Holds the same group objects as searchResultHeaders; only the outer list is a separate copy.
     * Field changes on a product reach both lists, and searchProduct always rebuilds from this
     * copy, so groups a filter drops come back on the next search; removeChild removes from both.
     */
    private var backupSearchHeaders: ArrayList<ProductGroupModel>

    init {
        // Runs once, so the backup holds only the groups present at construction; no method here
        // adds to it later.
        backupSearchHeaders = ArrayList(searchResultHeaders)
    }

    /**
     * searchResultItemChecked receives the tapped view and its decoded positions for taps on
     * tagged views. filterResponse(true) means a search left no groups to show.
     */
    interface SearchResultCheckClicked {
        fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, product: ProductModel?)
        fun filterResponse(isEmpty: Boolean)
    }

    /**
     * Cached in the header view's tag, so findViewById runs only when a header is first inflated.
     */
    inner class ParentViewHolder {
        var headerText: MaterialTextView? = null
        var countText: MaterialTextView? = null
    }

    /**
     * Cached in the row's tag when the row is inflated. Recycled rows reuse these references, so
     * each bind must reset every property it may have changed before.
     */
    inner class ChildViewHolder {
        var productImage: AppCompatImageView? = null
        var productName: MaterialTextView? = null
        var checkBox: CheckBox? = null
        var checkText: MaterialTextView? = null
        var checkLayout: RelativeLayout? = null
        var shoppingCount: MaterialTextView? = null
        var priceText: MaterialTextView? = null
        var oldPriceText: MaterialTextView? = null
        var dayText: MaterialTextView? = null
        var timerLayout: LinearLayout? = null
        var fuelLayout: LinearLayout? = null
        var fuelText: MaterialTextView? = null
        var categoryName: MaterialTextView? = null
        var offerText: MaterialTextView? = null
        var expiryTime: MaterialTextView? = null
        var detailsLayout: LinearLayout? = null
        var lastAddedDate: MaterialTextView? = null
        var favIcon: AppCompatImageView? = null
        var ivPennyPincher: AppCompatImageView? = null
        var timerIcon: AppCompatImageView? = null
    }

    /**
     * Returns the live list, not a copy, so its contents follow filtering and removal.
     */
    val activeList: ArrayList<ProductGroupModel>
        get() = searchResultHeaders

    /**
     * Walks the groups currently shown. getChildView derives itemPurchased from
     * shoppingListItemId, so zeroing it turns product rows back to the add-to-list state on the
     * refresh.
     */
    fun deleteAllItemFromList() {
        for (groupModel in searchResultHeaders) {
            for (productData in groupModel.searchResultList) {
                // Products with an id of zero or below keep their shoppingListItemId.
                if (productData.productId > 0) {
                    productData.shoppingListItemId = 0L
                }
                if (productData.coupon != null) {
                    productData.coupon?.isClipCoupon = false
                    productData.coupon?.shoppingListItemId = 0L
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Scans every shown product once for each id, with no early exit, so a product that appears in
     * several groups is cleared in all of them.
     */
    fun deleteCompletedItemFromList(productIdList: ArrayList<out Long?>) {
        for (id in productIdList) {

            for (groupModel in searchResultHeaders) {
                for (productData in groupModel.searchResultList) {
                    if (productData.productId == id) {
                        productData.shoppingListItemId = 0L

                    }
                    // The coupon state is reset only when the wrapping product's id matches; the
                    // coupon id is not compared here.
                    if (productData.coupon != null) {
                        if (productData.productId == id) {
                            productData.coupon?.isClipCoupon = false
                            productData.coupon?.shoppingListItemId = 0L

                        }
                    }
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Matches a product by positive productId, or else by couponId. The break leaves only the
     * inner loop, so each group stops at its first match but later groups are still searched. With
     * a null argument neither test can match, and the list is still refreshed.
     */
    fun deleteItemFromList(productData: ProductModel?) {
        for (groupModel in searchResultHeaders) {
            for (data in groupModel.searchResultList) {
                // A match on the product id breaks out before the coupon test, so that product's
                // coupon keeps its clip state.
                if (data.productId > 0 && data.productId == productData?.productId) {
                    data.shoppingListItemId = 0L

                    break
                }
                if (data.coupon != null) {
                    if (data.coupon?.couponId == productData?.coupon?.couponId) {
                        data.coupon?.isClipCoupon = false
                        data.coupon?.shoppingListItemId = 0L

                        break
                    }
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * With a null argument the id becomes -1, which can match only a product whose id is -1. The
     * quantity then falls back to 1.
     */
    fun updateProductQtyFromList(productData: ProductModel?) {
        for (groupModel in searchResultHeaders) {
            for (data in groupModel.searchResultList) {
                if (data.productId == (productData?.productId ?: -1L)) {
                    data.quantity = productData?.quantity ?: 1
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A positive watchListItemId makes loadProduct draw the filled favourite icon on the refresh.
     */
    fun favItemFromList(productData: ProductModel?) {
        for (groupModel in searchResultHeaders) {
            for (data in groupModel.searchResultList) {
                if (data.productId == (productData?.productId ?: -1L)) {
                    data.watchListItemId = productData?.watchListItemId ?: 0L
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Zero makes loadProduct draw the empty favourite icon.
     */
    fun unFavItemFromList(productData: ProductModel?) {
        for (groupModel in searchResultHeaders) {
            for (data in groupModel.searchResultList) {
                if (data.productId == (productData?.productId ?: -1L)) {
                    data.watchListItemId = 0L
                    break
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Matches on couponId and writes the same shopping-list id to both the product and its coupon.
     * A null model or a null id writes -1.
     */
    fun couponClippedAddedToList(couponModel: CouponModel?) {
        for (groupModel in searchResultHeaders) {
            for (data in groupModel.searchResultList) {
                if (data.coupon != null) {
                    if (data.coupon?.couponId == (couponModel?.couponId ?: -1L)) {
                        data.shoppingListItemId = couponModel?.shoppingListItemId ?: -1L
                        // The coupon's id counts for loadCoupon: a clipped coupon with an id above
                        // 0 is drawn disabled with a tick.
                        data.coupon?.shoppingListItemId = couponModel?.shoppingListItemId ?: -1L

                        break
                    }
                }
            }
        }
        notifyDataSetChanged()
    }


    // View tags have the form "<childPosition>_<groupPosition>"
    private val onClickListener = View.OnClickListener { view ->
        val positions: List<String>
        // The tag is split into a child index and then a group index; for example "3_1" gives
        // index 3 of group 1. A missing or non-String tag, a bad number, or positions that no
        // longer exist throw RuntimeExceptions. These are caught, so the tap is dropped.
        try {
            positions = (view.tag as String).split("_".toRegex()).toList()
            val index = positions[0].toInt()
            val headerIndex = positions[1].toInt()

            val product = getChild(headerIndex, index) as ProductModel
            when {
                // The callback runs before the local update, so it sees the product's state from
                // before the tap.
                view.id == R.id.search_result_item_check_layout || view.id == R.id.search_result_item_check -> {
                    searchResultCheckClicked.searchResultItemChecked(view, headerIndex, index, product)
                    searchResultHeaders[headerIndex].searchResultList[index].itemPurchased = true
                    // A product not yet on the list gets its minimum quantity and a positive
                    // placeholder id from the clock. Because getChildView derives itemPurchased
                    // from that id, the row stays checked after the refresh. With minQuantity 2,
                    // for example, the row reads "2 <in_your_list>".
                    if (searchResultHeaders[headerIndex].searchResultList[index].shoppingListItemId <= 0) {
                        val minimumquantity = searchResultHeaders[headerIndex].searchResultList[index].minQuantity
                        searchResultHeaders[headerIndex].searchResultList[index].quantity = minimumquantity
                        searchResultHeaders[headerIndex].searchResultList[index].shoppingListItemId = System.currentTimeMillis()
                    }
                    notifyDataSetChanged()

                }
                // Offline taps on the favourite icon are dropped silently. The refresh changes no
                // data; the icon changes only once favItemFromList or unFavItemFromList runs.
                view.id == R.id.search_result_item_fav_icon -> {
                    val context = BaseApplication.getInstance().applicationContext
                    if (CheckInternet.check(context)){
                        searchResultCheckClicked.searchResultItemChecked(view, headerIndex, index, product)
                        notifyDataSetChanged()
                    }
                }
                else -> {
                    // Reached by taps on detailsLayout, which are forwarded with no change to the
                    // model.
                    searchResultCheckClicked.searchResultItemChecked(view, headerIndex, index, product)
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }


    /**
     * Binds a product tile and resets every view that loadCoupon may have changed on a recycled
     * row.
     */
    private fun loadProduct(mProduct: ProductModel?, holder: ChildViewHolder) {
        holder.productName!!.text = mProduct?.name
        // The date line needs both a prefix and a timestamp. Its text uses modifiedDate, not the
        // timestamp itself.
        if (datePrefix != null  && mProduct?.modifiedTimestamp != null) {
            holder.lastAddedDate?.visibility = View.VISIBLE
            holder.lastAddedDate?.text = String.format("%s %s", datePrefix, mProduct.modifiedDate)
            holder.categoryName!!.text = mProduct.merchandiseCategoryName
        } else {
            holder.lastAddedDate?.visibility = View.GONE
            holder.categoryName!!.text = mProduct?.merchandiseCategoryName
        }

        // The placeholder drawable shows while the image loads and also if loading fails;
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(mContext)
            .load(mProduct?.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
            .into(holder.productImage!!)

        // loadCoupon may have hidden or disabled this layout on a recycled row, so both are
        // restored here.
        holder.checkLayout!!.isEnabled = true
        holder.checkLayout!!.visibility = View.VISIBLE

        holder.checkLayout!!.setOnClickListener(onClickListener)
        // A checked-change listener also fires on programmatic changes, such as those from
        // toggleCheckbox and loadCoupon. The isPressed test forwards only user touches, and only
        // when the box becomes checked. The listener is replaced on each bind, so it always refers
        // to this row's holder.
        holder.checkBox!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (holder.checkBox!!.isPressed && isChecked) {
                onClickListener.onClick(holder.checkBox)
            }
        }
        holder.shoppingCount!!.visibility = View.VISIBLE
        holder.checkBox!!.setButtonDrawable(R.drawable.add_to_list_check_box)
        // This runs after the listener above is set, so its setChecked call fires the listener,
        // but the isPressed test drops it.
        toggleCheckbox(ProductType.PRODUCT, holder, mProduct?.itemPurchased ?: false)
        holder.shoppingCount!!.visibility = View.VISIBLE
        // This decides the final visibility of the count, overriding what toggleCheckbox set. A
        // quantity of 3, for example, gives "3 <in_your_list>".
        if (mProduct?.shoppingListItemId!! > 0) {
            holder.shoppingCount!!.visibility = View.VISIBLE
            holder.shoppingCount!!.text = String.format("%s %s", mProduct.quantity, mContext.resources.getString(R.string.in_your_list))
        } else {
            holder.shoppingCount!!.visibility = View.GONE
        }
        holder.priceText!!.text = mProduct.priceLabel
        // The strike-through flag is OR-ed in and never cleared. The view is visible only in this
        // branch, which is the only place the flag is wanted.
        if (mProduct.oldPriceLabel != null && mProduct.oldPriceLabel!!.trim().isNotEmpty()) {
            holder.oldPriceText!!.visibility = View.VISIBLE
            holder.oldPriceText!!.paintFlags = holder.oldPriceText!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.oldPriceText!!.text = mProduct.oldPriceLabel
        } else {
            holder.oldPriceText!!.visibility = View.GONE
        }

        holder.checkText!!.visibility = View.VISIBLE
        if (mProduct.title != null && mProduct.title!!.trim().isNotEmpty()) {
            holder.offerText!!.visibility = View.VISIBLE
            holder.offerText!!.text = mProduct.title
        } else {
            holder.offerText!!.visibility = View.GONE
        }

        if (mProduct.productCode != null && mProduct.productCode!!.isNotEmpty()) {
            holder.favIcon!!.visibility = View.VISIBLE
        } else {
            holder.favIcon!!.visibility = View.GONE
        }
        // datePrefix.toString() turns a null prefix into "null", which is compared as plain text.
        // In every other case the icon is shown, filled when watchListItemId is positive and empty
        // otherwise.
        if (datePrefix.toString().equals(mContext.resources.getString(R.string.last_added), ignoreCase = true)) {
            holder.favIcon!!.visibility = View.GONE
        } else {
            holder.favIcon!!.visibility = View.VISIBLE
            if (mProduct.watchListItemId > 0) {
                holder.favIcon!!.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
            } else {
                holder.favIcon!!.setImageResource(R.drawable.ic_shoppinglist_unfav_action_button)
            }
        }
        // INVISIBLE keeps the timer's space in the layout, unlike GONE. Its colours follow whether
        // the product is on the shopping list.
        if (mProduct.daysRemaining() != null) {
            holder.timerLayout!!.visibility = View.VISIBLE
            val mDayText = mProduct.daysRemaining()
            holder.dayText!!.text = mDayText
            if (mProduct.shoppingListItemId > 0) {
                holder.dayText!!.setTextColor(ContextCompat.getColor(mContext, R.color.productTileButtonSelectedTextColor))
                holder.timerIcon!!.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedTextColor
                    )
                )
            } else {
                holder.dayText!!.setTextColor(ContextCompat.getColor(mContext, R.color.productTilesButtonTextColor))
                holder.timerIcon!!.setColorFilter(ContextCompat.getColor(mContext, R.color.productTilesButtonTextColor))
            }
        } else {
            holder.timerLayout!!.visibility = View.INVISIBLE
        }
        // The fuel row shows only for a non-empty loyaltyReward.
        if (mProduct.loyaltyReward != null && !TextUtils.isEmpty(mProduct.loyaltyReward)) {
            holder.fuelLayout!!.visibility = View.VISIBLE
            holder.fuelText!!.text = mProduct.loyaltyReward
        } else {
            holder.fuelLayout!!.visibility = View.GONE
        }

    }

    /**
     * Needs a non-null coupon; getChildView calls it only when the coupon exists and has a
     * positive id. Product-only views (fuel, date, favourite) are hidden first, so values from a
     * recycled product row do not show through.
     */
    private fun loadCoupon(mProduct: ProductModel, holder: ChildViewHolder) {
        val coupon = mProduct.coupon!!
        holder.fuelLayout!!.visibility = View.GONE
        holder.lastAddedDate?.visibility = View.GONE
        holder.favIcon!!.visibility = View.GONE
        // The description is used when the name is null or empty.
        if (coupon.name != null) {
            if (coupon.name!!.isNotEmpty()) {
                holder.productName!!.text = coupon.name
            } else {
                holder.productName!!.text = coupon.description
            }
        } else {
            holder.productName!!.text = coupon.description
        }

        // Hidden for coupons that cannot be clipped, though the lines below still set its state
        // for later binds.
        if (coupon.isClippable) {
            holder.checkLayout?.visibility = View.VISIBLE
        } else {
            holder.checkLayout?.visibility = View.GONE
        }

        holder.categoryName!!.text = coupon.merchandiseCategoryName
        Glide.with(mContext)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
            .into(holder.productImage!!)
        holder.checkLayout!!.setOnClickListener(onClickListener)
        holder.checkBox!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (holder.checkBox!!.isPressed && isChecked) {
                onClickListener.onClick(holder.checkBox)
            }
        }
        // There are three states. A clipped coupon with a list id above 0 is disabled, with a
        // tick. A clipped coupon without one stays enabled but uses the selected colours. An
        // unclipped coupon shows "clip" in the plain colours. A null list id counts as 0.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) > 0) {
            holder.checkLayout!!.isEnabled = false
            holder.checkBox!!.isEnabled = false
            holder.checkBox!!.isChecked = false
            holder.checkText!!.text = mContext.resources.getString(R.string.clipped)
            holder.checkText!!.isAllCaps = true
            holder.checkLayout!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedBackgroundColor))
            holder.checkBox!!.setButtonDrawable(R.drawable.ic_tick)
            holder.checkText?.setTextColor(ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedTextColor))
            holder.timerIcon!!.setColorFilter(ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedTextColor))
            holder.dayText!!.setTextColor(ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedTextColor))
        } else {
            holder.checkLayout!!.isEnabled = true
            holder.checkBox!!.isEnabled = true
            holder.checkText!!.isEnabled = true
            holder.checkBox!!.setButtonDrawable(R.drawable.clip_coupon_check_box)
            if (coupon.isCouponClipped) {
                holder.checkText!!.text = mContext.resources.getString(R.string.clipped)
                holder.checkText!!.isAllCaps = true
                holder.checkLayout!!.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedBackgroundColor)
                )
                holder.checkBox!!.setButtonDrawable(R.drawable.ic_clip_scissor)
                holder.checkText?.setTextColor(ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedTextColor))
                holder.timerIcon!!.setColorFilter(ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedTextColor))
                holder.dayText!!.setTextColor(ContextCompat.getColor(mContext, R.color.couponTileButtonSelectedTextColor))
            } else {
                holder.checkBox!!.isChecked = false
                holder.checkText!!.text = mContext.resources.getString(R.string.clip)
                holder.checkText!!.isAllCaps = true
                holder.checkLayout!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.couponTilesButtonBackgroundColor))
                holder.checkBox!!.setButtonDrawable(R.drawable.ic_clip_scissor)
                holder.checkText?.setTextColor(ContextCompat.getColor(mContext, R.color.couponTilesButtonTextColor))
                holder.timerIcon!!.setColorFilter(ContextCompat.getColor(mContext, R.color.couponTilesButtonTextColor))
                holder.dayText!!.setTextColor(ContextCompat.getColor(mContext, R.color.couponTilesButtonTextColor))
            }
        }
        // Coupon tiles never show the in-list count.
        holder.shoppingCount!!.visibility = View.GONE
        holder.offerText!!.visibility = View.VISIBLE
        holder.offerText!!.text = coupon.title
        if (coupon.daysRemaining() != null) {
            holder.timerLayout!!.visibility = View.VISIBLE
            holder.dayText!!.text = coupon.daysRemaining()
        } else {
            holder.timerLayout!!.visibility = View.INVISIBLE

        }
        // Under the V4 menu config, the text is limited to two lines and the expiry line that
        // getChildView just showed is hidden again.
        if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
            holder.offerText!!.maxLines = 2
            holder.productName!!.maxLines = 2
            holder.productName!!.visibility = View.VISIBLE
            holder.expiryTime!!.visibility = View.GONE
        }

    }


    /**
     * A keyword that is empty or only spaces restores every backup group. Otherwise names are
     * matched as trimmed, case-insensitive substrings: " Milk " finds "Whole MILK". Products with
     * a null name never match. Group order is kept, and each matching group becomes a new
     * ProductGroupModel that holds the same product objects.
     */
    fun searchProduct(keyword: String) {
        try {
            searchResultHeaders.clear()
            if (keyword.trim().isEmpty()) {
                searchResultHeaders.addAll(backupSearchHeaders)
            } else {
                for (model in backupSearchHeaders) {
                    val mTempList = ArrayList<ProductModel>()
                    for (product in model.searchResultList) {
                        if (product.name?.lowercase()?.contains(keyword.trim().lowercase()) == true) {
                            mTempList.add(product)
                        }
                    }
                    if (mTempList.size > 0) {
                        val groupModel = ProductGroupModel(model.merchandiseCategoryName, mTempList)
                        searchResultHeaders.add(groupModel)
                    }
                }
            }
            // The listener learns whether anything matched before the list is redrawn.
            if (searchResultHeaders.size <= 0) {
                searchResultCheckClicked.filterResponse(true)
            } else {
                searchResultCheckClicked.filterResponse(false)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws for positions that are out of range. onClickListener catches this when a tag is
     * stale.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return searchResultHeaders[groupPosition].searchResultList[childPosition]
    }

    /**
     * Ids are plain positions, which shift after filtering or removal.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    fun removeChild(groupIndex: Int, childIndex: Int) {
        // Throws for indexes that are out of range. The removed product is an object shared with
        // the backup, so the backup loop below can find it by equality.
        val removed = searchResultHeaders[groupIndex].searchResultList.removeAt(childIndex)
        // A filtered group is a new object, so the product and an emptied group leave the backup too.
        backupSearchHeaders.forEach { it.searchResultList.remove(removed) }
        backupSearchHeaders.removeAll { it.searchResultList.isEmpty() }
        // Only the child list has changed at this point, so groupIndex still names the same group.
        if (searchResultHeaders[groupIndex].searchResultList.size <= 0) {
            searchResultHeaders.removeAt(groupIndex)
        }
        notifyDataSetChanged()

    }

    /**
     * A row is inflated and its views are looked up only when no recycled view is passed in;
     * otherwise the cached holder is reused.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertViews = convertView
        val holder: ChildViewHolder
        if (convertViews == null) {
            holder = ChildViewHolder()
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViews = inflater.inflate(R.layout.search_result_product_item_layout, null)
            holder.productName = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_title_text)
            holder.detailsLayout = convertViews.findViewById<LinearLayout>(R.id.search_result_item_data_layout)
            holder.timerLayout = convertViews.findViewById<LinearLayout>(R.id.search_result_item_timer_layout)
            holder.fuelLayout = convertViews.findViewById<LinearLayout>(R.id.search_result_item_fuel_layout)
            holder.fuelText = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_fuel_text)
            holder.categoryName = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_ternary_text)
            holder.lastAddedDate = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_last_added_date)
            holder.productImage = convertViews.findViewById<AppCompatImageView>(R.id.search_result_item_image)
            holder.checkBox = convertViews.findViewById<CheckBox>(R.id.search_result_item_check)
            holder.checkLayout = convertViews.findViewById<RelativeLayout>(R.id.search_result_item_check_layout)
            holder.shoppingCount = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_sub_text)
            holder.offerText = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_green_text)
            holder.checkText = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_check_text)
            holder.priceText = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_price_text)
            holder.oldPriceText = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_old_price_text)
            holder.expiryTime = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_expiry)
            holder.dayText = convertViews.findViewById<MaterialTextView>(R.id.search_result_item_time)
            holder.timerIcon = convertViews.findViewById<AppCompatImageView>(R.id.search_result_item_timer_icon)
            holder.favIcon = convertViews.findViewById<AppCompatImageView>(R.id.search_result_item_fav_icon)
            holder.ivPennyPincher=convertViews.findViewById<AppCompatImageView>(R.id.iv_penny_pincher)
            convertViews.tag = holder
        } else {
            holder = convertViews.tag as ChildViewHolder
        }

        // Tags are written on every bind, since a recycled row may now show a different position.
        // The child index comes first, then the group index, which is the order onClickListener
        // reads them.
        holder.detailsLayout!!.tag = "$childPosition" + "_" + groupPosition // 201_19
        holder.checkLayout!!.tag = "$childPosition" + "_" + groupPosition // 201_19
        holder.checkBox!!.tag = "$childPosition" + "_" + groupPosition // 201_19
        holder.favIcon!!.tag = "$childPosition" + "_" + groupPosition // 201_19

        val product = searchResultHeaders[groupPosition].searchResultList[childPosition]
        // Recomputed on each bind, so the state shown always follows shoppingListItemId, whatever
        // onClickListener set before.
        product.itemPurchased = product.shoppingListItemId > 0

        // A coupon whose id is 0 or below is drawn as a plain product.
        if (product.coupon != null && product.coupon!!.couponId > 0) {
            holder.priceText!!.visibility = View.GONE
            holder.oldPriceText!!.visibility = View.GONE
            holder.expiryTime!!.visibility = View.VISIBLE
            holder.expiryTime!!.text = String.format(
                "%s %s",
                mContext.resources.getString(R.string.expires),
                product.coupon!!.expiryDate()
            )
            loadCoupon(product, holder)
        } else {
            // Resets the line limit that the coupon path may have set to 2 on a recycled row.
            holder.productName!!.maxLines = 3
            holder.expiryTime!!.visibility = View.GONE
            holder.priceText!!.visibility = View.VISIBLE
            loadProduct(product, holder)
        }

        // The check layout already has this listener from either load method. The favourite icon
        // and details layout get theirs only here.
        holder.checkLayout!!.setOnClickListener(onClickListener)
        holder.favIcon!!.setOnClickListener(onClickListener)
        holder.detailsLayout!!.setOnClickListener(onClickListener)

        return convertViews
    }

    /**
     * Counts the children of the shown group, so it reflects the current filter.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return searchResultHeaders[groupPosition].searchResultList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return searchResultHeaders[groupPosition]
    }

    override fun getGroupCount(): Int {
        return searchResultHeaders.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * The header shows the category name and itemsCount. Its right-hand arrow points down when the
     * group is expanded and right when it is collapsed, and it is tinted to match the text colour
     * chosen by the V4 menu flag.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, p: ViewGroup?): View? {
        var convertViews = convertView
        val holder: ParentViewHolder
        val inflater: LayoutInflater
        if (convertViews == null) {
            holder = ParentViewHolder()
            inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViews = inflater.inflate(R.layout.search_result_list_item_header, null)
            holder.headerText = convertViews.findViewById<MaterialTextView>(R.id.search_result_list_item_header_title)
            holder.countText = convertViews.findViewById<MaterialTextView>(R.id.search_result_list_item_header_count)
            convertViews.tag = holder
        } else {
            holder = convertViews.tag as ParentViewHolder
        }
        // Read from the shown list, so after a search the header describes the filtered group
        // object.
        val model = searchResultHeaders[groupPosition]
        holder.headerText!!.text = model.merchandiseCategoryName
        holder.countText!!.text = model.itemsCount
        if (isExpanded) {
            holder.countText!!.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expandable_down_blue,
                0
            )
        } else {
            holder.countText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expandable_right_blue, 0)
        }
        if(ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu){
            TextViewCompat.setCompoundDrawableTintList(holder.countText!!, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.action_link_color)))
            holder.countText!!.setTextColor(ContextCompat.getColor(mContext, R.color.action_link_color))
        }else{
            holder.countText!!.setTextColor(ContextCompat.getColor(mContext, R.color.linkBlue))
            TextViewCompat.setCompoundDrawableTintList(holder.countText!!, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.linkBlue)))
        }
        return convertViews
    }

    /**
     * Ids are positions that move after filtering or removal, so they are not reported as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child can be selected; taps on its inner views are handled by onClickListener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Setting isChecked first fires the checkbox listener, which the isPressed test drops. When
     * checked, the tile reads "added to list" with a tick and selected colours. When unchecked, it
     * shows "add to list", hides the count and uses the add icon. loadProduct then sets the
     * count's final visibility.
     */
    private fun toggleCheckbox(productType: ProductType, holder: ChildViewHolder, isCheck: Boolean) {
        holder.checkBox!!.isChecked = isCheck
        if (isCheck) {
            // Locks the control so a product already on the list cannot be added again by a tap.
            if (productType != ProductType.COUPON) {
                holder.checkLayout!!.isEnabled = false
                holder.checkBox!!.isEnabled = false
                holder.checkText!!.isEnabled = false
                holder.checkBox!!.setButtonDrawable(R.drawable.ic_tick)
            } else {
                holder.checkLayout!!.isEnabled = true
                holder.checkBox!!.isEnabled = true
                holder.checkText!!.isEnabled = true
                holder.checkBox!!.setButtonDrawable(R.drawable.search_result_list_check_box)
            }
            holder.checkText!!.text = mContext.resources.getText(R.string.added_to_list)
            holder.shoppingCount!!.visibility = View.VISIBLE
            holder.checkText!!.isAllCaps = true
            holder.checkLayout!!.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.productTileButtonSelectedBackgroundColor)
            )
            holder.checkBox!!.setButtonDrawable(R.drawable.ic_tick)
            holder.checkText?.setTextColor(ContextCompat.getColor(mContext, R.color.productTileButtonSelectedTextColor))
        } else {
            // Clears the disabled state and tick that a recycled row may still hold from a product
            // that was on the list.
            holder.checkBox!!.setButtonDrawable(R.drawable.search_result_list_check_box)
            holder.checkLayout!!.isEnabled = true
            holder.checkBox!!.isEnabled = true
            holder.checkText!!.isEnabled = true
            holder.checkText!!.text = mContext.resources.getText(R.string.add_to_list)
            holder.shoppingCount!!.visibility = View.GONE
            holder.checkText!!.isAllCaps = true
            holder.checkLayout!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.productTilesButtonBackgroundColor))
            holder.checkBox!!.setButtonDrawable(R.drawable.ic_add_to_list)
            holder.checkText?.setTextColor(ContextCompat.getColor(mContext, R.color.productTilesButtonTextColor))
        }
    }

}
