package com.weldevik.harvestmarket.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.storage.preferences.AppPreferences

object CommonUtility {

    /**
     * Saves the store hours under "storehours" for the store details, one comma-separated part per
     * line, e.g. "Mon-Sat 7 AM - 9 PM, Sun 8 AM - 8 PM" becomes two lines.
     */
    fun makeDateFormat(storeHours: String) {
        AppPreferences.save("storehours", storeHours.split(",").joinToString("\n") { it.trim() })
    }

    /**
     * The first visible item of a list laid out by a LinearLayoutManager (grids included), else 0.
     */
    fun getCurrentPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return 0
        return layoutManager.findFirstVisibleItemPosition()
    }
}
