/*
 * The custom FrameLayout inflates the trending-causes layout and sets up its recycler view as a
 * grid backed by a cause adapter. It forwards back-button clicks to a callback that the host
 * assigns. The host fills the list through showTrendingCauses.
 */
package com.galdatia.android.presentation.features.home.home.trendingcauses

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.trending.CauseListAdapter
import app.ui.findViewLazily
import com.galdatia.android.domain.data.TrendingCause
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import navigation.BackNavigable
import app.extensions.inflate2
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds

class TrendingCausesContentView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defAttributeSet: Int = 0
) : FrameLayout(context, attributeSet, defAttributeSet) {

    private val trendingCausesRecyclerView: GaldatiaRecyclerView by findViewLazily(ViewIds.trending_causes_recycler_view)
    private val backNavigationButton: BackNavigable by findViewLazily(ViewIds.back_navigation_button)
    private val trendingCauseAdapter by lazy { CauseListAdapter() }

    /**
     * While this is null, back clicks do nothing. The host activity sets it to finish.
     */
    var onBackNavigationClick: (() -> Unit)? = null

    init {
        // The layout must be inflated before the lazily found views are first read below, or they
        // will not be found.
        inflate2(LayoutIds.view_trending_causes_content)
        // Large font scales get a single column
        val isLargeFontScale = resources.configuration.fontScale >= 1.3f
        val spanCount = if (isLargeFontScale) 1 else 2
        trendingCausesRecyclerView.adapter = trendingCauseAdapter
        trendingCausesRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
        // The callback is read at click time, so assigning onBackNavigationClick after
        // construction still takes effect.
        backNavigationButton.setOnBackClickListener { onBackNavigationClick?.invoke() }
    }

    fun showTrendingCauses(items: List<TrendingCause>, onItemClick: (id: String) -> Unit) {
        // The click handler is handed to the adapter along with the items, and it receives the id
        // of the tapped cause.
        trendingCauseAdapter.submitItems(items, onItemClick)
    }
}
