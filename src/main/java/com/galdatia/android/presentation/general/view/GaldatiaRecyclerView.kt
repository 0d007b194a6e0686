/*
 * A RecyclerView that reads its styled attributes once, at construction, and turns them into item
 * decorations (vertical spacing, corner radii, primary and secondary dividers) and linear
 * snapping. The attribute array is always recycled in a finally block. Callers can also follow the
 * last visible item position: setLastVisibleItemChangeListener installs the view's single scroll
 * listener, and clearScrollListener removes it.
 */
package com.galdatia.android.presentation.general.view

import GeneratedResources.R
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.properties.Delegates

open class GaldatiaRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // When attrs is null, as for a view built in code, no decoration or snap helper is added.
        attrs?.also {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.GaldatiaRecyclerView, 0, 0)
            try {
                val verticalSpacing = typedArray.getDimension(
                    R.styleable.GaldatiaRecyclerView_verticalSpacing,
                    -1f
                )
                // The -1f default marks the attribute as absent, so a missing value and an
                // explicit zero both add no spacing.
                if (verticalSpacing > 0) {
                    addItemDecoration(VerticalSpacingDecoration(verticalSpacing, verticalSpacing))
                }

                // Rounded Corners for All Items
                val xRadius = typedArray.getDimension(
                    R.styleable.GaldatiaRecyclerView_cornerRadiusX,
                    -1f
                )
                // A missing Y radius falls back to X; for example, cornerRadiusX=8dp with no Y
                // gives 8dp by 8dp.
                val yRadius = typedArray.getDimension(
                    R.styleable.GaldatiaRecyclerView_cornerRadiusY,
                    -1f
                ).takeIf { it >= 0 } ?: xRadius
                // Only the X radius decides this, so a Y radius given without an X radius adds
                // nothing.
                if (xRadius > 0) {
                    addRoundedCornerDecoration(xRadius, yRadius)
                }

                // Flexible Dividers
                val isSecondaryDividerVisible =
                    typedArray.getBoolean(R.styleable.GaldatiaRecyclerView_showSecondaryDivider, false)
                // The secondary divider is added before the primary one, so when both are enabled
                // it comes first in the decoration list.
                if (isSecondaryDividerVisible) {
                    addSecondaryDivider()
                }

                val isPrimaryDividerVisible =
                    typedArray.getBoolean(R.styleable.GaldatiaRecyclerView_showPrimaryDivider, false)
                if (isPrimaryDividerVisible) {
                    addPrimaryDivider()
                }

                // Snap support
                val isSnapSupported =
                    typedArray.getBoolean(R.styleable.GaldatiaRecyclerView_snapEnabled, false)
                if (isSnapSupported) {
                    LinearSnapHelper().attachToRecyclerView(this)
                }
            } finally {
                // Recycling in finally returns the array even if a read or a decoration
                // constructor throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * The !! throws NullPointerException if the divider drawable cannot be resolved.
     */
    private fun addPrimaryDivider() {
        addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(context, R.drawable.primary_divider)!!
                )
            })
    }

    private fun addSecondaryDivider() {
        addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(context, R.drawable.secondary_divider)!!
                )
            })
    }

    /**
     * Each call adds another decoration without removing earlier ones, so repeated calls stack.
     */
    fun addRoundedCornerDecoration(xRadius: Float, yRadius: Float) {
        addItemDecoration(HorizontalSpacingDecoration(xRadius, yRadius))
    }

    /**
     * This removes the listener installed by setLastVisibleItemChangeListener.
     */
    fun clearScrollListener() {
        setOnScrollListener(null)
    }

    //region Last Visible Item Change Listener
    fun setLastVisibleItemChangeListener(listener: (Int, Int) -> Unit) {
        // The layout manager must be a LinearLayoutManager already set before this call, or
        // IllegalStateException is thrown. It is captured here, so a manager swapped in later is
        // not followed.
        val linearLayoutManager = layoutManager as? LinearLayoutManager
            ?: throw IllegalStateException(
                "Currently only supports non-null linear layout manager."
            )

        // Notifies the listener with the new position and the adapter's item count on every change
        var lastItemPosition by Delegates.observable(linearLayoutManager.findLastVisibleItemPosition()) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                // With no adapter the position is still stored, but the listener is not called.
                adapter?.apply {
                    listener(newValue, itemCount)
                }
            }
        }

        // This replaces any scroll listener set earlier through this setter, so only the latest
        // change listener stays active.
        setOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The starting position is never reported. For example, if 4 is last visible at
                // setup and a scroll makes 7 last, the listener gets (7, itemCount). A later
                // scroll that leaves 7 last gives no call.
                lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            }
        })
    }
    //endregion
}
