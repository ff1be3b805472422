/*
 * Shows product suggestions as list rows, each with an HTML-styled title, an optional section
 * header and a check box. Rows come from an internal list that setProducts fills. getCount,
 * getItem and getView all read that list. The product type given at construction decides how each
 * row is styled. Tapping a row or its box marks an unchecked item as checked, redraws the list and
 * tells the listener; an item that is already checked stays checked.
 */
package com.weldevik.harvestmarket.modules.search

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Filterable
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.DatabaseProductModel
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.variables.ProductType

class SearchSuggestionListAdapter(
    activity: Activity,
    private val productType: ProductType,
    listItemClickListener: SuggestionsListClickListener?
) : ArrayAdapter<DatabaseProductModel>(activity.applicationContext, 0),
    Filterable {
    /**
     * Backing list for count, items and views. The ArrayAdapter's own storage stays empty because
     * the superclass gets no objects.
     */
    private val databaseProducts = arrayListOf<DatabaseProductModel>()
    private val listClickListener = listItemClickListener

    interface SuggestionsListClickListener {
        fun onSuggestionItemClicked(feedData: DatabaseProductModel?, position: Int)
    }

    /**
     * With keepOld false the contents are replaced; with true the new products are appended. A
     * null list throws at the !!. No notifyDataSetChanged call is made here, so rows already on
     * screen refresh only on the next notify.
     */
    fun setProducts(product_s: ArrayList<DatabaseProductModel>?, keepOld: Boolean) {
        if (!keepOld) {
            databaseProducts.clear()
        }
        databaseProducts.addAll(product_s!!)
    }

    override fun getCount(): Int {
        return databaseProducts.size
    }

    override fun getItem(position: Int): DatabaseProductModel {
        return databaseProducts[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v: View? = convertView
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (v == null) {
            // A recycled convertView is reused as is. Only a missing one is inflated, with no
            // parent.
            v = inflater.inflate(R.layout.suggestions_list_item_layout, null)
        }
        val databaseProduct = databaseProducts[position]
        val feedItemTileTv = v!!.findViewById<TextView>(R.id.suggestions_list_item_title)
        val feedItemSectionNameTV = v.findViewById<TextView>(R.id.suggestions_list_item_section_name)
        val checkBox = v.findViewById<CheckBox>(R.id.suggestions_list_item_check_box)
        // titleOn decides whether this row carries the section header above it.
        if (databaseProduct.titleOn) {
            feedItemSectionNameTV.visibility = View.VISIBLE
            feedItemSectionNameTV.text = databaseProduct.section
        } else {
            feedItemSectionNameTV.visibility = View.GONE
        }
        checkBox.visibility = View.VISIBLE
        checkBox.isChecked = databaseProduct.isChecked
        var title = databaseProduct.name
        if (ProductType.GENERIC == productType) {
            // Append the price label only when it has content besides control/space characters
            if (databaseProduct.product?.priceLabel != null && databaseProduct.product?.priceLabel!!
                    .trim { it <= ' ' }.isNotEmpty()
            ) title =
                "$title  <font color=\"#BD10E0\">${databaseProduct.product?.priceLabel}</font>"
        }
        // ETL rows hide both the box and the section header, even when titleOn is set. The
        // category is appended after a line break as "In&nbsp;" plus the name, unless it is blank
        // or the text "null" in any case.
        if (ProductType.ETL_PRODUCT == productType) {
            checkBox.visibility = View.GONE
            feedItemSectionNameTV.visibility = View.GONE
            checkBox.isEnabled = false
            if (databaseProduct.product?.merchandiseCategoryName != null && databaseProduct.product?.merchandiseCategoryName!!
                    .trim { it <= ' ' }.isNotEmpty() && !databaseProduct.product?.merchandiseCategoryName.equals(
                    "null",
                    ignoreCase = true
                )
            ) title =
                "${ChangeCase.toTitleCase(title)}<br/>" +
                        "<font color=\"#000000\">In&nbsp;${ChangeCase.toTitleCase(databaseProduct.product?.merchandiseCategoryName)}</font>"
        }
        // Mode 0 is the legacy HTML mode, so the font and br tags render as colour and a line
        // break. A null name throws at the !!.
        feedItemTileTv.text = HtmlCompat.fromHtml(ChangeCase.toTitleCase(title!!), 0)
        // The row and its check box share one handler, so either tap has the same effect.
        v.setOnClickListener(View.OnClickListener {
            clicked(
                databaseProduct,
                position,
                checkBox
            )
        })
        checkBox.setOnClickListener {
            clicked(
                databaseProduct,
                position,
                checkBox
            )
        }
        return v
    }

    @Throws(IndexOutOfBoundsException::class)
    private fun clicked(
        databaseProduct: DatabaseProductModel,
        position: Int,
        checkBox: CheckBox,
    ) {
        // Only an unchecked item is flipped to checked, redrawn and reported to the listener. A
        // checked item never goes back to unchecked.
        if (!databaseProducts[position].isChecked) {
            databaseProducts[position].isChecked = !databaseProducts[position].isChecked
            notifyDataSetChanged()
            listClickListener?.onSuggestionItemClicked(databaseProduct, position)
        } else {
            // A tap on an already checked box toggles it off on screen, so it is forced back to
            // checked to match the model.
            checkBox.isChecked = true
            checkBox.isEnabled = true
        }
    }
}
