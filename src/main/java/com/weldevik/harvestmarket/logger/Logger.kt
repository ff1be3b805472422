package com.weldevik.harvestmarket.logger

import android.util.Log

/**
 * Writes to logcat through android.util.Log. A null message is logged as "null".
 */
object Logger {
    fun d(tag: String?, value: String?) {
        Log.d(tag, value.toString())
    }

    fun e(tag: String?, value: String?) {
        Log.e(tag, value.toString())
    }

    fun i(tag: String?, value: String?) {
        Log.i(tag, value.toString())
    }
}
