/*
 * Sets up the help screen in three steps: onAttach keeps the host activity as
 * MainActivityInterface and as the context, onCreateView loads the page, and onResume sets the
 * toolbar and records the visit. onAttach must run first, because both later steps read the
 * lateinit fields it sets.
 */
package com.weldevik.harvestmarket.modules.help

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.HelpFragmentLayoutBinding
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.ConfigurationOperations

/**
 * Shows the support page named by the white label config's supportUrl in the web view.
 */
class HelpFragment : WeldevikFragment() {
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var binding: HelpFragmentLayoutBinding
    private val simpleName = HelpFragment::class.java.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host activity does not implement
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HelpFragmentLayoutBinding.inflate(inflater, container, false)
        // Pages that run scripts or use web storage need both switches on; the
        // SetJavaScriptEnabled lint warning is suppressed on the method for this line.
        binding.webViewLayoutView.settings.javaScriptEnabled = true
        binding.webViewLayoutView.settings.domStorageEnabled = true
        // Links open inside the web view instead of an outside browser.
        binding.webViewLayoutView.webViewClient = WebViewClient()
        // loadUrl takes a non-null String, so a missing supportUrl is replaced before the call.
        binding.webViewLayoutView.loadUrl(ConfigurationOperations.whiteLabelConfig(localContext).supportUrl ?: "")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val help = localContext.resources.getString(R.string.help)
        // This runs on each resume, so the title is put back whenever the screen returns to the
        // front.
        mainActivityInterface.setToolbar(ChangeCase.toTitleCase(help), help, true)
        // This is called on each resume, so every return to the screen counts as a new view.
        trackScreenView("Help", simpleName)
    }
}
