/*
 * Forwards product-list item clicks to the flyer page. It also switches between the vertical list
 * and an error text depending on how many items a list holds. It keeps no state of its own, and
 * every effect goes through the page's binding or its onItemClicked.
 */
package com.weldevik.harvestmarket.modules.flyer

import android.view.View

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClickListener

import java.util.ArrayList

class FragmentFlyerPageMyProductsListener(private val page: FragmentFlyerPage) : ListItemClickListener{
    /**
     * Interface to handle list item clicks
     */
    override fun onItemClicked(result: Any?, view: View, position: Int) {
        page.onItemClicked(result, view, position)
    }

    /**
     * Interface to handle onBindViewHolder event, When search results a size 0, display no records found.
     */
    override fun<T>searchItemListener(itemList: ArrayList<T>) {
        // Any item count above zero shows the list and hides the error text. Zero items hide the
        // list and show the no-record message.
        if (itemList != null && itemList.size  > 0) {
            page.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility=View.VISIBLE
            page.layoutBinding.tvFlyerPageError.visibility = View.GONE
        } else {
            page.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility=View.GONE
            page.layoutBinding.tvFlyerPageError.setText(R.string.no_record_found)
            page.layoutBinding.tvFlyerPageError.visibility =View.VISIBLE
        }
    }
}
