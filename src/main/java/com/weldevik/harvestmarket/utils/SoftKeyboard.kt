package com.weldevik.harvestmarket.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object SoftKeyboard {

    /**
     * Hides the keyboard opened for the activity's focused view, or for its window when nothing
     * has focus.
     */
    fun hide(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hide(view, activity)
    }

    fun hide(view: View, context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(activity: Activity) {
        hide(activity)
    }

    /**
     * Focuses the view first, since the keyboard only opens for a focused view.
     */
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
