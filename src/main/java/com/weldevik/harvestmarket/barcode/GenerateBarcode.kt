package com.weldevik.harvestmarket.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

object GenerateBarcode {

    /**
     * Draws text as a barcode of barcodeType, one of the names in BuildConfig.BARCODE_SUPPORTED
     * (case ignored). Null for any other type, or when the text cannot be written in that format
     * (for example letters in a UPC_A).
     */
    fun generate(text: String, barcodeType: String, width: Int, height: Int): Bitmap? {
        val format = when (barcodeType.trim().lowercase()) {
            "pdf 417" -> BarcodeFormat.PDF_417
            "aztec" -> BarcodeFormat.AZTEC
            "qr" -> BarcodeFormat.QR_CODE
            "code 128" -> BarcodeFormat.CODE_128
            "upc_a" -> BarcodeFormat.UPC_A
            "ean_13" -> BarcodeFormat.EAN_13
            "code 39" -> BarcodeFormat.CODE_39
            else -> return null
        }
        return try {
            BarcodeEncoder().encodeBitmap(text, format, width, height)
        } catch (e: Exception) {
            null
        }
    }
}
