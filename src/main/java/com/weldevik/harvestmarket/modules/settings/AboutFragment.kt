/*
 * Shows an about screen with the app's version name and code, plus a web view that loads a
 * retailer terms URL fetched through AppResourceViewModel, or a fallback HTML message when no URL
 * is available. onAttach keeps the host as both MainActivityInterface and Activity, onCreateView
 * builds the binding and version text, and onViewCreated turns the loader on when online and picks
 * the fallback message. Each onResume sets the toolbar, tracks the screen and requests the terms;
 * the observer saves the path in AppPreferences and calls loadWeb, and the web client hides the
 * loader when the page finishes or fails. Four taps on the version text within a two-second window
 * show a secret toast.
 */
package com.weldevik.harvestmarket.modules.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.AppResourceViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.AboutLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.variables.OneLiners

class AboutFragment : WeldevikFragment(), View.OnClickListener {
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: AboutLayoutBinding
    private val simpleName = AboutFragment::class.java.simpleName
    private var retailerTermsPath: String? = null
    /**
     * HTML body shown when no URL is available; after onViewCreated it holds either the "message"
     * argument or the web_page_unavailable string, never an empty value.
     */
    private var errorMessage = ""

    /**
     * Taps counted toward the secret toast; secretMessageOn is true while a two-second reset timer
     * is pending.
     */
    private var clickCount = 0
    private var secretMessageOn = false

    companion object {
        fun newInstance() = AboutFragment()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWeb(url: String?) {
        // WebView settings and loads must run on the UI thread, so the whole setup is posted
        // there.
        localActivityContext.runOnUiThread {
            val webSettings = binding.webViewLayoutView.settings
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webSettings.javaScriptEnabled = true
            webSettings.allowContentAccess = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            // Starts at 50 percent scale, combined with overview mode and wide viewport for
            // zoomable wide pages.
            binding.webViewLayoutView.setInitialScale(50)
            binding.webViewLayoutView.webViewClient = WebDetailsViewClient()
            binding.webViewLayoutView.isClickable = true

            if (url != null && url.isNotEmpty()) {
                // collapse duplicate slashes in the path, keeping the scheme separator
                val finalUrl = url.replace("(?<!https?:)//".toRegex(), "/")
                binding.webViewLayoutView.loadUrl(finalUrl)
            } else {
                // The message is placed into the HTML body as is.
                val htmlData = "<html><body>$errorMessage</body></html>"
                binding.webViewLayoutView.loadData(htmlData, "text/html", "UTF-8")
            }
        }
    }

    private inner class WebDetailsViewClient : WebViewClient() {
        override fun onPageFinished(view: android.webkit.WebView, url: String) {
            super.onPageFinished(view, url)
            // Hides the loader turned on in onViewCreated.
            binding.loaderOn = false
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            binding.loaderOn = false
        }
    }

    private fun getTerms() {
        val application = localActivityContext.application
        val agreementConditionsViewModelFactory = AppResourceViewModel.Factory(application)
        // The provider is scoped to this fragment, so later onResume calls get the same view model
        // instance while still starting a new request.
        val appResourceViewModel: AppResourceViewModel =
            ViewModelProvider(this, agreementConditionsViewModelFactory).get(
                AppResourceViewModel::class.java
            )
        appResourceViewModel.appAgreementConditionVmProcess()
        observeViewModelSetConditions(appResourceViewModel)
    }

    private fun observeViewModelSetConditions(appResourceViewModel: AppResourceViewModel) {
        // binding.lifecycleOwner is set to this fragment in onCreateView, so the cast holds and
        // the observer follows this fragment's lifecycle.
        appResourceViewModel.observable.observe(binding.lifecycleOwner as AboutFragment) { result ->
            result?.let {
                if (result.isSuccessful) {
                    val responseJsonObject = result.data!!
                    if (responseJsonObject.has("appAgreement")) {
                        // Reads appAgreement.retailerTermsPath as a string and stores it in
                        // preferences under "appAgreement" before loading it.
                        retailerTermsPath = responseJsonObject.getAsJsonObject("appAgreement")["retailerTermsPath"].asString
                        AppPreferences.save("appAgreement", retailerTermsPath)
                        loadWeb(retailerTermsPath)
                    }
                } else {
                    // A failed result only hides the loader; nothing is loaded into the web view.
                    binding.loaderOn = false
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun getVersionInfo() {
        try {
            // API 33 and above use the PackageInfoFlags overload; older levels use the deprecated
            // int overload, hence the suppression.
            val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
                localActivityContext.packageManager.getPackageInfo(
                    localActivityContext.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                localActivityContext.packageManager.getPackageInfo(localActivityContext.packageName, 0)
            }

            val appVersion = packageInfo.versionName
            // From API 28 the long code is used and cut to Int; e.g. versionName "1.2.0" and code
            // 42 give the text app_version, a newline, then "1.2.0 (42)".
            val appCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }

            val aboutVersionPage = String.format(
                "%s\n%s",
                localActivityContext.resources.getString(R.string.app_version),
                "$appVersion ($appCode)"
            )
            binding.aboutAppVersion.text = aboutVersionPage

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or these casts throw
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = AboutLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.aboutAppVersion.setOnClickListener(this)
        getVersionInfo()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // The loader is shown only when online; offline, no spinner appears.
        if (CheckInternet.check(localContext)) {
            binding.loaderOn = true
        }

        // A "message" argument wins; if it is empty, the next line falls back to
        // web_page_unavailable.
        errorMessage = if (bundle != null && bundle.containsKey("message")) {
            bundle.getString("message")!!
        } else {
            localActivityContext.getString(R.string.web_page_unavailable)
        }
        if (TextUtils.isEmpty(errorMessage)) errorMessage = localActivityContext.getString(R.string.web_page_unavailable)
    }


    override fun onResume() {
        super.onResume()
        // The title is the about string in title case, while the subtitle keeps it unchanged.
        val title = ChangeCase.toTitleCase(localContext.resources.getString(R.string.about))
        val sub = localContext.resources.getString(R.string.about)
        mainActivityInterface.setToolbar(title, sub, true)
        trackScreenView("About", simpleName)
        // Terms are requested again on every resume.
        getTerms()

        //reset click count
        clickCount = 0
        secretMessageOn = false
    }

    override fun onClick(v: View?) {
        try{
            // A null view throws here and lands in the catch below.
            if (v!!.id == R.id.about_app_version) {
                // Only the first tap of a window arms the timer that clears both fields after 2000
                // ms.
                if(!secretMessageOn){
                    secretMessageOn = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        secretMessageOn = false
                        clickCount = 0
                    }, 2000)
                }

                // Taps within the window count 1, 2, 3, 4; at 4 the toast shows and the count
                // returns to 0, while the timer armed earlier still fires and clears the fields
                // again.
                clickCount++
                if(clickCount >= 4){
                    OneLiners.showSecretToast()
                    secretMessageOn = false
                    clickCount = 0
                }
                // Logs the count and flag at error level on every tap.
                Logger.e(simpleName, "onClick: $clickCount => $secretMessageOn")
            }
        }catch (e: Exception){
            Logger.e(simpleName, "Exception: ${e.message}")
            e.printStackTrace()
        }
    }
}
