package com.weldevik.harvestmarket.viewers

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.harvestmarket.BuildConfig
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.WebViewCallbacks
import com.weldevik.harvestmarket.utils.NotifyUser

/**
 * Keeps links out of the web view: app links (BuildConfig.DEEP_LINK_PREFIX) go to deepLink, other
 * links open in WebViewLoaderActivity. A page that fails to load is reported in notifyHeader.
 */
class WeldevikWebView(private val deepLink: WebViewCallbacks, private val activity: AppCompatActivity,
                      private val notifyHeader: ViewGroup?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.contains(BuildConfig.DEEP_LINK_PREFIX)) {
            deepLink.webViewDeepLink(url)
        } else {
            activity.startActivity(Intent(activity, WebViewLoaderActivity::class.java).putExtra("url", url))
        }
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            NotifyUser.notifyError(activity, activity.getString(R.string.web_page_unavailable), notifyHeader)
        }
    }
}
