/*
 * Abstract base for the primer content views. It holds the two listener slots the activity assigns
 * and requires each variant to set its dismiss text.
 */
package com.galdatia.android.presentation.features.permission

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class EnableLocationContentView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * updateCounter tells the activity whether to log EnableLocationTapped.
     */
    var enableLocationButtonListener: ((updateCounter: Boolean) -> Unit)? = null
    var dismissButtonListener: (() -> Unit)? = null

    // Does nothing by default; subclasses may override it.
    open fun setIntroSlidesSlideListener(introSlidesSlideListener: () -> Unit) {
    }

    /**
     * textRes is a string resource id.
     */
    abstract fun setDismissButtonText(textRes: Int)
}
