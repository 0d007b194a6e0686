/*
 * Base for text buttons that stack three labels (default, processing and disabled) and show only
 * one of them, chosen from the enabled flag and the processing field. Both constructors call
 * applyAttributes. It inflates the layout, styles the default label from the two abstract hooks
 * and reads the XML attributes. Every view property is looked up lazily and only resolves after
 * that inflation. Every state change goes through setEnabled, so startProcessing, disableButton,
 * enableButton and setProcessing differ only in how they set processing before it runs.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.extensions.inflate2
import app.ui.applyEnabledFromAttrs
import app.ui.findViewLazily
import app.ui.setVerticalPadding
import com.fullstory.FS
import logging.Logger
import GeneratedResources.ColorIds
import GeneratedResources.LayoutIds
import GeneratedResources.StyleableIds
import GeneratedResources.ViewIds

abstract class BaseButton : FrameLayout {
  private val processingButton: TextView by findViewLazily(ViewIds.processing_button)
  private val disabledButton: TextView by findViewLazily(ViewIds.disabled_button)
  private val imageButton: ImageView by findViewLazily(ViewIds.image_button)
  private val progressBar: ProgressBar by findViewLazily(ViewIds.progress_bar)
  private val cardView: CardView by findViewLazily(ViewIds.card_view)
  private val defaultButton: TextView by findViewLazily(ViewIds.default_button)

  private var processing = false
  open val shouldDisplayShadow: Boolean = true

  abstract fun getButtonImageResId(): Int

  abstract fun getTextStyleResId(): Int

  constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
    applyAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
    applyAttributes(attrs)
  }

  fun startProcessing() {
    // processing must be set before isEnabled, and the progress bar shown after it, because
    // setEnabled picks the label from processing and always hides the progress bar.
    processing = true
    isEnabled = false
    progressBar.visibility = VISIBLE
  }

  fun disableButton() {
    processing = false
    isEnabled = false
  }

  fun enableButton() {
    processing = false
    isEnabled = true
  }

  fun setProcessing(processing: Boolean) {
    this.processing = processing
    // Assigning the current value re-runs setEnabled so the labels follow the new processing flag;
    // that call also hides the progress bar, which is why it is shown again only afterwards.
    isEnabled = isEnabled
    if (processing) {
      progressBar.visibility = VISIBLE
    }
  }

  override fun setEnabled(enable: Boolean) {
    super.setEnabled(enable)
    // Hidden on every state change; only startProcessing and setProcessing(true) show it again,
    // after this has run.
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

  fun setText(text: String) {
    defaultButton.text = text
    processingButton.text = text
    disabledButton.text = text
    // Text and image share the button, so setting text hides the image; applyAttributes sets text
    // first and the image afterwards, so an src attribute still wins.
    imageButton.visibility = GONE
  }

  fun setText(@StringRes textResId: Int) {
    defaultButton.setText(textResId)
    processingButton.setText(textResId)
    disabledButton.setText(textResId)
    imageButton.visibility = GONE
  }

  open fun applyAttributes(attrs: AttributeSet) {
    // Must run before any lazy view property is touched, because they find their views in this
    // inflated layout.
    inflate2(LayoutIds.view_classic_base_button)
    progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.colorNeutralD10))
    isClickable = true

    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.O) {
      setFocusable(FOCUSABLE)
    }

    // Only the default label gets the subclass background and text appearance; the processing and
    // disabled labels keep what the layout gives them.
    defaultButton.setBackgroundResource(getButtonImageResId())
    if (sdkInt >= Build.VERSION_CODES.M) {
      defaultButton.setTextAppearance(getTextStyleResId())
    } else {
      defaultButton.setTextAppearance(context, getTextStyleResId())
    }

    val typedArray: TypedArray = context.theme.obtainStyledAttributes(
      attrs,
      StyleableIds.BaseButton,
      0, 0
    )

    // Read during the base constructor, so subclasses override it with a getter; a stored field in
    // a subclass would still be false at this point.
    if (!shouldDisplayShadow) {
      cardView.cardElevation = 0f
    }

    try {
      val textResId = typedArray.getResourceId(StyleableIds.BaseButton_text_res_id, 0)
      if (textResId > 0) {
        Logger.warn("text_res_id is deprecated, use android:text")
        setText(textResId)
      }

      // Read after text_res_id, so when both attributes are set, android:text is the text that
      // stays.
      val androidTextResId = typedArray.getResourceId(StyleableIds.BaseButton_android_text, 0)
      if (androidTextResId > 0) {
        setText(androidTextResId)
      }

      val imageResId = typedArray.getResourceId(StyleableIds.BaseButton_src, 0)
      if (imageResId > 0) {
        imageButton.visibility = VISIBLE
        FS.Resources_setImageResource(imageButton, imageResId)
      } else {
        imageButton.visibility = GONE
      }

      // A missing button_size falls back to LARGE's ordinal, giving 16 of vertical padding.
      val sizeOrdinal = typedArray.getInt(
        StyleableIds.BaseButton_button_size,
        ButtonSize.LARGE.ordinal
      )
      val buttonSize = ButtonSize.fromOrdinal(sizeOrdinal)
      val padding = buttonSize.padding
      defaultButton.setVerticalPadding(padding)
      processingButton.setVerticalPadding(padding)
      disabledButton.setVerticalPadding(padding)
      imageButton.setVerticalPadding(padding)
    } finally {
      typedArray.recycle()
    }

    applyEnabledFromAttrs(attrs)
  }

  enum class ButtonSize {
    SMALL, LARGE;

    // Vertical padding applied to the button views for this size
    val padding: Int
      get() = when (this) {
        SMALL -> 10
        LARGE -> 16
      }

    companion object {
      /**
       * Only ordinal 0 maps to SMALL; any other value, such as 1 or an unexpected 7, maps to LARGE
       * rather than failing.
       */
      fun fromOrdinal(ordinal: Int): ButtonSize {
        return if (ordinal == SMALL.ordinal) {
          SMALL
        } else {
          LARGE
        }
      }
    }
  }
}
