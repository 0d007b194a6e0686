/*
 * BaseButton with the filled background and filled text appearance, and no card shadow.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.util.AttributeSet
import GeneratedResources.DrawableIds
import GeneratedResources.TextAppearanceRes

class FilledButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
) : BaseButton(context, attrs, defStyleAttr) {
  override fun getButtonImageResId(): Int = DrawableIds.btn_filled

  override fun getTextStyleResId(): Int = TextAppearanceRes.TextAppearance_FilledButtonText

  /**
   * A getter rather than a stored value, because BaseButton reads it while its own constructor
   * runs.
   */
  override val shouldDisplayShadow: Boolean
    get() = false
}
