/*
 * Rasterises a drawable resource, vector or not, into a new ARGB_8888 bitmap the size of the
 * drawable's intrinsic width and height, by drawing it through a Canvas backed by that bitmap.
 */
package com.weldevik.harvestmarket.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object BitmapOperations {

    /**
     * Draws the drawable at its intrinsic size; null when it is missing or has no size.
     */
    fun getBitmapOfVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw, or the drawable draws into empty bounds and the bitmap
        // stays blank.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
