/*
 * BaseButton with the outlined give background and outlined text appearance and no shadow; it also
 * tints the image view with the outlined give icon color.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import GeneratedResources.ColorIds
import GeneratedResources.DrawableIds
import GeneratedResources.TextAppearanceRes
import GeneratedResources.ViewIds

class FilledOutlinedGiveButton(context: Context, attrs: AttributeSet) : BaseButton(context, attrs) {

  init {
    // This runs after BaseButton's constructor has inflated the layout, so the image view already
    // exists and any src image set from XML gets the tint.
    findViewById<ImageView>(ViewIds.image_button)?.apply {
      setColorFilter(ContextCompat.getColor(this.context, ColorIds.colorOutlinedGiveIcon))
    }
  }

  override fun getButtonImageResId(): Int {
    return DrawableIds.btn_filled_outlined_give
  }

  override val shouldDisplayShadow: Boolean
    get() = false

  override fun getTextStyleResId(): Int {
    return TextAppearanceRes.TextAppearance_FilledOutlinedButtonText
  }
}
