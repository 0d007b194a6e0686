/*
 * A FrameLayout that shows a cause header above a vertical list of trending-cause rows. Its init
 * block inflates the layout, gives the list a vertical LinearLayoutManager and a new
 * TrendingCausesAdapter, and forwards back-button taps to onBackNavigationClick. Callers then fill
 * the header with setHeader and the rows with setItems, which passes everything straight to the
 * adapter.
 */
package com.galdatia.android.presentation.features.home.trending_cause

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trending.ui.TrendingCauseEnvelope
import app.trending.ui.TrendingCausesAdapter
import com.galdatia.android.domain.data.Cause
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.BackButtonNavigationDark
import resources.R
import app.extensions.inflate2
import app.ui.findViewLazily

class TrendingCauseContentView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val nameTextView: TextView by findViewLazily(R.id.tv_agenda_name)
    private val descriptionTextView: TextView by findViewLazily(R.id.tv_agenda_description)
    private val bannerImageView: ImageView by findViewLazily(R.id.iv_agenda_details_header_image)
    private val recyclerView: GaldatiaRecyclerView by findViewLazily(R.id.rv_agenda)

    /**
     * Casts whatever adapter the list holds on first use. It works only because init installs a
     * TrendingCausesAdapter; a different adapter type would throw ClassCastException here.
     */
    private val listAdapter by lazy { recyclerView.adapter as TrendingCausesAdapter }

    /**
     * Read when the back button is tapped, so it can be set after construction. While it is null a
     * tap does nothing.
     */
    var onBackNavigationClick: (() -> Unit)? = null

    private val backNavigation: BackButtonNavigationDark
            by findViewLazily(R.id.view_back_navigation)

    init {
        // Runs before any of the lazily found views above are first touched, so they are looked up
        // after the layout exists.
        inflate2(R.layout.view_content_trending_cause)
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        // This adapter is the one that listAdapter later casts and reuses, so it must stay a
        // TrendingCausesAdapter.
        recyclerView.adapter = TrendingCausesAdapter()
        backNavigation.setOnBackClickListener { onBackNavigationClick?.invoke() }
    }

    internal fun setItems(
        items: List<TrendingCauseEnvelope>,
        onItemClick: (Long) -> Unit,
        onCloseListener: (() -> Unit)?,
        onGiveButtonClick: (Long) -> Unit,
        doneeNamePrefix: String
    ) {
        // Hands all callbacks and the donee name prefix to the adapter unchanged; this view keeps
        // no copy of them.
        listAdapter.setData(
            items,
            onItemClick,
            onCloseListener,
            onGiveButtonClick,
            doneeNamePrefix
        )
    }

    fun setHeader(cause: Cause) {
        with(cause) {
            bannerImageView.loadFromUrl(imageUrl)
            nameTextView.text = name
            descriptionTextView.text = description
        }
    }
}
