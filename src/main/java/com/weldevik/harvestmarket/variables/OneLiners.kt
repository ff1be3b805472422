/*
 * Shows a long toast with a randomly chosen line from a fixed array of quips, with the message
 * text centred, using the application context from `BaseApplication.instance`. Any `Exception`
 * thrown while building or showing the toast is caught here, logged under the "OneLiners" tag and
 * printed, so it never reaches the caller.
 */
package com.weldevik.harvestmarket.variables

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.logger.Logger
import java.util.Random

object OneLiners {

    private val oneLiners = arrayOf(":-)", ":-o", "“Is there more to life than shopping?” -Amanda Ford",
        "“If men liked shopping, they’d call it research.” -Cynthia Nelms", "The other line moves faster.  -Etorre's Observation",
        "I always say shopping is cheaper than a psychiatrist -Tammy Faye Bakker")

    /**
     * Builds a fresh `Random` on every call; `nextInt(maxLimit)` returns 0 up to `maxLimit - 1`,
     * so with the six quips the index is 0 to 5 and always in range.
     */
    private fun getRandomNumber(maxLimit: Int): Int {
        return Random().nextInt(maxLimit)
    }

    fun showSecretToast() {
        try {
            // When the context comes back null, the `let` block is skipped and nothing is shown or
            // logged.
            BaseApplication.instance.getApplicationContext()?.let {
                val myToast = Toast.makeText(it , oneLiners[getRandomNumber(oneLiners.size)], Toast.LENGTH_LONG)
                // If view is null, the gravity is left as is and the toast is still shown.
                val view = myToast.view?.findViewById<TextView>(R.id.message)
                view?.gravity = Gravity.CENTER
                myToast.show()
            }
        } catch (e: Exception) {
            Logger.e("OneLiners", "Exception: " + e.message)
            e.printStackTrace()
        }
    }
}
