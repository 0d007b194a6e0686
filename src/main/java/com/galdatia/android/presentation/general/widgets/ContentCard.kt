/*
 * An open FrameLayout that sets the card background drawable in init, so subclasses get it too
 * unless they replace it later.
 */
package com.galdatia.android.presentation.general.widgets

import GeneratedResources.DrawableIds
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ContentCard @JvmOverloads constructor(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    init {
        applyCardBackground()
    }
    private fun applyCardBackground() {
        setBackgroundResource(DrawableIds.contentCardBackground)
    }
}
