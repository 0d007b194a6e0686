/*
 * Pages through history grouped by year, each page described by a HistoryYear with its year,
 * total, items and a gifts flag. The pager holds no data itself: every call forwards data or
 * listeners to the HistoryPagerAdapter created in init, which supplies the pages. With an
 * offscreen limit of two, pages up to two positions away from the current one stay instantiated.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.galdatia.android.presentation.features.profile.view.HistoryListView.HistoryItem

class HistoryYearPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    data class HistoryYear(
        val year: Int,
        val totalAmount: String,
        val items: List<HistoryItem>,
        val hasGifts: Boolean
    )

    init {
        offscreenPageLimit = 2
        adapter = HistoryPagerAdapter()
    }

    fun appendItems(year: Int, additionalItems: List<HistoryItem>): Boolean {
        return (adapter as HistoryPagerAdapter).appendItemsToYear(year, additionalItems)
    }

    fun clearYears() = (adapter as HistoryPagerAdapter).hideDuplicateAccountCtas()

    fun selectYear(year: Int) = (adapter as HistoryPagerAdapter).markYearCompletelyLoaded(year)

    fun setYears(years: List<HistoryYear>, selectedPosition: Int) {
        (adapter as HistoryPagerAdapter).addYears(years)
        // Runs after the adapter has the years so the position refers to an existing page; false
        // jumps straight there without a smooth scroll.
        setCurrentItem(selectedPosition, false)
    }

    fun setLoadingState(isLoading: Boolean) {
        (adapter as HistoryPagerAdapter).showDuplicateAccountCta = isLoading
    }

    fun setDuplicateAccountCtaClickListener(listener: (() -> Unit)?) {
        (adapter as HistoryPagerAdapter).onDuplicateAccountCtaClick = listener
    }

    fun setHistoryItemClickListener(listener: (historyItemId: Long) -> Unit) {
        (adapter as HistoryPagerAdapter).historyItemClickListener = listener
    }


    fun setPageLastVisibleItemChangeListenerForNotCompletelyLoadedYears(listener: (position: Int, visibleItemCount: Int, totalItemCount: Int, lastHistoryItemId: Long) -> Unit) {
        (adapter as HistoryPagerAdapter).scrollListener = listener
    }
}
