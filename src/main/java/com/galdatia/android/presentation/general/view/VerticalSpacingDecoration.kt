/*
 * Adds vertical gaps around RecyclerView items from two pixel values, choosing the rule by the
 * type of layout manager. For vertical linear lists and unknown layouts, startSpacing separates
 * neighbours and endSpacing is the outer margin at the top and bottom. Horizontal lists get
 * endSpacing above and below every item, and grids get it only above each item.
 */
package com.galdatia.android.presentation.general.view

import kotlin.math.roundToInt

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class VerticalSpacingDecoration(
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
                // Grid items get only a top offset. Nothing is added below the last row.
                outRect.top = endSpacing.roundToInt()
            }
            is LinearLayoutManager -> {
                when (layoutManager.orientation) {
                    LinearLayoutManager.VERTICAL -> {
                        // Only the first item gets a top margin. Later items are separated by the
                        // bottom offset of the item above.
                        if (position == 0) {
                            outRect.top = endSpacing.roundToInt()
                        }
                        // When position equals state.itemCount - 1, endSpacing replaces startSpacing
                        // below.
                        outRect.bottom = if (position == state.itemCount - 1) {
                            endSpacing.roundToInt()
                        } else {
                            startSpacing.roundToInt()
                        }
                    }
                    LinearLayoutManager.HORIZONTAL -> {
                        // Here the offsets only pad the row vertically. The gaps between items are
                        // left to any other decoration.
                        outRect.top = endSpacing.roundToInt()
                        outRect.bottom = endSpacing.roundToInt()
                    }
                }
            }
            else -> {
                // With no layout manager, or any other type, items are spaced like a vertical
                // linear list.
                if (position == 0) {
                    outRect.top = endSpacing.roundToInt()
                }
                outRect.bottom = if (position == state.itemCount - 1) {
                    endSpacing.roundToInt()
                } else {
                    startSpacing.roundToInt()
                }
            }
        }
    }
}
