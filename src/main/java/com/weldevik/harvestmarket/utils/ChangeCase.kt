package com.weldevik.harvestmarket.utils

import java.util.Locale

object ChangeCase {

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, e.g.
     * "login or register" gives "Login Or Register". Null gives "".
     */
    fun toTitleCase(text: String?): String {
        if (text == null) return ""
        return text.split(" ").joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
    }
}
