/*
 * Search input bar that inflates its own layout and wraps an edit text with a clear button. Text
 * changes flow from the edit text into entryText, whose observer toggles the clear button and
 * passes the string to textEntryListener. Taps on the field go through a gesture detector that
 * places the cursor and then calls entryFieldClickListener, while the keyboard's search key hides
 * the keyboard. All handlers are wired in onAttachedToWindow, and the public listeners are read
 * only when events fire.
 */
package com.galdatia.android.presentation.features.search.bar

import resources.LayoutIds
import resources.ViewIds
import app.extensions.inflate2
import app.text.onTextChange as onTextChanged
import utils.KeyboardUtils
import keyboard.hide
import app.ui.findViewLazily
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GestureDetectorCompat
import kotlin.properties.Delegates

@SuppressLint("ClickableViewAccessibility")
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val clearButton: View by findViewLazily(ViewIds.searchBarClearButton)
    private val textField: AppCompatEditText by findViewLazily(ViewIds.searchBarTextField)

    var entryFieldClickListener: (() -> Unit)? = null
    var onClearButtonTapped: (() -> Unit)? = null
    var textEntryListener: ((String) -> Unit)? = null

    // The clear button is only shown while there is text to clear.
    private var entryText: String by Delegates.observable("") { _, _, newValue ->
        clearButton.visibility = if (newValue.isEmpty()) GONE else VISIBLE
        textEntryListener?.let { listener ->
            listener(newValue)
        }
    }

    init {
        inflate2(LayoutIds.searchBar)
    }

    /**
     * Returns null rather than an empty string when nothing is typed, so callers can check for
     * input with a null test.
     */
    val currentTextInput: String?
        get() = if (entryText.isEmpty()) null else entryText

    fun hideKeyboard() {
        textField.hide()
    }

    fun focusTextField() {
        KeyboardUtils.show(textField)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Empties the field first, then notifies the optional onClearButtonTapped callback.
        clearButton.setOnClickListener {
            textField.setText("")
            onClearButtonTapped?.invoke()
        }

        textField.onTextChanged {
            entryText = it
        }

        val detector =
            GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Move the cursor to the tapped position before reporting the tap.
                    val endPosition = e.x + textField.scrollX
                    val cursorPos = textField.layout.getOffsetForHorizontal(0, endPosition)
                    textField.setSelection(cursorPos)
                    // Throws IllegalArgumentException when no listener is set, so a host must
                    // assign entryFieldClickListener before the field can be tapped.
                    requireNotNull(entryFieldClickListener) { "entryFieldClickListener not set" }.invoke()
                    return true
                }
            })

        textField.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            return@setOnTouchListener super.onTouchEvent(event)
        }

        textField.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // The search action hides the keyboard and consumes the event; any other action
                // returns false and keeps its default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    textField.hide()
                    true
                }
                else -> false
            }
        }
    }
}
