/*
 * Extends DialogDismiss with a callback that receives a deep link string.
 */
package com.weldevik.harvestmarket.callbacks

interface WebViewCallbacks: DialogDismiss {
    fun webViewDeepLink(deepLink: String)
}
