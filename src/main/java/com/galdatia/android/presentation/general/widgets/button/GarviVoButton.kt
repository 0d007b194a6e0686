/*
 * Standalone clickable button with one text label, not built on BaseButton. init inflates its
 * layout and makes it clickable and focusable. Callers pick a flat or raised look with
 * applyFlatStyle or applyRaisedStyle, and each sets both the text appearance and the elevation.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.extensions.inflate2
import app.ui.findViewLazily
import GeneratedResources.LayoutIds
import GeneratedResources.TextAppearanceRes
import GeneratedResources.ViewIds

class GarviVoButton(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  /**
   * Resolved lazily from the layout inflated in init, so it must not be touched before that
   * inflation.
   */
  private val textView: TextView by findViewLazily(ViewIds.giving_flow_button_text)

  init {
    inflate2(LayoutIds.giving_flow_button)

    isClickable = true

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      setFocusable(FOCUSABLE)
    }
  }

  fun applyFlatStyle() {
    // TextView.setTextAppearance(int) exists only from API 23, so older devices go through
    // TextViewCompat.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      textView.setTextAppearance(TextAppearanceRes.TextAppearance_GarviVoButtonFlat)
    } else {
      TextViewCompat.setTextAppearance(textView, TextAppearanceRes.TextAppearance_GarviVoButtonFlat)
    }

    // Zero removes the shadow that the raised style's 4f adds; whichever style is applied last
    // overwrites the other's values.
    elevation = 0f
  }

  fun applyRaisedStyle() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      textView.setTextAppearance(TextAppearanceRes.TextAppearance_GarviVoButtonRaised)
    } else {
      TextViewCompat.setTextAppearance(textView, TextAppearanceRes.TextAppearance_GarviVoButtonRaised)
    }

    elevation = 4f
  }

  /**
   * Same press animation as BaseImageButton: 95% scale on DOWN and back on UP or CANCEL, over 200 ms. Other
   * actions return false even though super still processes them.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    super.onTouchEvent(event)

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        animate().setDuration(200).scaleX(0.95f).scaleY(0.95f).start()
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        animate().setDuration(200).scaleX(1f).scaleY(1f).start()
      }
      else -> return false
    }

    return true
  }

  fun setText(text: String) {
    textView.text = text
  }
}
