package com.weldevik.harvestmarket.utils

import android.content.res.Resources

object Conversions {

    /**
     * Pixels to density-independent pixels at the screen's density.
     */
    fun convertPixelsToDp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.density
    }
}
