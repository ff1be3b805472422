/*
 * Writes a bitmap as a PNG named "<browseStoreId>.png" into the activity's cache directory,
 * replacing any earlier file for that id.
 */
package com.weldevik.harvestmarket.storage.local

import android.app.Activity
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object SaveImage {
    // Save image as PNG in the cache directory
    fun saveBitmap(image: Bitmap?, browseStoreId: Long, activity: Activity) {

        if (image == null) return

        val imageTitle = "$browseStoreId.png"
        val fileLocation = activity.cacheDir.absolutePath
        val wallpaperDirectory = File(fileLocation)
        // mkdirs runs only when the directory is missing; if it cannot be made, nothing is
        // written.
        if (wallpaperDirectory.exists() || wallpaperDirectory.mkdirs()) {
            val file = File(wallpaperDirectory, imageTitle)
            try {
                val stream: OutputStream = FileOutputStream(file)
                // Quality 100 has no effect for PNG, which is lossless.
                image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
