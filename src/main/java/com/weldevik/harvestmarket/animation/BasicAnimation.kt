/*
 * Builds a shake for any view: a sideways move sized in density-independent pixels and swung back
 * and forth by a cycle interpolator.
 */
package com.weldevik.harvestmarket.animation

import android.content.Context
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

object BasicAnimation {

    /**
     * One second of side-to-side shaking, 4 dp each way, five swings.
     */
    fun shake(context: Context): Animation {
        // Converts 4 dp to pixels, so at density 2.0 the offset is 8 px.
        val offset = 4 * context.resources.displayMetrics.density
        return TranslateAnimation(0f, offset, 0f, 0f).apply {
            duration = 1000
            interpolator = CycleInterpolator(5f)
        }
    }
}
