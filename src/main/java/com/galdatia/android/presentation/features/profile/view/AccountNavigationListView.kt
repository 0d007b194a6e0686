/*
 * Builds a vertical list of tappable rows from NavigationItem values, inflating one row per item
 * and wiring its icon, title and click callback into it; setItems discards the old rows first, so
 * the list always mirrors the latest input.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fullstory.FS
import resources.LayoutIds
import resources.ViewIds

class AccountNavigationListView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
    }

    fun setItems(to: List<NavigationItem>) {
        val inflater = LayoutInflater.from(context)
        // Clearing first keeps repeated calls from stacking duplicate rows; an empty list leaves
        // the view with no children at all.
        removeAllViews()
        to.forEach { item ->
            val itemView = inflater.inflate(LayoutIds.accountNavigationItem, this, false)
            FS.Resources_setImageResource(
                itemView.findViewById<ImageView>(ViewIds.accountNavigationItemIcon)!!,
                item.iconRes
            )
            itemView.findViewById<TextView>(ViewIds.accountNavigationItemTitle)!!.setText(item.titleRes)
            addView(itemView)
            itemView.setOnClickListener { item.onClick() }
        }
    }

    class NavigationItem(
        val iconRes: Int,
        val titleRes: Int,
        val onClick: () -> Unit
    )
}
