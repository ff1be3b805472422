/*
 * Shows inbox messages in a full-screen dialog as swipeable pages, one per entry of the shared
 * InboxMessage.instance.messageList, and lets the user delete the current message. getInstance
 * stores the starting position and the callbacks in companion fields before the fragment is built.
 * onCreateView then creates the pager adapter (initViews) and wires the listeners
 * (onClickListener), which runs the first page selection by hand. Each page selection marks an
 * unread message as read through the API, lowers the unread count stored under saveKey, and
 * redraws the page dots and counters. A delete removes the entry from the shared list and either
 * rebuilds the adapter or dismisses when the list is empty; onDismiss reports `updated` to the
 * stored callbacks and then clears them.
 */
package com.weldevik.harvestmarket.modules.inbox

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.WebViewCallbacks
import com.weldevik.harvestmarket.databinding.InboxDetailsDialogFragmentLayoutBinding
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.tasks.InboxMessageTask
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.viewers.WeldevikWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.Objects

/**
 * Implements WebViewCallbacks so that each page's WeldevikWebView can report deep links back here;
 * webViewDeepLink forwards them to the callbacks given in getInstance.
 */
class InboxDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener, WebViewCallbacks {

    companion object {
        /**
         *
         * @param selectedPosition this is the position of item to open
         * @param webViewCallbacks this is webview callbacks to perform
         * @return InboxDetailsDialogFragment returns the instance of [InboxDetailsDialogFragment]
         */
        fun getInstance(selectedPosition: Int, webViewCallbacks: WebViewCallbacks): InboxDetailsDialogFragment {
            // The position and callbacks live in the companion rather than in fragment arguments,
            // so every instance reads the values from the most recent getInstance call.
            this.selectedPosition = selectedPosition
            callbacks = webViewCallbacks
            return InboxDetailsDialogFragment()
        }

        /**
         * Also rewritten by page changes and deletes, so after the first selection it tracks the
         * page currently shown.
         */
        private var selectedPosition: Int = 0
        private var callbacks: WebViewCallbacks? = null
    }

    /**
     * Assigned in onCreateView; every method that touches the views relies on onCreateView having
     * run first.
     */
    internal lateinit var inboxBinding: InboxDetailsDialogFragmentLayoutBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Replaced after each successful delete, because an adapter's page count is fixed when it is
     * built.
     */
    private var messagePageAdapter: MessagePageAdapter? = null
    /**
     * Becomes true as soon as any page is rendered, and is reset to false by webViewDeepLink;
     * onDismiss passes this value to the callbacks.
     */
    private var updated: Boolean = false
    private lateinit var localContext: Context
    private val simpleName = "InboxDetailsDialogFragment"
    /**
     * Stays empty until initViews reads R.string.inbox; it is the preference key for the stored
     * unread count.
     */
    private var saveKey: String = ""

    /**
     * [viewChangeListener] marks the selected message as read and updates the page counters and dots
     * */
    private val viewChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            /**
             * {@inheritDoc}
             */
            override fun onPageScrolled(
                arg0: Int, arg1: Float, arg2: Int
            ) {
            }

            /**
             * {@inheritDoc}
             */
            override fun onPageSelected(position: Int) {
                // Marks the message at this position as read only if it is currently unread, then
                // decrements the stored count with a floor of zero. Exceptions such as a null list
                // are printed and skipped, so the dots and counters below still update.
                selectedPosition = position
                try {
                    if (InboxMessage.instance.messageList!![selectedPosition].read == false) {
                        readMessageAPICall(position = selectedPosition)
                        //updating local object
                        InboxMessage.instance.messageList!![selectedPosition].read = true
                        // For example, a stored count of 3 becomes 2, while 0 stays 0. When the
                        // read call's response arrives, it stores the server's count under the
                        // same key through saveCount.
                        if (AppPreferences.getCount(saveKey) > 0) {
                            AppPreferences.save(saveKey, AppPreferences.getCount(saveKey) - 1)
                        } else {
                            AppPreferences.save(saveKey, 0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                addBottomDots(position)
                // Shows the current page 1-based over the total; for example, position 0 of 4
                // messages gives "1 / 4".
                inboxBinding.messageDetailsDialogLeftCount.text =
                    String.format("%s / %s", position + 1, InboxMessage.instance.messageList!!.size)
                // Shows the next page's number, except on the last page, where it repeats the
                // current one. With 4 messages, position 1 gives "3 / 4" and position 3 gives "4 /
                // 4".
                inboxBinding.messageDetailsDialogRightCount.text =
                    if (position == InboxMessage.instance.messageList!!.size - 1) {
                        String.format(
                            "%s / %s", position + 1, InboxMessage.instance.messageList!!.size
                        )
                    } else {
                        String.format(
                            "%s / %s", position + 2, InboxMessage.instance.messageList!!.size
                        )
                    }
            }

            /**
             * {@inheritDoc}
             */
            override fun onPageScrollStateChanged(arg0: Int) {
            }
        }

    /**
     * draws one dot per message and highlights the current page
     * */
    private fun addBottomDots(currentPage: Int) {
        // Rebuilds every dot on each call by clearing the container first. currentPage must be
        // less than the list size, or the highlight line throws.
        var PagerDots: Array<TextView?> = arrayOfNulls(InboxMessage.instance.messageList!!.size)
        inboxBinding.inboxDetailsDialogDots.removeAllViews()
        for (i in InboxMessage.instance.messageList!!.indices) {
            PagerDots[i] = TextView(activity)
            // An HTML bullet entity followed by a non-breaking space, parsed so that the TextView
            // shows the characters themselves.
            PagerDots[i]!!.text = HtmlCompat.fromHtml("&#8226;&nbsp;", HtmlCompat.FROM_HTML_MODE_LEGACY)
            PagerDots[i]!!.textSize = 35f
            PagerDots[i]!!.alpha = .6f
            PagerDots[i]!!.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.textPrimaryLight
                )
            )
            inboxBinding.inboxDetailsDialogDots.addView(PagerDots[i])
        }
        // With an empty list no dots are added, and this check skips the highlight.
        if (PagerDots.isNotEmpty()) {
            PagerDots[currentPage]!!.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.pagerDotColor
                )
            )
        }
    }

    /**
     * make sure to call this function to show progress on request
     * @param show boolean value to handle visibility
     * */
    private fun showLoader(show: Boolean) {
        // Besides toggling the loader, this blocks touches on the activity window until
        // showLoader(false) is called. onDismiss clears the same flag so that it is not left set
        // if the dialog closes mid-request.
        if (show) {
            inboxBinding.loaderOn = true
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            inboxBinding.loaderOn = false
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * perform attaching data to views
     * */
    private fun initViews() {
        // Preferences are initialised here, before the page listener first reads or writes the
        // count under saveKey.
        AppPreferences.initialize(requireActivity())
        inboxBinding.lifecycleOwner = this
        saveKey = requireActivity().resources.getString(R.string.inbox)

        try {
            // The adapter reads the list size when it is constructed; if that fails, the error is
            // printed and the pager is left without an adapter.
            messagePageAdapter = MessagePageAdapter()
            inboxBinding.inboxDetailsDialogPager.adapter = messagePageAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * perform on click listener events here
     * */
    private fun onClickListener() {
        // The listener is called by hand because setting currentItem to the page already shown,
        // such as 0, does not fire onPageSelected. That call marks the first page read and draws
        // the dots. If selectedPosition is non-zero, setting currentItem fires the listener again,
        // but the message is already marked read, so no second API call is made.
        inboxBinding.inboxDetailsDialogPager.addOnPageChangeListener(viewChangeListener)
        inboxBinding.messageDetailsDialogClose.setOnClickListener(this)
        inboxBinding.messageDetailsDialogMessageDelete.setOnClickListener(this)
        viewChangeListener.onPageSelected(selectedPosition)
        inboxBinding.inboxDetailsDialogPager.currentItem = selectedPosition

        // Only a downward swipe has an effect: onSwipeBottom dismisses the dialog.
        inboxBinding.inboxDetailsDialogMain.setOnTouchListener(
            OnSwipeTouchListener(context = BaseApplication.getInstance().applicationContext, swipeListener = this)
        )
    }

    /**
     * shows one page per inbox message
     * */
    inner class MessagePageAdapter : PagerAdapter() {

        /**
         * The count is taken once at construction, so a new adapter is needed after the list
         * shrinks; deleteMessage does this.
         */
        private val count = InboxMessage.instance.messageList!!.size
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = Objects.requireNonNull(inflater).inflate(R.layout.inbox_details_page_layout, container, false)
            val model = InboxMessage.instance.messageList!![position]
            val mediaImage = layout.findViewById<AppCompatImageView>(R.id.message_details_dialog_image)
            layout.findViewById<TextView>(R.id.message_details_dialog_subject).text = model.subject
            // The image is shown only when a media path exists; Glide caches the result on disk
            // and shows the placeholder while loading and on failure.
            if (model.getMediaPath() != null) {
                mediaImage.visibility = View.VISIBLE
                Glide.with(requireActivity().applicationContext).load(model.getMediaPath())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_product_placeholder)
                            .error(R.drawable.ic_product_placeholder)
                    ).into(mediaImage)
            } else {
                mediaImage.visibility = View.GONE
            }
            val webView = layout.findViewById<WebView>(R.id.web_view_layout_view)

            // These settings turn on zoom, fit the page to the screen width, and prefer cached
            // content over the network.
            webView.settings.builtInZoomControls = true
            webView.settings.blockNetworkImage = false
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            // This fragment is passed as the deep-link receiver, so links handled by the client
            // reach webViewDeepLink.
            webView.webViewClient = WeldevikWebView(
                deepLink = this@InboxDetailsDialogFragment,
                activity = requireActivity() as AppCompatActivity,
                notifyHeader = notifyHeader
            )
            // The message body is loaded as HTML text with no base URL.
            webView.loadDataWithBaseURL(null, model.message.toString(), "text/html", "utf-8", null)

            // Set for every page the pager builds, which includes the neighbouring pages a
            // ViewPager preloads, not just the one in view.
            updated = true

            container.addView(layout)
            return layout
        }

        /**
         * {@inheritDoc}
         */
        override fun getCount(): Int {
            return count
        }

        /**
         * {@inheritDoc}
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // A page is identified by the root view that instantiateItem returned.
            return view == obj
        }

        /**
         * {@inheritDoc}
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainActivityInterface, otherwise this cast throws a
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        inboxBinding = InboxDetailsDialogFragmentLayoutBinding.inflate(inflater, container, false)
        // Order matters: initViews installs the adapter before onClickListener sets currentItem
        // and runs the first selection.
        initViews()
        onClickListener()
        return inboxBinding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a dialog with an empty content view, a transparent background, full-screen size
        // and a slide animation; the fragment's own layout comes from onCreateView.
        val root = LinearLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * perform on click listener
     * */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.message_details_dialog_close -> {
                this.dismiss()
            }
            R.id.message_details_dialog_message_delete -> {
                try {
                    // Reads the page from the pager itself. The delete is sent only when the
                    // network is available; otherwise the tap does nothing.
                    selectedPosition = inboxBinding.inboxDetailsDialogPager.currentItem
                    var model = InboxMessage.instance.messageList!![selectedPosition]
                    if (networkOn(localContext)) {
                        showLoader(show = true)
                        deleteMessage(model.messageId.toString())
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * making reading message api call here
     * */
    private fun readMessageAPICall(position: Int) {
        // Runs only when the network is available. On a successful response with STATUS_OK, the
        // server's unread count replaces the stored one; for example,
        // {"messageCount":{"unreadCount":2}} stores "2". The loader is hidden and the badge
        // refreshed whatever the outcome, including a null response.
        if (networkOn(localContext)) {
            showLoader(true)
            InboxMessageTask.putReadMessageVM(
                requireActivity(),
                InboxMessage.instance.messageList!![position].messageId.toString(),
                "true"
            ).observable?.observe(inboxBinding.lifecycleOwner as InboxDetailsDialogFragment) { response ->
                if (response != null) {
                    if (response.isSuccessful() && response.statusCode == ConstantsValues.STATUS_OK) {
                        val dataObj = response.data!!
                        val unreadCountObject = dataObj.getAsJsonObject("messageCount")
                        val count = unreadCountObject.get("unreadCount").asInt
                        AppPreferences.saveCount(saveKey, count.toString())
                    }
                }
                showLoader(false)
                mainActivityInterface.updateCountOnMessageBadge(true)
            }
        }
    }

    /**
     * making delete message
     * @param msgId
     * */
    private fun deleteMessage(msgId: String) {
        // The loader is hidden as soon as any response arrives, before the outcome is checked.
        InboxMessageTask.deleteMessageVM(requireActivity(), msgId).observable?.observe(inboxBinding.lifecycleOwner as InboxDetailsDialogFragment) { response ->
            showLoader(false)
            if (response != null) {
                if (response.isSuccessful() && response.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(requireActivity(), response.message, notifyHeader)
                    val pagePosition = selectedPosition
                    // If the last message was deleted, the selection moves back one; otherwise it
                    // stays at the same index, which now holds the following message. With 3
                    // messages, deleting index 2 selects 1, and deleting index 1 keeps 1, which
                    // shows the former index 2. Deleting the only message gives -1, but the list
                    // is then empty and the dialog is dismissed.
                    selectedPosition = if (selectedPosition == (InboxMessage.instance.messageList!!.size - 1)) {
                        selectedPosition - 1
                    } else {
                        pagePosition
                    }
                    InboxMessage.instance.messageList!!.removeAt(pagePosition)
                    if (InboxMessage.instance.messageList != null && InboxMessage.instance.messageList!!.size > 0) {
                        // A new adapter is built because the old one's count still includes the
                        // deleted message.
                        messagePageAdapter = MessagePageAdapter()
                        inboxBinding.inboxDetailsDialogPager.adapter = messagePageAdapter
                        inboxBinding.inboxDetailsDialogPager.currentItem = selectedPosition
                        // Called by hand because the index may not change, so the message now at
                        // this index still gets marked read and the counters update.
                        viewChangeListener.onPageSelected(selectedPosition)
                        addBottomDots(inboxBinding.inboxDetailsDialogPager.currentItem)
                    } else {
                        this@InboxDetailsDialogFragment.dismiss()
                    }
                } else {
                    NotifyUser.notifyError(requireActivity(), response.message, notifyHeader)
                }
            }
            // The badge refreshes after every response, whether the delete succeeded or not.
            mainActivityInterface.updateCountOnMessageBadge(true)
        }
    }

    /**
     * reports to the callbacks whether a message was shown
     * */
    override fun onDismiss(dialog: DialogInterface) {
        // Reports whether any page was rendered. Clearing the callbacks afterwards keeps a later
        // dismiss from reporting to them again.
        callbacks?.onDialogDismissed(updated)
        callbacks = null
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDismiss(dialog)
    }

    /**
     * {@inheritDoc}
     */
    override fun onDialogDismissed(updated: Boolean) {
    }

    /**
     * {@inheritDoc}
     */
    override fun webViewDeepLink(deepLink: String) {
        // Acts only when callbacks are set. It resets updated before forwarding, so the report at
        // dismiss carries false unless another page is built afterwards.
        callbacks?.let {
            updated = false
            it.webViewDeepLink(deepLink)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onSwipeRight() {
    }

    /**
     * {@inheritDoc}
     */
    override fun onSwipeLeft() {
    }

    /**
     * {@inheritDoc}
     */
    override fun onSwipeTop() {
    }

    /**
     * {@inheritDoc}
     */
    override fun onSwipeBottom() {
        // A downward swipe on the main view closes the dialog, the same as the close button.
        dismiss()
    }
}
