/*
 * An image view that stretches its drawable to its bounds with FIT_XY and lets those bounds adjust
 * to the drawable. Measuring goes to the parent class unless both aspect fields are positive.
 */
package com.galdatia.android.presentation.general.widgets.image

import android.content.Context
import android.util.AttributeSet
import com.galdatia.android.presentation.general.view.ImageView

/**
 * A custom ImageView that has a fixed aspect ratio and is attached to the height of its parent.
 */
class MatchHeightImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : ImageView(context, attrs) {

    private var aspectWidth: Int = 0
    private var aspectHeight: Int = 0

    init {
        scaleType = android.widget.ImageView.ScaleType.FIT_XY
        adjustViewBounds = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both aspect values must be positive. Otherwise the standard measure pass applies.
        if (aspectWidth > 0 && aspectHeight > 0) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val width = height * aspectWidth / aspectHeight
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
