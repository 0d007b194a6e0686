/*
 * BaseButton with the give background and filled text appearance; its getter keeps the card shadow
 * on.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.util.AttributeSet
import GeneratedResources.DrawableIds
import GeneratedResources.TextAppearanceRes

class FilledGiveButton(context: Context, attrs: AttributeSet) : BaseButton(context, attrs) {
  override fun getButtonImageResId(): Int {
    return DrawableIds.btn_filled_give
  }

  override val shouldDisplayShadow: Boolean
    get() = true

  override fun getTextStyleResId(): Int {
    return TextAppearanceRes.TextAppearance_FilledButtonText
  }
}
