/*
 * EditText that forwards its text changes and the keyboard's search action to one optional
 * listener. The init block sets up the watcher and editor-action handler once for every
 * constructor, and both read queryListener at event time, so the listener can be set or swapped
 * afterwards.
 */
package com.weldevik.harvestmarket.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * Search box that reports each edit, and the keyboard's search action, to an
 * [OnSearchQueryListener].
 */
class WeldevikSearchView : AppCompatEditText {
    /**
     * While null, text changes and the search action are simply dropped.
     */
    private var queryListener: OnSearchQueryListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // IME_NULL is the value when no imeOptions were set, so the keyboard shows a search action
        // unless the layout chose another.
        if (imeOptions == EditorInfo.IME_NULL) imeOptions = EditorInfo.IME_ACTION_SEARCH
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Receives the whole current text on every change, including changes made with
                // setText.
                queryListener?.onQueryTextChange(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Reports the whole text once the edit is applied.
                queryListener?.afterTextChanged(s?.toString())
            }
        })
        // The search action is consumed only when the listener says it handled the query.
        setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_SEARCH && queryListener?.onQueryTextSubmit(text?.toString()) == true
        }
    }

    /**
     * Passing null detaches the listener.
     */
    fun setOnSearchQueryListener(listener: OnSearchQueryListener?) {
        queryListener = listener
    }

    interface OnSearchQueryListener {
        fun onQueryTextSubmit(query: String?): Boolean
        fun onQueryTextChange(newText: String?)
        fun afterTextChanged(newText: String?)
    }
}
