/*
 * Hosts the contribution history screen. It inflates view_history and exposes the toolbar, export
 * button, progress bar, year tabs and pager for the owner to drive. The bottom bar and the
 * empty-history view stay private behind small methods, and bottom-bar tab selections are
 * forwarded to onNavigationTabClick.
 */
package com.galdatia.android.presentation.features.profile.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.lazyFindAndCastView
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.view.EmptyHistoryView
import com.galdatia.android.presentation.features.profile.view.HistoryYearPager
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import com.google.android.material.tabs.TabLayout
import navigation.BackNavigable
import app.ui.findViewLazily
import app.extensions.inflate2

class HistoryContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val backNavigation: BackNavigable by lazyFindAndCastView(R.id.historyScreen_toolbarBackNavigation)
    val exportButton: View by findViewLazily(R.id.historyScreen_exportButton)
    val progressBar: View by findViewLazily(R.id.historyScreen_progressBar)
    val historyTabs: TabLayout by findViewLazily(R.id.historyScreen_tabs)
    val historyYearPager: HistoryYearPager by findViewLazily(R.id.fh_historyYearPager)

    private val bottomNavigationBar: BottomNavigationBar by findViewLazily(R.id.historyScreen_bottomNavBar)
    private val emptyHistoryView: EmptyHistoryView by findViewLazily(R.id.historyScreen_emptyHistoryMessage)

    init {
        inflate2(R.layout.view_history)
        // The callback is read at selection time, so a tab selection while onNavigationTabClick is
        // null throws IllegalArgumentException.
        bottomNavigationBar.onTabSelectedListener = {
            onNavigationTabClick?.invoke(it) ?: throw IllegalArgumentException("onNavigationTabClick not set")
        }
    }

    /**
     * Only toggles the duplicate-account prompt inside the empty view. The empty view's own
     * visibility is set separately by showEmptyHistoryView, which nothing here reverses.
     */
    fun hideEmptyHistoryMessage() {
        emptyHistoryView.hideDuplicateAccountCta()
    }

    fun hideExportButton() {
        exportButton.visibility = View.GONE
    }

    fun showEmptyHistoryMessage() {
        emptyHistoryView.showDuplicateAccountCta()
    }

    fun showEmptyHistoryView() {
        emptyHistoryView.visibility = View.VISIBLE
    }

    fun showExportButton() {
        exportButton.visibility = View.VISIBLE
    }

    /**
     * Passing null sets the prompt's tap handler to null.
     */
    fun setOnDuplicateAccountsCtaLinkClick(listener: (() -> Unit)?) {
        emptyHistoryView.onDuplicateAccountCtaClick = listener
    }

    var onNavigationTabClick: ((BottomNavigationBar.Tab) -> Unit)? = null
}
