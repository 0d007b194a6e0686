/*
 * Extensions that set a RecyclerView's layout direction, add divider decorations and attach
 * snapping with a snap-position callback. The file also forwards day selection to a
 * DayOfMonthAdapter.
 */
package com.galdatia.android.presentation.extensions

import app.reminders.adapters.DayOfMonthAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import listener.SnapPositionChangeListener
import snap.SnapOnFlingListener

fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper = LinearSnapHelper(),
    behavior: SnapOnFlingListener.Behavior = SnapOnFlingListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChange: (position: Int) -> Unit = {}
) {
    // The same snapHelper goes to SnapOnFlingListener, which reports positions through
    // onSnapPositionChange. The default callback ignores them.
    snapHelper.attachToRecyclerView(this)

    addOnScrollListener(
        SnapOnFlingListener(
            snapHelper,
            behavior,
            object : SnapPositionChangeListener {
                override fun onPositionChange(position: Int) {
                    onSnapPositionChange(position)
                }
            }
        )
    )
}

fun RecyclerView.setHorizontal() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

/**
 * Each call adds another decoration, so calling this twice draws two dividers.
 */
fun RecyclerView.addHorizontalDivider(drawableRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // If the drawable lookup returns null, no divider is added and no error is raised.
    drawable?.let {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
            setDrawable(it)
        })
    }
}

fun RecyclerView.setVertical() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

fun RecyclerView.addVerticalDivider(drawableRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    drawable?.let {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(it)
        })
    }
}

fun RecyclerView.setVerticalWithoutScroll() {
    // The subclass is anonymous, so other code checking for a plain LinearLayoutManager still
    // matches it.
    layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
        // The items are still laid out vertically, but the list itself never scrolls vertically.
        override fun canScrollVertically(): Boolean = false
    }
}

/**
 * Reports the day of the month tapped in a list showing a [DayOfMonthAdapter].
 */
fun RecyclerView.setOnItemSelectedListener(listener: (Int) -> Unit) {
    (adapter as DayOfMonthAdapter).setOnDaySelectedListener(listener)
}
