/*
 * Shows a web page full-screen inside a dialog fragment, with a toolbar that closes the dialog or
 * offers share and open-in-browser actions. onCreateDialog builds a transparent, full-screen
 * Dialog that slides in. onCreateView inflates the binding, copies the "url" and "title" arguments
 * into fields, styles and wires the toolbar, then loads url into the WebView. The same url field
 * feeds both the loaded page and the popup actions. Toolbar icon taps go through onClick, which
 * either dismisses the dialog or opens the popup.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.databinding.WebViewActivityLayoutBinding
import com.weldevik.harvestmarket.logger.Logger

class HelpDialog : CoreDialogFragment(), View.OnClickListener {
    private val TAG = HelpDialog::class.java.simpleName
    private lateinit var helpBinding: WebViewActivityLayoutBinding


    /**
     * Starts as an empty string and is replaced only when the "url" argument is present, so the
     * field keeps its default without arguments.
     */
    private var url: String? = ""
    private var title: String? = ""

    /**
     * The two menu items are added without ids, so the listener tells them apart by comparing
     * titles, ignoring case, against the same string resources used to add them.
     */
    private fun showDropDown(view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.menu.add(resources.getString(R.string.share))
        popup.menu.add(resources.getString(R.string.open_in_browser))
        popup.setOnMenuItemClickListener { item ->
            if (item.title.toString()
                    .equals(requireContext().resources.getString(R.string.share), true)
            ) {
                // Sends the current url as plain text, with a fixed subject line, to whichever app
                // the user picks.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        url
                    )
                    putExtra(Intent.EXTRA_SUBJECT, "Checkout this Meadow Grocer link!")
                    type = "text/plain"
                }
                startActivity(sendIntent)
            }
            if (item.title.toString()
                    .equals(requireContext().resources.getString(R.string.open_in_browser), true)
            ) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // Returning false reports the click as not handled; the chosen activity has already
            // been started by then.
            false
        }
        popup.show()
    }


    private fun loadPage(url: String?) {
        Logger.i(TAG, "loadPage: $url")
        helpBinding.webViewLayoutView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The bar receives progress multiplied by 100, so a page at 40 sets 4000. At
                // exactly 100 the bar is hidden, and any other value shows it again.
                helpBinding.webViewActivityPb.progress = progress * 100
                if (progress == 100) {
                    helpBinding.webViewActivityPb.setVisibility(View.GONE)
                } else {
                    helpBinding.webViewActivityPb.setVisibility(View.VISIBLE)
                }
            }
        }

        // A plain WebViewClient makes link navigation load inside this WebView rather than being
        // handed to another app.
        helpBinding.webViewLayoutView.webViewClient = WebViewClient()
        helpBinding.webViewLayoutView.settings.javaScriptEnabled = true
        helpBinding.webViewLayoutView.settings.domStorageEnabled = true
        helpBinding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        helpBinding.webViewLayoutView.settings.blockNetworkImage = false
        helpBinding.webViewLayoutView.settings.loadWithOverviewMode = true
        helpBinding.webViewLayoutView.settings.useWideViewPort = true
        helpBinding.webViewLayoutView.settings.loadsImagesAutomatically = true
        // This second assignment replaces LOAD_DEFAULT set above, so pages come from the cache
        // when available and from the network otherwise.
        helpBinding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        helpBinding.webViewLayoutView.clearFormData()
        helpBinding.webViewLayoutView.clearHistory()
        helpBinding.webViewLayoutView.loadUrl(url!!)
    }

    /**
     * Must run after the binding is inflated and before loadPage, because it fills url, which
     * loadPage then opens. The cast requires the host activity to be an AppCompatActivity,
     * otherwise it throws.
     */
    private fun initViews() {

        if (arguments != null) {
            if (arguments?.getString("url") != null)
                url = arguments?.getString("url")

            if (arguments?.getString("title") != null)
                title = arguments?.getString("title")
        }

        (activity as AppCompatActivity).setSupportActionBar(helpBinding.globalToolbarLayoutInclude.globalToolbar)
        helpBinding.globalToolbarLayoutInclude.globalToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        helpBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.visibility = View.VISIBLE

        helpBinding.globalToolbarLayoutInclude.globalToolbarTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.textPrimary
            )
        )
        helpBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        helpBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setImageResource(R.drawable.ic_menu_dots_v)

    }

    /**
     * Both icons share this fragment as their listener; onClick separates them by view id.
     */
    private fun onClickListener() {
        helpBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setOnClickListener(this)
        helpBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without being attached to the container. The calls that follow must
        // keep this order, since loadPage reads the url that initViews sets.
        helpBinding = WebViewActivityLayoutBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()
        loadPage(url)
        return helpBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty LinearLayout set to MATCH_PARENT serves as the dialog's initial content.
        val customLayout = LinearLayout(activity as Context)
        customLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialogTheme: Int = R.style.MyDialog
        val alertDialog: Dialog = Dialog(requireActivity(), dialogTheme)
        alertDialog.setContentView(customLayout)

        // The transparent background and MATCH_PARENT window size let the content fill the whole
        // screen, with no dialog frame showing.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        alertDialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return alertDialog
    }

    /**
     * Clicks from any view other than the two toolbar icons match no branch and do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.global_toolbar_start_icon -> {
                dismiss()
            }
            R.id.global_toolbar_end_icon -> {
                showDropDown(view)
            }

        }
    }


}
