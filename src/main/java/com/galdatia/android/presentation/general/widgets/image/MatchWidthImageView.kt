/*
 * Stretches its image to fill the measured width; when both aspect fields are positive, the height
 * follows their ratio, otherwise normal measuring applies.
 */
package com.galdatia.android.presentation.general.widgets.image

import android.content.Context
import android.util.AttributeSet

class MatchWidthImageView(context: Context, attrs: AttributeSet) :
    com.galdatia.android.presentation.general.view.ImageView(context, attrs) {

    private var aspectWidth = 0
    private var aspectHeight = 0

    init {
        scaleType = ScaleType.FIT_XY
        adjustViewBounds = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectWidth > 0 && aspectHeight > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Uses integer math and ignores the height spec, e.g. aspect 16:9 at width 320 gives
            // 9*320/16 = 180.
            setMeasuredDimension(width, aspectHeight * width / aspectWidth)
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
