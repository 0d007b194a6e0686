/*
 * Inflates the recurring-contributions layout into itself during construction and exposes its
 * child views and two callbacks to the owning activity. Child views are looked up lazily, so each
 * one resolves on first access, after init has inflated the layout. Bottom-bar tab selections and
 * the empty-state search button are forwarded to callbacks that the owner assigns.
 */
package com.galdatia.android.presentation.features.profile.recurring

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.lazyFindAndCastView as lazyFindComponent
import com.galdatia.android.presentation.features.profile.view.RecurringListView
import com.galdatia.android.presentation.general.view.ToastView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import navigation.BackNavigable
import res.R
import app.ui.findViewLazily
import app.extensions.inflate2 as inflateLayout

class RecurringContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val backNavigation: BackNavigable by lazyFindComponent(R.id.back_navigation)
    val pageLoadProgressBar: View by findViewLazily(R.id.page_progressbar)
    val emptyMessage: View by findViewLazily(R.id.empty_message)
    val recurringListView: RecurringListView by findViewLazily(R.id.list)
    /**
     * Must be set before any tab is tapped, because the bar's listener calls requireNotNull on it
     * and throws IllegalArgumentException if it is null.
     */
    var onNavigationTabClick: ((BottomNavigationBar.Tab) -> Unit)? = null
    /**
     * Optional, and while it is null, taps on the search button do nothing.
     */
    var onSearchOrganizationClick: (() -> Unit)? = null

    private val bottomNavigationBar: BottomNavigationBar by findViewLazily(R.id.bottom_navigation_bar)
    private val searchOrganizationButton: View by findViewLazily(R.id.empty_results_search_organization_button)
    val toastView: ToastView by findViewLazily(R.id.toast_view)

    init {
        setupViews()
    }

    private fun setupViews() {
        // Inflation must come first, since reading bottomNavigationBar and
        // searchOrganizationButton below triggers their lookups.
        inflateLayout(R.layout.container_recurring_view)
        bottomNavigationBar.onTabSelectedListener = { tab ->
            requireNotNull(onNavigationTabClick) { "onNavigationTabClick not set" }.invoke(tab)
        }
        searchOrganizationButton.setOnClickListener(::onSearchOrganizationClicked)
    }

    private fun onSearchOrganizationClicked(view: View) {
        onSearchOrganizationClick?.invoke()
    }
}
