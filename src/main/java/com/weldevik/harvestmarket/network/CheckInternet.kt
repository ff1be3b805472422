/*
 * Reports whether the device is online by delegating to ConnectivityReceiver.isConnected.
 */
package com.weldevik.harvestmarket.network

import android.content.Context

object CheckInternet {
    fun check(context: Context): Boolean {
        return ConnectivityReceiver.isConnected(context)
    }
}
