/*
 * Adds horizontal gaps around RecyclerView items from two pixel values, choosing the rule by the
 * type of layout manager. RecyclerView calls getItemOffsets for each child during layout, and the
 * values written into outRect become padding around that item. For linear and other layouts,
 * startSpacing is the gap between neighbours and endSpacing is the outer margin. Vertical lists
 * get endSpacing above and below instead.
 */
package com.galdatia.android.presentation.general.view

import kotlin.math.roundToInt

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalSpacingDecoration(
    private val startSpacing: Float,
    private val endSpacing: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // Position modulo spanCount is 0 only for the first column. With spanCount 3,
                // positions 0, 3 and 6 get left = endSpacing and right = half of startSpacing. All
                // other items get the reverse.
                if (position.toDouble() % layoutManager.spanCount == 0.0) {
                    outRect.left = endSpacing.roundToInt()
                    // The halving happens after rounding, as integer division. For example, 9.6
                    // rounds to 10 and halves to 5, and 7.4 rounds to 7 and halves to 3.
                    outRect.right = startSpacing.roundToInt() / 2
                } else {
                    outRect.left = startSpacing.roundToInt() / 2
                    outRect.right = endSpacing.roundToInt()
                }
            }
            is LinearLayoutManager -> {
                when(layoutManager.orientation) {
                    LinearLayoutManager.HORIZONTAL -> {
                        // Only the first item gets a leading margin. Each later item is separated
                        // by the right offset of the item before it.
                        if (position == 0) {
                            outRect.left = endSpacing.roundToInt()
                        }
                        // When position equals state.itemCount - 1, endSpacing replaces startSpacing on
                        // the right.
                        outRect.right = if (position == state.itemCount - 1) {
                            endSpacing.roundToInt()
                        } else {
                            startSpacing.roundToInt()
                        }
                    }
                    LinearLayoutManager.VERTICAL -> {
                        // Both edges get endSpacing, so two neighbouring items end up 2 ×
                        // endSpacing apart.
                        outRect.top = endSpacing.roundToInt()
                        outRect.bottom = endSpacing.roundToInt()
                    }
                }
            }
            else -> {
                // With no layout manager, or any other type, items are spaced like a horizontal
                // linear list.
                if (position == 0) {
                    outRect.left = endSpacing.roundToInt()
                }
                outRect.right = if (position == state.itemCount - 1) {
                    endSpacing.roundToInt()
                } else {
                    startSpacing.roundToInt()
                }
            }
        }
    }
}
