/*
 * BaseImageButton with the filled background and filled text appearance on its default view; the
 * elevation shadow is turned off through a getter that the base constructor reads.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.util.AttributeSet
import GeneratedResources.DrawableIds
import GeneratedResources.TextAppearanceRes

class FilledImageButton(context: Context, attrs: AttributeSet): BaseImageButton(context, attrs) {
  override fun getButtonImageResId(): Int {
    return DrawableIds.btn_filled
  }

  override val shouldDisplayShadow: Boolean
    get() = false

  override fun getTextStyleResId(): Int {
    return TextAppearanceRes.TextAppearance_FilledButtonText
  }
}
