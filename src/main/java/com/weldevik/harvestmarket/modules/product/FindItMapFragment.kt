/*
 * Shows a web page in a WebView inside a fragment, taking the address from the "url" argument that
 * newInstance sets. When the argument is present, onCreateView turns the loader on and calls
 * loadWebView. When it is missing, onCreateView shows the error block through loadError instead.
 * The WebViewClient turns the loader off when the page finishes or its main frame fails.
 */
package com.weldevik.harvestmarket.modules.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.FragmentFindItMapBinding

class FindItMapFragment : Fragment() {

    private lateinit var binding: FragmentFindItMapBinding
    private val simpleName = "FindItMapFragment"

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private fun loadWebView(urlData: String) {
        // A 1 percent initial scale, together with the wide viewport and overview mode, opens the
        // page zoomed out to its full width.
        binding.wvWebView.setInitialScale(1)

        // With no cache, each open fetches the page again.
        binding.wvWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvWebView.settings.blockNetworkImage = false
        binding.wvWebView.settings.loadsImagesAutomatically = true
        // Location access is off for the page, while JavaScript and DOM storage, set below, are
        // on.
        binding.wvWebView.settings.setGeolocationEnabled(false)

        binding.wvWebView.settings.setNeedInitialFocus(false)
        binding.wvWebView.settings.javaScriptEnabled = true
        binding.wvWebView.settings.domStorageEnabled = true
        binding.wvWebView.settings.useWideViewPort = true

        binding.wvWebView.settings.loadWithOverviewMode = true

        // Pinch zoom is on, so the zoomed-out page can be enlarged.
        binding.wvWebView.settings.builtInZoomControls = true

        binding.wvWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                binding.loaderOn = false
            }

            // This is also called for failing subresources; only a main frame error ends the loader.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                if (request.isForMainFrame) {
                    binding.loaderOn = false
                }
            }
        }

        //Load URL
        binding.wvWebView.loadUrl(urlData)
        // The page view is shown and the error block hidden before any load result arrives.
        binding.wvWebView.visibility = View.VISIBLE

        binding.errorContainer.globalBasicErrorContent.visibility = View.GONE
    }

    private fun loadError() {
        // The error block shows only the generic text, with its icon hidden. The loader is not
        // turned on along this path.
        binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        binding.errorContainer.globalBasicErrorText.text = localContext.resources.getString(R.string.something_went_wrong)
        binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
        binding.wvWebView.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = FragmentFindItMapBinding.inflate(inflater, container, false)

        // A missing argument, such as when the fragment is built without newInstance, leads to the
        // error block.
        val urlData: String? = this.arguments?.getString("url")

        if(urlData != null) {
            //Loader On

            binding.loaderOn = true

            loadWebView(urlData)
        } else {
            loadError()
        }

        return binding.root
    }

    companion object {
        fun newInstance(urlData: String): FindItMapFragment =
            FindItMapFragment().apply {
                arguments = Bundle().apply {
                    putString("url", urlData)
                }
            }
    }
}
