/*
 * Multi-line edit field that styles itself at construction and routes editor actions through its
 * own listener list. Once init finishes, setOnEditorActionListener throws, so the internal
 * dispatcher stays the only one installed. Keys seen before the IME go to an optional handler.
 */
package com.galdatia.android.presentation.general.widgets.input

import GeneratedResources.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class GaldatiaMultiLineEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {
    private val editorActionListeners = mutableListOf<TextView.OnEditorActionListener>()
    private var keyPreImeListener: ((keyCode: Int, event: KeyEvent) -> Boolean)? = null

    private var ready = false

    init {
        setBackgroundResource(R.color.white)
        val v = Build.VERSION.SDK_INT
        // The getColor overload that takes a theme exists only from API 23; older versions use the
        // older overload, and setTextAppearance follows the same split.
        setHintTextColor(if (v >= 23) resources.getColor(R.color.colorHint, null) else resources.getColor(R.color.colorHint))
        if (v >= 23) setTextAppearance(R.style.fontPrimaryThick) else setTextAppearance(
            context,
            R.style.fontPrimaryThick
        )
        setLineSpacing(context.resources.getDimension(R.dimen.editTextXLineSpacing), 1.0f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.editTextLTranslationY).toFloat()
        val space = TypedValue()
        // Reading through TypedValue keeps the stored float as it is, without the pixel conversion
        // that getDimension applies.
        resources.getValue(R.dimen.editTextXLetterSpacing, space, true)
        letterSpacing = space.float
        setOnEditorActionListener { v, actionId, event ->
            dispatchEditorAction(v, actionId, event)
        }
        // Set last, so the setOnEditorActionListener call above passes the guard.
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
            // The fold runs over a copy, so listeners added during dispatch do not disturb it;
            // with no listeners the result is false.
            listener.onEditorAction(v, actionId, event)
        }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // invoke returns a non-null Boolean, so the superclass runs only when no handler is set.
        return keyPreImeListener?.invoke(keyCode, event) ?: super.onKeyPreIme(keyCode, event)
    }

    override fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        if (ready) throw UnsupportedOperationException("Use addOnEditorActionListener instead")
        super.setOnEditorActionListener(l)
    }

}
