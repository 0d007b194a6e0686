/*
 * BaseButton with the tinted filled background and the matching tinted text appearance, with the
 * card shadow turned off.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.util.AttributeSet
import GeneratedResources.DrawableIds
import GeneratedResources.TextAppearanceRes

class FilledTintedUtilityButton(context: Context, attrs: AttributeSet) : BaseButton(context, attrs) {
  override fun getButtonImageResId(): Int {
    return DrawableIds.btn_filled_tinted
  }

  override val shouldDisplayShadow: Boolean
    get() = false

  override fun getTextStyleResId(): Int {
    return TextAppearanceRes.TextAppearance_FilledTintedButtonText
  }
}
