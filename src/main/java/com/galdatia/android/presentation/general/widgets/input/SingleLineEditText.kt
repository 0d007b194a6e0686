/*
 * Single-line edit field used inside FormField. Init styles it and installs one dispatcher that
 * runs an ordered list of editor action listeners until one returns true. setNextFocusField is the
 * only shown way to add to that list, and after init setOnEditorActionListener throws.
 */
package com.galdatia.android.presentation.general.widgets.input

import GeneratedResources.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class SingleLineEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {
    private val editorActionListeners = mutableListOf<TextView.OnEditorActionListener>()
    private var keyPreImeListener: ((keyCode: Int, event: KeyEvent) -> Boolean)? = null

    private var ready = false

    init {
        isSingleLine = true
        setBackgroundResource(R.drawable.edit_text_background)
        val v = Build.VERSION.SDK_INT
        setHintTextColor(if (v >= 23) resources.getColor(R.color.colorAccentLight, null) else resources.getColor(R.color.colorAccentLight))
        if (v >= 23) setTextAppearance(R.style.fontSecondary) else setTextAppearance(context, R.style.fontSecondary)
        setOnEditorActionListener { v, actionId, event ->
            dispatchEditorAction(v, actionId, event)
        }

        // Set last, so the internal call above passes the guard.
        ready = true
    }

    // Stops calling listeners once one of them has handled the action
    private fun dispatchEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent
    ) =
        editorActionListeners.toList().fold(false) { res, listener ->
            if (res) return@fold true
            // Runs over a copy of the list; an empty list yields false, which leaves default
            // handling in place.
            listener.onEditorAction(v, actionId, event)
        }

    private fun focusNextOnAction(nextFocusField: FormField, v: TextView, actionId: Int, event: KeyEvent): Boolean {
        var result = false
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT) {
            // Consuming next stops later listeners, so calling setNextFocusField twice adds a
            // second listener that never sees next.
            nextFocusField.requestFocus()
            result = true
        }
        return result
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // super runs only while keyPreImeListener is null, because invoke returns a non-null
        // Boolean.
        return keyPreImeListener?.invoke(keyCode, event) ?: super.onKeyPreIme(keyCode, event)
    }

    fun setNextFocusField(nextFocusField: FormField) {
        nextFocusForwardId = nextFocusField.id
        editorActionListeners += TextView.OnEditorActionListener { v, actionId, event -> focusNextOnAction(nextFocusField, v, actionId, event) }
    }

    override fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        if (ready) throw UnsupportedOperationException("Use addOnEditorActionListener instead")
        super.setOnEditorActionListener(l)
    }
}
