/*
 * Every public notifier hands show a message, an icon and a background colour: a tick on
 * successColor for success, a remove icon on errorColor for errors. show picks a parent and
 * inflates a banner from notify_base_view with one notify_item_base row inside. It removes any
 * fl_click_shield view already in that parent before adding the banner. Removal is posted on the
 * banner itself after DISPLAY_TIME.
 */
package com.weldevik.harvestmarket.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.dialogs.ToastResponse

/**
 * In-app notices: a banner in the screen's notify header (fl_notify_header), or at the top of the
 * activity's content when no header is given. Each banner removes itself after DISPLAY_TIME.
 */
object NotifyUser {

    /**
     * Milliseconds, as postDelayed takes them.
     */
    private const val DISPLAY_TIME = 3000L

    fun notifySuccess(context: Context?, message: String?, notifyHeader: ViewGroup?) {
        show(context, message, R.drawable.ic_tick_fill, R.color.successColor, notifyHeader)
    }

    fun notifyError(context: Context?, message: String?, notifyHeader: ViewGroup?) {
        show(context, message, R.drawable.ic_remove, R.color.errorColor, notifyHeader)
    }

    fun notifyShopping(context: Context?, notifyHeader: ViewGroup?) {
        // With a null context the message is null too, and show returns without any notice.
        notifySuccess(context, context?.getString(R.string.added_to_shopping_list), notifyHeader)
    }

    fun notifyWatchlist(context: Context?, notifyHeader: ViewGroup?) {
        notifySuccess(context, context?.getString(R.string.added_to_favorites), notifyHeader)
    }

    fun notifyAccessGranted(context: Context?, notifyHeader: ViewGroup?) {
        notifySuccess(context, context?.getString(R.string.access_granted), notifyHeader)
    }

    fun notifyInternetAvailable(context: Context?, notifyHeader: ViewGroup?) {
        notifySuccess(context, context?.getString(R.string.internet_available), notifyHeader)
    }

    fun notifyInternetUnavailable(context: Context?, notifyHeader: ViewGroup?) {
        notifyError(context, context?.getString(R.string.internet_unavailable), notifyHeader)
    }

    fun notifySomethingWrong(context: Context?, notifyHeader: ViewGroup?) {
        notifyError(context, context?.getString(R.string.something_went_wrong), notifyHeader)
    }

    /**
     * Without a header or an activity the notice falls back to a toast. The banner is added on the
     * parent's thread, so callers may notify from any thread.
     */
    private fun show(context: Context?, message: String?, icon: Int, color: Int, notifyHeader: ViewGroup?) {
        // Nothing is shown for a null context or a null or empty message.
        if (context == null || message.isNullOrEmpty()) return
        // An explicit header takes precedence, and android.R.id.content is the activity's content
        // frame.
        val parent: ViewGroup? = notifyHeader ?: (context as? Activity)?.findViewById(android.R.id.content)
        if (parent == null) {
            ToastResponse.shortToast(message, context)
            return
        }
        parent.post {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated against the parent for its layout params but not attached, so the height
            // can be set before addView.
            val banner = inflater.inflate(R.layout.notify_base_view, parent, false)
            banner.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Attaching returns the container rather than the row, so the icon and text are looked
            // up inside the container.
            val item = inflater.inflate(
                R.layout.notify_item_base, banner.findViewById(R.id.ll_custom_notification_container), true
            )
            banner.findViewById<MaterialCardView>(R.id.mcv_notify_main)
                .setCardBackgroundColor(ContextCompat.getColor(context, color))
            item.findViewById<ImageView>(R.id.iv_notify_item_base).setImageResource(icon)
            item.findViewById<TextView>(R.id.tv_notify_item_base).apply {
                text = message
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // A newer notice replaces the one still showing in the same parent.
            parent.findViewById<View>(R.id.fl_click_shield)?.let { parent.removeView(it) }
            parent.addView(banner)
            banner.postDelayed({ parent.removeView(banner) }, DISPLAY_TIME)
        }
    }
}
