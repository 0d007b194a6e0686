/*
 * A summary panel that inflates its layout, shows a total line and lists contributions in a
 * vertical RecyclerView through an ItemAdapter. The adapter is created and attached on the first
 * showContributions call. Each call passes the whole list, together with the callback for removal
 * clicks.
 */
package com.galdatia.android.presentation.features.giving.donationsummary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflate2
import app.extensions.lazyFindAndCastView as lazyFindChildView
import navigation.BackNavigable
import resources.LayoutIds
import resources.ViewIds
import app.ui.findViewLazily
import contribution.ListableContribution
import giving.flow.ItemAdapter

class DonationSummaryContentView(context: Context, set: AttributeSet?): FrameLayout(context, set) {
    private val backNavigation: BackNavigable by lazyFindChildView(ViewIds.donationSummaryBackNavigation)
    private val totalText: TextView by findViewLazily(ViewIds.donationSummaryTotal)
    private val recyclerView: RecyclerView by findViewLazily(ViewIds.donationSummaryList)
    /**
     * Building the adapter also attaches it, so the RecyclerView has no adapter until
     * contributions are first shown.
     */
    private val listAdapter: ItemAdapter by lazy {
        ItemAdapter(context).also { recyclerView.adapter = it } }

    init {
        inflate2(LayoutIds.donationSummaryContent)
        // The list is vertical and not reversed.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun setBackListener(listener: () -> Unit) {
        backNavigation.setOnBackClickListener { listener() } }

    fun showContributions(withList: List<ListableContribution>, removeItemClickListener: (Int) -> Unit) {
        listAdapter.setItems(withList, removeItemClickListener) }

    fun setTotalText(to: String) {
        totalText.text = to }
}
