/*
 * Supplies one ViewPager page per history year, keeping each year's data in pages and its live
 * page view in viewsByYear, keyed by year. addYears appends years that are not yet fully loaded.
 * instantiateItem builds a page and picks the list or the empty view, and destroyItem saves the
 * scroll position and drops the view. appendItemsToYear and markYearCompletelyLoaded change the
 * stored page, and also the list when it is on screen, so a page built later shows the same state.
 * Each year should appear only once, because both the map and the indexOfFirst lookups find a
 * single page per year.
 */
package com.galdatia.android.presentation.features.profile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.shadow.applyShadow
import app.ui.fadeIn
import app.ui.fadeOutAndHide

class HistoryPagerAdapter : PagerAdapter() {

    private val pages = arrayListOf<Page>()
    private val viewsByYear = hashMapOf<Int, View>()

    /**
     * firstVisibleItem is the only mutable part: destroyItem writes the list position here and
     * instantiateItem scrolls back to it when the page is rebuilt.
     */
    private data class Page(
        val historyYear: HistoryYearPager.HistoryYear,
        val yearIsCompletelyLoaded: Boolean,
        var firstVisibleItem: Int? = null
    )

    var scrollListener: ((year: Int, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Long) -> Unit)? =
        null
    var historyItemClickListener: ((id: Long) -> Unit)? = null
    var showDuplicateAccountCta: Boolean = false
    var onDuplicateAccountCtaClick: (() -> Unit)? = null

    fun addYears(years: List<HistoryYearPager.HistoryYear>) {
        synchronized(pages) {
            // New pages start as not completely loaded; the lock is on pages, the same one
            // appendItemsToYear takes.
            pages.addAll(years.map { Page(it, false) })
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        // The object is the view that instantiateItem returned; its list must use a
        // LinearLayoutManager for the cast below.
        val historyListView = view.requireViewById<HistoryListView>(GeneratedResources.ViewIds.historyListView)
        historyListView.clearScrollListener()
        val firstVisibleItem =
            (historyListView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        pages.getOrNull(position)?.firstVisibleItem = firstVisibleItem
        // Dropping the entry makes the updating methods skip a page that is off screen, while its
        // data stays in pages.
        viewsByYear.remove(pages[position].historyYear.year)
        container.removeView(view)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pages[position].historyYear.year.toString()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(GeneratedResources.LayoutIds.historyYearPage, container, false)
        val page = pages[position]
        container.addView(view)

        viewsByYear[page.historyYear.year] = view

        val historyView = view.requireViewById<HistoryView>(GeneratedResources.ViewIds.historyView)
        val emptyHistoryView = view.requireViewById<EmptyHistoryView>(GeneratedResources.ViewIds.emptyHistoryView)

        emptyHistoryView.onDuplicateAccountCtaClick = onDuplicateAccountCtaClick
        historyView.onDuplicateAccountCtaLinkClick = onDuplicateAccountCtaClick

        // A year with no items only counts as empty once it is completely loaded; until then the
        // list branch runs, so more items can still come through the scroll listener.
        if (page.yearIsCompletelyLoaded && page.historyYear.items.isEmpty()) {
            historyView.fadeOutAndHide()
            emptyHistoryView.showMessageCount(page.historyYear.year)
            if (showDuplicateAccountCta) emptyHistoryView.showDuplicateAccountCta()
        } else {
            val historyListView =
                view.requireViewById<HistoryListView>(GeneratedResources.ViewIds.historyListView)
            val totalTv = view.requireViewById<TextView>(GeneratedResources.ViewIds.historyTotal)

            if (page.historyYear.hasGifts) {
                historyView.applyShadow(6.toFloat(), 0, 0f, false)
                totalTv.text = page.historyYear.totalAmount
                if (showDuplicateAccountCta) historyView.showDuplicateAccountCta()
            } else {
                historyView.fadeOutAndHide()
                emptyHistoryView.showMessageCount(page.historyYear.year)
                if (showDuplicateAccountCta) emptyHistoryView.showDuplicateAccountCta()
            }

            historyListView.setScrollListenerForIncompleteListScrollEvents { first, count, total ->
                scrollListener?.invoke(page.historyYear.year, first, count, total)
            }

            // The list gets the year's stored items, including any appended while the page was off
            // screen.
            historyListView.setData(page.historyYear.items)
            if (page.yearIsCompletelyLoaded) {
                historyListView.clearItems()
            }

            historyListView.setHistoryItemClickListener { id ->
                historyItemClickListener?.invoke(id)
            }

            page.firstVisibleItem?.let { historyListView.scrollToItem(it) }
        }
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so a plain comparison matches
        // them.
        return view == obj
    }

    fun appendItemsToYear(year: Int, itemsToAdd: List<HistoryListView.HistoryItem>): Boolean {
        synchronized(pages) {
            // The year must have been added first: if none matches, idx is -1 and the lookup below
            // throws.
            val idx = pages.indexOfFirst { it.historyYear.year == year }

            val page = pages[idx]
            val historyYear = page.historyYear

            // Drops items whose id the year already holds: with ids 1 and 2 stored, adding 2 and 3
            // keeps only 3, while adding 1 and 2 returns false.
            val validNewItems = itemsToAdd.filter { item ->
                !historyYear.items.any { it.id == item.id }
            }

            if (validNewItems.isEmpty()) {
                return false
            }

            val updatedHistoryYear =
                historyYear.copy(items = historyYear.items + validNewItems)

            pages[idx] = page.copy(historyYear = updatedHistoryYear)

            // Only a page on screen is updated directly; otherwise instantiateItem later reads the
            // copied page.
            val historyListView = viewsByYear[year]?.findViewById<HistoryListView>(
                GeneratedResources.ViewIds.historyListView
            )
            historyListView?.appendItems(validNewItems)

            return true
        }
    }

    fun hideDuplicateAccountCtas() {
        for (page in pages) {
            val view = viewsByYear[page.historyYear.year]
            val historyView =
                view?.findViewById<HistoryView>(GeneratedResources.ViewIds.historyView)
            val emptyView =
                view?.findViewById<EmptyHistoryView>(GeneratedResources.ViewIds.emptyHistoryView)

            historyView?.hideDuplicateAccountCta()
            emptyView?.hideDuplicateAccountCta()
        }
        showDuplicateAccountCta = false
        notifyDataSetChanged()
    }

    fun markYearCompletelyLoaded(year: Int) {
        val index = pages.indexOfFirst { it.historyYear.year == year }
        val page = pages[index]
        val view = viewsByYear[year]
        val historyListView = view?.findViewById<HistoryListView>(
            GeneratedResources.ViewIds.historyListView
        )

        if (page.historyYear.items.isEmpty()) {
            historyListView?.fadeOutAndHide()
            view?.findViewById<View>(GeneratedResources.ViewIds.emptyHistoryView)?.fadeIn()
        } else {
            historyListView?.clearItems()
        }

        // Stored so that a rebuilt page with no items takes the empty branch in instantiateItem.
        pages[index] = page.copy(yearIsCompletelyLoaded = true)

    }
}
