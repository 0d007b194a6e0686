/*
 * An image view that shows the thin rule drawable, set once during construction through
 * ContextCompat.getDrawable so that it resolves against the context's theme.
 */
package com.galdatia.android.presentation.general.widgets

import GeneratedResources.DrawableIds
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

class ThinHorizontalRule @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    init {
        setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.thinHorizontalRule))
    }
}
