package com.weldevik.harvestmarket.callbacks

import android.view.View
import java.util.ArrayList

/*
    Handle single data available data at list viewholder
 */
interface ListItemClickListener {
    //Item click listener to return a single data on which user click for further use
    fun onItemClicked(obj: Any?, view: View, position: Int)

    //When a query typed by user in search of a list
    fun <T> searchItemListener(searchList: ArrayList<T>)
}
