/*
 * Shows a web page inside the fragment, or an inline message page when no usable url is given.
 * newInstance stores the url and optional message as arguments. Once onCreateView has set up the
 * binding, onViewCreated reads those arguments, picks the message to show, turns the loader on and
 * calls loadWeb. loadWeb configures the WebView, installs a client that turns the loader off, then
 * either loads the cleaned url or renders the message as HTML. If the url key is missing, the user
 * is notified and nothing is loaded.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.WebViewLayoutBinding
import com.weldevik.harvestmarket.utils.NotifyUser

/**
 * Instances come from newInstance, which passes the url and optional message as fragment
 * arguments, so a restored instance keeps them.
 */
class WebDetailsFragment : WeldevikFragment() {

    private lateinit var binding: WebViewLayoutBinding
    /**
     * Set in onViewCreated before loadWeb runs, and shown only when the url is null or empty.
     */
    private var errorMessage: String? = ""

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWeb(url: String?) {
        binding.webViewLayoutView.setInitialScale(1)
        binding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webViewLayoutView.settings.blockNetworkImage = false
        binding.webViewLayoutView.settings.loadsImagesAutomatically = true
        binding.webViewLayoutView.settings.setGeolocationEnabled(false)
        binding.webViewLayoutView.settings.setNeedInitialFocus(false)
        binding.webViewLayoutView.settings.javaScriptEnabled = true
        binding.webViewLayoutView.settings.domStorageEnabled = true
        binding.webViewLayoutView.settings.useWideViewPort = true
        binding.webViewLayoutView.settings.loadWithOverviewMode = true
        binding.webViewLayoutView.settings.builtInZoomControls = true
        // Both callbacks end the loader that onViewCreated turned on, so it stops on success and
        // on error alike.
        binding.webViewLayoutView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.loaderOn = false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                binding.loaderOn = false
            }
        }

        // A null or empty url shows the message page instead; that page also finishes loading, so
        // the loader still turns off.
        if (url != null && url.isNotEmpty()) {
            // Collapse doubled slashes, except the one following "http:" or "https:"
            val regExpUrl = url.replace("(?<!https?:)//".toRegex(), "/")
            // For example, a url ending in host//a//b is loaded as host/a/b, while the two slashes
            // after https: stay.
            binding.webViewLayoutView.loadUrl(regExpUrl)
        } else {
            val html = "<html><body>$errorMessage</body</html>"
            binding.webViewLayoutView.loadData(html, "text/html", "UTF-8")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebViewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always puts the url key, even for a null url, so this branch runs for every
        // instance it builds; a null url then reaches loadWeb and shows the message.
        if (arguments != null && requireArguments().containsKey("url")) {
            binding.loaderOn = true

            errorMessage = if (arguments != null && arguments!!.containsKey("message"))
                requireArguments().getString("message")
            else
                requireActivity().getString(R.string.web_page_unavailable)

            loadWeb(requireArguments().getString("url"))
        } else {
            NotifyUser.notifySomethingWrong(requireActivity(), null)
        }
    }

    companion object {
        private val TAG: String = "WebDetailsFragment"

        /**
         * Converts dp to pixels and truncates the result: 10 dp at density 2.75 gives 27.5, which
         * is returned as 27.
         */
        fun dp2px(context: Context, dpVal: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.resources.displayMetrics
            ).toInt()
        }

        fun newInstance(url: String?, errorMessage: String?): WebDetailsFragment {
            val fragment = WebDetailsFragment()
            val args = Bundle()
            args.putString("url", url)
            // Leaving the message key out makes onViewCreated fall back to the
            // web_page_unavailable string.
            if (errorMessage != null)
                args.putString("message", errorMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
