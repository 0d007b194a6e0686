/*
 * An image view set up in init as a tappable icon. It is clickable, and focusable on API 26 and
 * later. Its background is the theme's selectableItemBackground, so touches show a ripple. It gets
 * a uniform 16 dp padding, which enlarges the touch area around the icon.
 */
package com.galdatia.android.presentation.general.widgets.form

import app.extensions.dpToPx
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

/**
 * Clickable icon with ripple effect added to it.
 */
class ClickableIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : AppCompatImageView(context, attrs) {

    init {
        isClickable = true
        // The int focusable setter is only available from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            focusable = View.FOCUSABLE
        TypedValue().also { outValue ->
            // Resolve the background res that supports ripple
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
        }
        resources.displayMetrics.let { displayMetrics ->
            displayMetrics.dpToPx(16f).roundToInt().let {
                setPadding(it, it, it, it)
            }
        }
    }
}
