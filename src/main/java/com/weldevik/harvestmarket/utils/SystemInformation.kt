package com.weldevik.harvestmarket.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Facts about the device the app runs on.
 */
object SystemInformation {

    /**
     * Screen width and height in pixels, in that order.
     */
    fun dimensions(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Whether the device supports Bluetooth Low Energy.
     */
    fun bleCapable(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }
}
