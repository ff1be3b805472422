package com.weldevik.harvestmarket.modules.coupon

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.modules.MainActivity

import java.util.ArrayList

/**
 * Drop-down list of category names. Each row is highlighted when its position equals
 * MainActivity.selectedDropDownPosition. Otherwise it shows its default text color and an arrow. A
 * tap on a row's container goes to the callback set through setOnClick, with the row's position
 * and name. Because binding reads the shared MainActivity value, selectedItem only rebinds the
 * given row. The highlight moves only when that static changes.
 */
class CouponCategoryCustomAdapter(
    val category: ArrayList<String>?,
    val context: Context
) : RecyclerView.Adapter<CouponCategoryCustomAdapter.CouponCategoryViewHolder>() {
    var callback: RecyclerviewCallbacks<String>? = null
    private var selectedItem = RecyclerView.NO_POSITION

    fun setOnClick(click: RecyclerviewCallbacks<String>) {
        callback = click
    }

    fun selectedItem(position: Int) {
        selectedItem = position
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCategoryViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.coupon_category_drop_down, parent, false)
        return CouponCategoryViewHolder(layout)
    }

    override fun getItemCount(): Int {
        // A null category list shows zero rows.
        return category?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponCategoryViewHolder, position: Int) {
        holder.textView.text = category?.get(position) ?: ""

        if (MainActivity.selectedDropDownPosition == position) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.dropDownSelectedTextColor))
            holder.iconArrow.visibility = View.GONE
        } else {
            // Holders are recycled, so the saved default colors are restored here. Otherwise a
            // reused row would keep the selected color.
            holder.textView.setTextColor(holder.defaultTextColors)
            holder.iconArrow.visibility = View.VISIBLE
        }
    }

    override fun getItemId(position: Int): Long {
        // Each row's id is simply its position.
        return position.toLong()
    }

    inner class CouponCategoryViewHolder(item: View) : RecyclerView.ViewHolder(
        item
    ) {
        private val mainContainer: LinearLayout
        val textView: AppCompatTextView
        val iconArrow: AppCompatImageView
        /**
         * Captured in init before any binding recolors the text, so it holds the layout's own
         * colors.
         */
        val defaultTextColors: ColorStateList

        private fun setClickListener(mainContainer: View) {
            mainContainer.setOnClickListener { view ->
                if (callback != null) {
                    // The position is read when the click happens rather than at bind time. The
                    // name is looked up from the same list at that position.
                    callback!!.onItemClick(view, absoluteAdapterPosition, category!![absoluteAdapterPosition])
                }
            }
        }

        init {
            textView = item.findViewById(R.id.tv_category_dropdown_text)
            defaultTextColors = textView.textColors
            iconArrow = item.findViewById(R.id.iv_arrow)
            mainContainer = item.findViewById(R.id.ll_category_main_container)
            setClickListener(mainContainer)
        }
    }

    interface RecyclerviewCallbacks<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
