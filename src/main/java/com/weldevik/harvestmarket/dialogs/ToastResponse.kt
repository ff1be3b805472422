/*
 * Companion helpers that show a short or long Toast for a nullable message and context.
 */
package com.weldevik.harvestmarket.dialogs

import android.content.Context
import android.widget.Toast

class ToastResponse {
    companion object {
        fun shortToast(message: String?, context: Context?) {
            // Only shortToast catches a RuntimeException from makeText or show and prints its
            // trace; longToast lets it propagate to the caller.
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        fun longToast(message: String?, context: Context?) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
