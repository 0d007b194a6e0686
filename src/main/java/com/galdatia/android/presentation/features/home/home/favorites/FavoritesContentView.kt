/*
 * Hosts the favorites list and a back button. init inflates the layout first, then sets the
 * recycler to a vertical layout, attaches the adapter and forwards back clicks to
 * onBackNavigationClick. showItems swaps in the click handlers and the list contents on that
 * single adapter.
 */
package com.galdatia.android.presentation.features.home.home.favorites

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galdatia.android.presentation.extensions.setVertical
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import app.donee.list.DoneeListAdapter
import app.donee.list.DoneeListItem
import app.extensions.inflate2
import resources.LayoutIds
import resources.ViewIds
import navigation.BackNavigable
import app.ui.findViewLazily

class FavoritesContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until the host sets it; back clicks made while it is null do nothing.
     */
    var onBackNavigationClick: (() -> Unit)? = null
    private val favoritesRecyclerView: GaldatiaRecyclerView by findViewLazily(ViewIds.favorites_recycler_view)
    private val backNavigationButton: BackNavigable by findViewLazily(ViewIds.favorites_back_navigation_button)
    private val nearbyAdapter: DoneeListAdapter by lazy { DoneeListAdapter() }

    init {
        // Inflating must come before the lazy view lookups below, which read children of this
        // layout.
        inflate2(LayoutIds.view_favorites_content)
        favoritesRecyclerView.setVertical()
        favoritesRecyclerView.adapter = nearbyAdapter
        backNavigationButton.setOnBackClickListener {
            onBackNavigationClick?.invoke()
        }
    }

    fun showItems(
        items: List<DoneeListItem>,
        onItemClick: (DoneeListItem) -> Unit,
        onGiveButtonClick: (DoneeListItem) -> Unit,
    ) {
        // The handlers are set before replaceItems, so rows bound for the new list use the current
        // callbacks.
        nearbyAdapter.onItemClick = onItemClick
        nearbyAdapter.onGiveClick = onGiveButtonClick
        nearbyAdapter.replaceItems(items)
    }
}
