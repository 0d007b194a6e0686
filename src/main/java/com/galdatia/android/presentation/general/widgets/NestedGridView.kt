/*
 * A GridView that sizes itself to all of its rows so it can sit inside another scrolling
 * container.
 */
package com.galdatia.android.presentation.general.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

open class NestedGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // An AT_MOST spec makes GridView measure every row, and the measured height is then stored
        // as a fixed layout height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(16777215, View.MeasureSpec.AT_MOST)

        super.onMeasure(widthMeasureSpec, heightSpec)

        val params = layoutParams
        params.height = measuredHeight
        layoutParams = params

        clipChildren = false
    }
}
