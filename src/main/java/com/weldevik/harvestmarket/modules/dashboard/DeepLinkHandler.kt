/*
 * Turns a received deep-link string into an action and, for two actions, a target url, then starts
 * the matching screen. Parsing runs once in the constructor, so triggerAction only reads the
 * action and url fields it leaves behind. A "launchurl" action opens WebViewLoaderActivity and
 * "playvideo" opens ExoPlayerVideoViewActivity, each given the url as the "url" extra. Any other
 * string, including one that did not parse, is passed whole to the utils DeepLinkHandler.handle.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.harvestmarket.dialogs.ToastResponse
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.viewers.ExoPlayerVideoViewActivity
import com.weldevik.harvestmarket.viewers.WebViewLoaderActivity

class DeepLinkHandler(private val receivedUrl: String, private val activity: AppCompatActivity) {

    /**
     * Stays empty unless parseUrl finds a second ':', and an empty action sends triggerAction to
     * its fallback branch.
     */
    private var action: String = ""
    private var url: String? = null

    companion object {
        private const val TAG = "DeepLinkHandler"
    }

    init {
        // The contains check is case-sensitive, while the later action comparisons ignore case.
        if (receivedUrl.contains("launchurl") || receivedUrl.contains("playvideo")) parseUrl()
    }

    fun triggerAction(mainActivityInterface: MainActivityInterface?) {
        when {
            "launchurl".equals(action, ignoreCase = true) -> {
                val webIntent = Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
                webIntent.putExtra("url", url)
                activity.startActivity(webIntent)
            }
            "playvideo".equals(action, ignoreCase = true) -> {
                ToastResponse.longToast(
                    "Please wait opening video.....",
                    activity.applicationContext
                )
                val exoPlayerIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    Intent(activity.applicationContext, ExoPlayerVideoViewActivity::class.java)
                } else {
                    Intent(activity.applicationContext, ExoPlayerVideoViewActivity::class.java)
                }
                exoPlayerIntent.putExtra("url", url)
                activity.startActivity(exoPlayerIntent)
            }
            else -> {
                com.weldevik.harvestmarket.utils.DeepLinkHandler.handle(
                    receivedUrl,
                    activity,
                    mainActivityInterface,
                    null
                )
            }
        }
    }

    private fun parseDeepLink(): Array<String>? {
        return receivedUrl.split(":").toTypedArray()
    }

    /**
     * Example: for "x:playvideo:id:clip42:", firstIndex is 2, secondIndex is 12 and action is
     * "playvideo". thirdIndex is 15, and the trailing ':' is dropped, so url is "clip42".
     */
    private fun parseUrl() {

        val firstIndex = receivedUrl.indexOf(":") + 1
        val secondIndex = receivedUrl.indexOf(":", firstIndex) + 1
        // Without a second ':', action and url keep their initial values.
        if (secondIndex == 0) return
        val thirdIndex = receivedUrl.indexOf(":", secondIndex) + 1

        // The action is the segment between the first and second ':'
        action = receivedUrl.substring(firstIndex, (secondIndex - 1))

        //This is for fetching last string to check for ':'
        val lastCharOfActionParam = receivedUrl.substring(receivedUrl.length - 1)

        if (action.equals("launchurl", ignoreCase = true) || action.equals("playvideo", ignoreCase = true)) {
            url = if (lastCharOfActionParam.equals(":", ignoreCase = true)) {
                // If the string holds no third ':', thirdIndex is 0, so url starts at the
                // beginning of the whole received string.
                receivedUrl.substring(thirdIndex, (receivedUrl.length) - 1)
            } else {
                receivedUrl.substring(thirdIndex)
            }
            Logger.i(TAG, "Url Parsed: $url")
        } else {
            Logger.i(TAG, "Action Parsed: $action")
        }

    }
}
