package com.weldevik.harvestmarket.callbacks

import android.view.View

/*
    Handle single data available data at list viewholder
 */
interface ListItemClicked {
    //Item click listener to return a single data on which user click for further use
    fun onItemClicked(obj: Any?, view: View, position: Int)
}
