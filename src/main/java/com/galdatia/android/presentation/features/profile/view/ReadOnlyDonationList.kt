/*
 * Shows donations as a plain column: setList inflates one row per item, sets its title and
 * subtitle, and appends the row to this layout.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

class ReadOnlyDonationList(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    interface DonationItem {
        val title: String
        val subtitle: String
    }

    fun setList(items: List<DonationItem>) {
        val inflater = LayoutInflater.from(context)
        for (item in items) {
            // Rows go after any children already present, because nothing is removed first. A row
            // layout that lacks either text id throws at the !! below.
            inflater.inflate(GeneratedResources.LayoutIds.donationItem, this, false).also { versedView ->
                versedView.findViewById<TextView>(GeneratedResources.ViewIds.donationItemTitle)!!.text = item.title
                versedView.findViewById<TextView>(GeneratedResources.ViewIds.donationItemSubtitle)!!.text = item.subtitle

                addView(versedView)
            }
        }
    }
}
