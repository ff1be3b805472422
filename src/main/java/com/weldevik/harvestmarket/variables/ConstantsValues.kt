/*
 * Gathers numeric settings, status and error codes, and one shared date formatter as constants in
 * an interface's companion object, read as ConstantsValues.NAME. Values written with an L suffix
 * are Long and the rest are Int, so callers must use the matching type.
 */
package com.weldevik.harvestmarket.variables

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("ConstantLocale")
interface ConstantsValues {

    companion object {

        const val LIMIT = 30

        const val CIRCULAR_REVEAL_TIME = 1200
        /**
         * In SimpleDateFormat the letter S counts milliseconds, so six S letters print the
         * millisecond value zero-padded to six digits, with 45 becoming 000045.
         */
        val VERSION_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.ROOT)
        const val SIMILAR_SEARCH_LIMIT = 30
        const val LONG_SNACK_DELAY = 1000
        const val ERROR_EMAIL_ALREADY_REGISTER=33333
        const val AUTO_COMPLETE_DELAY = 250
        const val AUTO_DISMISS_CARD = 600L
        const val AUTO_INVISIBLE_SHOPPPING_LIST_INFO_FOOTER_DESCRIPTION = 20000L
        const val FLYER_BOTTOM_SHEET_LAUNCH_DELAY = 3000
        const val BACKGROUND_BLUR_RADIUS=20
        const val TRIGGER_AUTO_COMPLETE = 400
        const val TRIGGER_AUTO_COMPLETE_ONE_SEC = 1000
        const val SNACK_DELAY = 250
        const val REVIEW_DELAY = 60000
        const val STATUS_OK = 11111
        const val MEDIUM_SNACK_DELAY = 800
        const val UNKNOWN_ERROR = 11119
        const val AUTHENTICATION_ERROR = 11112
        const val DATABASE_ERROR = 11113
        const val NO_INTERNET = 10000
        const val BARCODE_SCANNING = 1001
        const val HTTP_STATUS_ERROR = 99999
        const val UNEXPECTED_ERROR = 99999
        const val LOADER_RUN = 50000L
    }
}
