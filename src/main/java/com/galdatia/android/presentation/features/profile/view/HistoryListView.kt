/*
 * Wraps a vertically scrolling list around a HistoryAdapter, with calls to replace or extend the
 * rows, route row taps and report scroll progress for paging. Every method reaches the adapter by
 * casting, so the adapter set in init must stay in place. Data changes run with the item animator
 * switched off and then restored, so bulk updates show no item animations.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView

class HistoryListView(context: Context, attrs: AttributeSet) : GaldatiaRecyclerView(
    context, attrs
) {
    data class HistoryItem(
        val id: Long,
        val name: String,
        val date: String,
        val isRecurring: Boolean,
        val amount: String,
    )

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = HistoryAdapter()
        setHasFixedSize(false)
    }

    fun appendItems(additionalItems: List<HistoryItem>) {
        val animator = itemAnimator
        itemAnimator = null
        (adapter as HistoryAdapter).addItems(additionalItems)
        itemAnimator = animator
    }

    fun clearItems() {
        (adapter as HistoryAdapter).removeProgressItem()
        clearScrollListener()
    }

    fun setData(to: List<HistoryItem>) {
        val animator = itemAnimator
        itemAnimator = null
        (adapter as HistoryAdapter).replaceItems(to)
        itemAnimator = animator
    }

    fun setHistoryItemClickListener(listener: (historyItemId: Long) -> Unit) {
        (adapter as HistoryAdapter).setOnItemClickListener(listener)
    }

    /**
     * On each change of the last visible item, the listener gets both counts plus the adapter's
     * last item id, read at the moment of the event rather than when the listener is registered.
     */
    fun setScrollListenerForIncompleteListScrollEvents(listener: (visibleItemCount: Int, totalItemCount: Int, lastHistoryItemId: Long) -> Unit) {
        setLastVisibleItemChangeListener { visibleItemCount, totalItemCount ->
            listener(visibleItemCount, totalItemCount, (adapter as HistoryAdapter).getLastItemId())
        }
    }

    fun scrollToItem(position: Int) {
        scrollToPosition(position)
    }
}
