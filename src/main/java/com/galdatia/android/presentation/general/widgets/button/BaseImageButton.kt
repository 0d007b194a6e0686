/*
 * Image-and-text counterpart of BaseButton, built from three stacked BaseNeuronImageButton views
 * (default, disabled and processing), with setEnabled making one of them visible. The constructor
 * runs applyAttributes. It inflates the layout, applies the optional shadow and the subclass
 * background and text style, then copies text, icons and the constraint option from XML onto all
 * three views. A touch handler scales the whole button to 95% while it is pressed.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.extensions.inflate2
import app.ui.applyEnabledFromAttrs
import app.ui.findViewLazily
import com.galdatia.android.presentation.general.widgets.BaseNeuronImageButton
import shadow.elevateButton
import GeneratedResources.ColorIds
import GeneratedResources.LayoutIds
import GeneratedResources.StyleableIds
import GeneratedResources.TextAppearanceRes
import GeneratedResources.ViewIds

abstract class BaseImageButton : FrameLayout {
  private val progressBar: ProgressBar by findViewLazily(ViewIds.image_button_progress_bar)
  private val defaultButton: BaseNeuronImageButton by findViewLazily(ViewIds.image_button_default)
  private var processing: Boolean = false
  private val disabledButton: BaseNeuronImageButton by findViewLazily(ViewIds.image_button_disabled)
  private val processingButton: BaseNeuronImageButton by findViewLazily(ViewIds.image_button_processing)
  open val shouldDisplayShadow: Boolean = true
  abstract fun getButtonImageResId(): Int
  abstract fun getTextStyleResId(): Int

  constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
    applyAttributes(attrs)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // super runs first so normal click handling still happens; the value returned below only
    // decides whether later events of the gesture reach this view.
    super.onTouchEvent(event)

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Returning true for DOWN is what keeps the following UP event coming to this view.
        animate().setDuration(200).scaleX(0.95f).scaleY(0.95f).start()
      }
      MotionEvent.ACTION_UP -> {
        animate().setDuration(200).scaleX(1f).scaleY(1f).start()
      }
      MotionEvent.ACTION_CANCEL -> {
        // On cancel, the scale is restored as on UP, but the event is reported as not handled.
        animate().setDuration(200).scaleX(1f).scaleY(1f).start()
        return false
      }
      else -> return false
    }

    return true
  }

  override fun setEnabled(enable: Boolean) {
    super.setEnabled(enable)
    // Hidden on every state change, whichever view becomes visible.
    progressBar.visibility = GONE
    if (enable) {
      defaultButton.visibility = VISIBLE
      processingButton.visibility = GONE
      disabledButton.visibility = GONE
    } else if (processing) {
      defaultButton.visibility = GONE
      disabledButton.visibility = GONE
      processingButton.visibility = VISIBLE
    } else {
      defaultButton.visibility = GONE
      processingButton.visibility = GONE
      disabledButton.visibility = VISIBLE
    }
  }

  fun setText(@StringRes textResId: Int) {
    defaultButton.setText(textResId)
    disabledButton.setText(textResId)
    processingButton.setText(textResId)
  }

  fun applyAttributes(attrs: AttributeSet) {
    inflate2(LayoutIds.img_button)
    progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.colorNeutralD10))
    isClickable = true

    // FOCUSABLE and this setFocusable overload exist only from API 26, so older devices keep their
    // default focusability.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      setFocusable(FOCUSABLE)
    }
    // Read from the base constructor, so subclasses override it with a getter for their value to
    // count here; only the default view gets the shadow.
    if (shouldDisplayShadow) {
      defaultButton.elevateButton(8f, 0, 22.5f, true)
    }

    defaultButton.setBackground(getButtonImageResId())
    defaultButton.setTextStyle(getTextStyleResId())
    // The disabled and processing views share one disabled text appearance; only the default view
    // follows the subclass style.
    disabledButton.setTextStyle(TextAppearanceRes.TextAppearance_DisabledButtonText)
    processingButton.setTextStyle(TextAppearanceRes.TextAppearance_DisabledButtonText)

    val typedArray: TypedArray = context.theme.obtainStyledAttributes(
      attrs,
      StyleableIds.BaseImageButton,
      0, 0
    )

    try {
      val textResId = typedArray.getResourceId(StyleableIds.BaseImageButton_text_res_id, 0)
      // text_res_id is required: a missing or zero resource makes construction fail with
      // IllegalArgumentException, so every XML use must set it.
      if (textResId > 0) {
        setText(textResId)
      } else {
        throw IllegalArgumentException("text_res_id not found in attribute set")
      }

      // Icons are optional and are copied to all three views, so the look does not change
      // whichever view is visible.
      val centerIconResId = typedArray.getResourceId(StyleableIds.BaseImageButton_center_icon, 0)
      if (centerIconResId > 0) {
        defaultButton.setCenterIcon(centerIconResId)
        disabledButton.setCenterIcon(centerIconResId)
        processingButton.setCenterIcon(centerIconResId)
      }

      val leftIconResId = typedArray.getResourceId(StyleableIds.BaseImageButton_left_icon, 0)
      if (leftIconResId > 0) {
        defaultButton.setLeftIcon(leftIconResId)
        disabledButton.setLeftIcon(leftIconResId)
        processingButton.setLeftIcon(leftIconResId)
      }

      // Defaults to false, which leaves the text constraints as the layout defines them.
      val shouldAdjustConstraints = typedArray.getBoolean(
        StyleableIds.BaseImageButton_adjust_text_constraints, false
      )

      if (shouldAdjustConstraints) {
        defaultButton.adjustTextConstraints()
        disabledButton.adjustTextConstraints()
        processingButton.adjustTextConstraints()
      }
    } finally {
      typedArray.recycle()
    }

    applyEnabledFromAttrs(attrs)
  }
}
