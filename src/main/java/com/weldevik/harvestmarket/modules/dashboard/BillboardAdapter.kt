/*
 * Supplies ViewPager pages that each host a WebView showing one inner card's url. instantiateItem
 * inflates the page, tags the WebView with its position, enables JavaScript and wide-viewport
 * scaling, marks the card as urlWorking and loads its url; destroyItem only detaches the page.
 * Navigations inside a page go to an inner WebViewClient instead of the WebView. That client
 * records a billboard analytics event for the page's card url and hands the requested url to
 * DeepLinkHandler.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.DashboardModel
import com.weldevik.harvestmarket.modules.MainActivityInterface

class BillboardAdapter(
    private val activity: AppCompatActivity,
    private val mainActivityInterface: MainActivityInterface,
    private val feedDataArray: ArrayList<DashboardModel.InnerCard>?
) : PagerAdapter() {


    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view: ViewGroup =
            LayoutInflater.from(activity).inflate(R.layout.web_view_layout, collection, false) as ViewGroup
        try {
            val webView = view.findViewById<View>(R.id.web_view_layout_view) as WebView
            // The tag stores the page index, so the WebViewClient can find which card a navigation
            // came from.
            webView.tag = position
            webView.settings.useWideViewPort = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.javaScriptEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.isClickable = false
            webView.webViewClient = BillboardWebView()
            // With a null or empty list, the page is inflated and returned but never added to the
            // container.
            if (feedDataArray != null && feedDataArray.size>0) {
                val url = feedDataArray[position].url
                if (url != null) {
                    // urlWorking is set only when a url is present. With a null url the page is
                    // still added but nothing is loaded.
                    feedDataArray[position].urlWorking = true
                    webView.loadUrl(url)
                }
                collection.addView(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity check matches a page
     * to its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
       return feedDataArray?.size ?: 0
    }


    private val DEVICE_TYPE = "ANDROID"
    /**
     * Overwritten on each intercepted navigation with the card url of the source page. It falls
     * back to an empty string when the list or that url is null.
     */
    private var queryString = ""

    private inner class BillboardWebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {

            val url = request.url.toString()

            Logger.d("BillboardAdapter", "url: $url")
            queryString = feedDataArray?.let { it[view?.tag as Int]?.url ?: "" } ?: ""
            WeldevikFragment.setDataForBillboardAnalytics(
                activity,
                queryString,
                "billboard_activation",
                DEVICE_TYPE,
                "BillboardAdapter"
            )
            val deepLinkHandler = DeepLinkHandler(url, activity)
            deepLinkHandler.triggerAction(mainActivityInterface)

            // Returning true stops the WebView from following the link itself, so where the
            // navigation goes is left to the deep-link handler.
            return true
        }


    }
}
