/*
 * Turns a permission request code into a user-facing message built from string resources. Each
 * code indexes requestStringArray at code − 1, so the array order must match the constants, which
 * is why the three location codes repeat the location label.
 */
package com.weldevik.harvestmarket.utils

import android.content.Context
import com.weldevik.harvestmarket.R

class RequestPermission {

    companion object {
        const val PERMISSION_REQUEST_CAMERA = 1
        const val ACCESS_COARSE_LOCATION = 2
        const val ACCESS_FINE_LOCATION = 3
        const val READ_PHONE_STATE = 4
        const val ACCESS_LOCATION = 5
        const val PERMISSION_REQUEST_CALENDAR = 6

        private val requestStringArray = intArrayOf(
            R.string.camera,
            R.string.location,
            R.string.location,
            R.string.phone_state,
            R.string.location,
            R.string.calendar
        )

        /**
         * Expects a code from 1 to 6, because any other value indexes outside the array and
         * throws.
         */
        fun requestString(context: Context, requestCode: Int): String {
            return context.resources.getString(
                requestStringArray[requestCode - 1]
            ) + " " + context.resources.getString(R.string.access_required)
        }

        fun accessRequest(context: Context, granted: Boolean, requestCode: Int): String {
            // Codes above 6 fall back to the plain granted or denied text, with no permission
            // label.
            return if (requestCode - 1 < requestStringArray.size)
                if (granted)
                    context.resources.getString(
                        requestStringArray[requestCode - 1]
                    ) + " " + context.resources.getString(R.string.access_granted)
                else
                    context.resources.getString(
                        requestStringArray[requestCode - 1]
                    ) + " " + context.resources.getString(R.string.access_denied)
            else
                if (granted)
                    context.resources.getString(R.string.access_granted)
                else
                    context.resources.getString(R.string.access_denied)
        }
    }

}
