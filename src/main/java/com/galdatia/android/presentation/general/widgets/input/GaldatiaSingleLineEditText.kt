/*
 * Single-line edit field that keeps an ordered list of editor action listeners, filled by the add
 * and set methods and run by one dispatcher installed in init. Listeners run in insertion order
 * until one returns true, so the order of calls decides which handlers see an action. A separate
 * pre-IME key handler, set by setBackKeyListener or setDoneListener, sees keys before the keyboard
 * does.
 */
package com.galdatia.android.presentation.general.widgets.input

import GeneratedResources.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class GaldatiaSingleLineEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {
    private val editorActionListeners = mutableListOf<TextView.OnEditorActionListener>()
    private var keyPreImeListener: ((keyCode: Int, event: KeyEvent) -> Boolean)? = null

    private var ready = false

    init {
        isSingleLine = true
        setBackgroundResource(android.R.color.transparent)
        includeFontPadding = false
        val v = Build.VERSION.SDK_INT
        setHintTextColor(if (v >= 23) resources.getColor(R.color.colorHint, null) else resources.getColor(R.color.colorHint))
        if (v >= 23) setTextAppearance(R.style.fontPrimarySingleLine) else setTextAppearance(
            context,
            R.style.fontPrimarySingleLine
        )
        setOnEditorActionListener { v, actionId, event -> dispatchEditorAction(v, actionId, event) }

        // Set last, so the internal setOnEditorActionListener call passes the guard below.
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
            // Runs over a copy of the list, so a listener may add others during dispatch; with no
            // listeners, false leaves default handling in place.
            listener.onEditorAction(v, actionId, event)
        }

    fun addEditorActionListener(listener: TextView.OnEditorActionListener) {
        editorActionListeners += listener
    }

    private fun submitOnEnterOrBack(listener: () -> Unit, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Fires on IME next or on any back key event, then returns false so later listeners still
        // see the action.
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
            || event?.keyCode == android.view.KeyEvent.KEYCODE_BACK
        ) listener()
        return false
    }

    private fun submitOnImeAction(listener: () -> Unit, v: TextView, actionId: Int, event: KeyEvent): Boolean {
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) listener()
        return false
    }

    private fun focusNextOnAction(nextFocusField: FormField, v: TextView, actionId: Int, event: KeyEvent): Boolean {
        var result = false
        // Returning true for next stops later listeners; e.g. if setNextFocusField is called
        // before addSubmitListener, the submit listener never sees next.
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT) {
            nextFocusField.requestFocus()
            result = true
        }
        return result
    }

    fun addEmptyStateListener(listener: (isEmpty: Boolean) -> Unit) {
        addTextChangedListener(EmptyStateWatcher(listener))
    }

    fun setBackKeyListener(listener: () -> Unit) {
        // Shares keyPreImeListener with setDoneListener, so whichever is called last wins; this
        // one consumes back key events.
        keyPreImeListener = BackKeyConsumer(listener)
    }

    fun addSubmitListener(listener: () -> Unit) {
        editorActionListeners += TextView.OnEditorActionListener { v, actionId, event -> submitOnEnterOrBack(listener, v, actionId, event) }
    }

    fun setDoneListener(listener: () -> Unit) {
        editorActionListeners += TextView.OnEditorActionListener { v, actionId, event -> submitOnImeAction(listener, v, actionId, event) }
        // The listener runs on IME done and when the back key is released, and the back key is not
        // consumed. onKeyPreIme then returns false without calling the superclass.
        keyPreImeListener = BackKeyPassthrough(listener)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // invoke returns a non-null Boolean, so super runs only when no handler is set.
        return keyPreImeListener?.invoke(keyCode, event) ?: super.onKeyPreIme(keyCode, event)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
    }

    fun setNextFocusField(nextFocusField: FormField) {
        nextFocusForwardId = nextFocusField.id
        editorActionListeners += TextView.OnEditorActionListener { v, actionId, event -> focusNextOnAction(nextFocusField, v, actionId, event) }
    }

    override fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        if (ready) throw UnsupportedOperationException("Use addOnEditorActionListener instead")
        super.setOnEditorActionListener(l)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Moves the cursor to the end after each setText. Null text leaves the selection alone,
        // and any Throwable from setSelection is caught.
        text?.let { try { setSelection(it.length) } catch (_: Throwable) {} }
    }
}
