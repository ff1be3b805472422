package com.weldevik.harvestmarket.modules.flyer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewpager.widget.PagerAdapter
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.FlyerModel
import com.weldevik.harvestmarket.models.ProductModel

/**
 * Pager of flyer pages, one web view per page showing the page image. The image is the page's
 * hotspot: a tap on it reaches the page's onItemClicked with the web view and a Bundle holding
 * action "storepromotiongroup" and the comma-separated promotion group ids of the products shown
 * for the page, or "0" when there are none.
 */
class FlyerPageAdapter(
    private val context: Context,
    private val flyers: ArrayList<FlyerModel>,
    private val page: FragmentFlyerPage
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.web_view_layout, collection, false)
        val webView = view.findViewById<WebView>(R.id.web_view_layout_view)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.webViewClient = FlyerPageWebView(position)
        // The image is wrapped in a link, so a tap on it comes back through shouldOverrideUrlLoading.
        val html = "<html><body style=\"margin:0\"><a href=\"hotspot://page\">" +
                "<img src=\"${flyers[position].mediaPath ?: ""}\" style=\"width:100%\"/></a></body></html>"
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        collection.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return flyers.size
    }

    private inner class FlyerPageWebView(private val position: Int) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // The bottom sheet carousel holds the products of the page on show.
            val groupIds = page.productCardListAdapter?.getProductLists()
                ?.mapNotNull { (it as? ProductModel)?.weeklyAdFlyer?.storePromotionGroupId }
                ?.filter { it > 0 }?.distinct() ?: emptyList()
            val hotspot = Bundle()
            hotspot.putString("action", "storepromotiongroup")
            hotspot.putString("storePromotionGroupId", if (groupIds.isEmpty()) "0" else groupIds.joinToString(","))
            page.onItemClicked(hotspot, view, position)
            // The web view never navigates away from the page image.
            return true
        }
    }
}
