/*
 * Shows one web page under the shared toolbar. onCreate inflates the layout through data binding,
 * fills the toolbar from the intent extras, turns on JavaScript and DOM storage, attaches the two
 * clients, then loads the url extra. The chrome client drives the progress bar while a page loads,
 * and the back key walks the web view's history before it leaves the screen.
 */
package com.weldevik.harvestmarket.viewers

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.WebViewActivityLayoutBinding

/**
 * Shows the page at the "url" extra under a toolbar with the optional "title" extra. Back goes
 * back in the page history first, then closes the screen.
 */
class WebViewLoaderActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before anything reads it. onBackPressed and the progress callback both
     * reach the web view and the bar through it.
     */
    private lateinit var binding: WebViewActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.web_view_activity_layout)
        // A missing title extra gives an empty toolbar title rather than null.
        binding.globalToolbarLayoutInclude.globalToolbarTitle.text = intent.getStringExtra("title") ?: ""
        binding.globalToolbarLayoutInclude.globalToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        binding.globalToolbarLayoutInclude.globalToolbarStartIcon.setOnClickListener { finish() }

        val webView = binding.webViewLayoutView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar's maximum is 10000, the page's progress goes to 100.
                binding.webViewActivityPb.progress = newProgress * 100
                // Any value below 100 shows the bar, so a new navigation brings it back. For
                // example, 40 shows it and sets it to 4000. Reaching 100 hides it.
                binding.webViewActivityPb.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back falls through to the activity, which closes the screen, only when the web view has
        // no earlier page.
        if (binding.webViewLayoutView.canGoBack()) binding.webViewLayoutView.goBack() else super.onBackPressed()
    }
}
