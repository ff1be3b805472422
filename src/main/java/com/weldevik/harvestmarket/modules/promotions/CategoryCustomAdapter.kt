/*
 * Supplies the rows of a spinner from a nullable list of category strings. getView builds the
 * collapsed display with the category's text, and getDropDownView builds each row of the open
 * list. The row whose position equals MainActivity.selectedDropDownPosition gets a highlight
 * colour and has its arrow hidden. Both methods inflate a new layout on every call and do not use
 * convertView.
 */
package com.weldevik.harvestmarket.modules.promotions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.modules.MainActivity

class CategoryCustomAdapter(
    val category: List<String>?,
    val context: Context
) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        // A null list reports zero rows, so the spinner never asks the other methods for a
        // position.
        return category?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        // The empty string is returned only when the whole list is null; a position outside the
        // list still throws.
        return category?.get(position) ?: ""
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view: View = View.inflate(context, R.layout.category_custom_adapter, null)
        val tvCategoryName: AppCompatTextView = view.findViewById(R.id.tv_category_name)
        tvCategoryName.text = category?.get(position)
        // Only the text view is returned, not the inflated root it was found in.
        return tvCategoryName
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        val view = View.inflate(context, R.layout.category_text_spinner_dropdown, null)
        val tvCategoryDropDownText = view.findViewById<AppCompatTextView>(R.id.tv_category_dropdown_text)
        val ivArrow = view.findViewById<AppCompatImageView>(R.id.iv_arrow)
        tvCategoryDropDownText.text = category?.get(position)
        // The shared static MainActivity.selectedDropDownPosition decides the highlight. Rows that
        // do not match keep the colours and arrow set in the layout.
        if(MainActivity.selectedDropDownPosition == position) {
            tvCategoryDropDownText.setTextColor(ContextCompat.getColor(context, R.color.dropDownSelectedTextColor))
            ivArrow.visibility = View.GONE
        }
        return view

    }
}
