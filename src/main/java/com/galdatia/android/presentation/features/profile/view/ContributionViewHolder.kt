/*
 * Holds one contribution row's views: the amount, title and subtitle texts and a divider. Each is
 * looked up by id through findViewLazily on the row's root view and handed out by a getter that
 * reads its value, for an adapter to fill.
 */
package com.galdatia.android.presentation.features.profile.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.findViewLazily

internal class ContributionViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    private val amountView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.contributionAmount)
    private val titleView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.contributionTitle)
    private val subtitleView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.contributionSubtitle)
    private val dividerView = rootView.findViewLazily<View>(GeneratedResources.ViewIds.contributionDivider)

    fun getTitle(): TextView = titleView.value
    fun getSubtitle(): TextView = subtitleView.value
    fun getAmount(): TextView = amountView.value
    fun getDivider(): View = dividerView.value
}
