/*
 * Tells one listener whether a network is connected each time a broadcast arrives. The listener
 * lives in the companion object and is shared by every receiver instance. isConnected gives the
 * same answer on demand.
 */
package com.weldevik.harvestmarket.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for CONNECTIVITY_ACTION; each broadcast tells the listener whether a network is
 * connected.
 */
class ConnectivityReceiver(listener: ConnectivityReceiverListener?) : BroadcastReceiver() {

    init {
        // Each construction overwrites the shared listener, so the newest listener gets every
        // later broadcast, and passing null silences them all.
        connectivityReceiverListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        connectivityReceiverListener?.onNetworkConnectionChanged(isConnected(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        fun isConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the left side is null, and null == true is false, so that
            // case counts as disconnected.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
