/*
 * A compound view that inflates a list layout into itself and uses its RecyclerView as a fixed,
 * non-scrolling vertical legend of DRP tiers. Setup runs once in init, and setItems passes each
 * new tier list to the DrpTierAdapter.
 */
package com.galdatia.android.presentation.features.home.home.drp.tokens

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.RecyclerListBinding
import app.drp.DrpTierAdapter
import app.ui.getLayoutInflater
import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.galdatia.android.presentation.extensions.addVerticalDivider
import com.galdatia.android.presentation.extensions.setVerticalWithoutScroll

class DRPTokenLegendView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflating with attachToRoot true makes the list layout a child of this ConstraintLayout.
     */
    val binding: RecyclerListBinding = RecyclerListBinding.inflate(
        context.getLayoutInflater(),
        this,
        true
    )
    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so binding, recycler
     * and adapter already exist when init calls setupRecycler.
     */
    private val recycler = binding.recyclerView
    private val adapter = DrpTierAdapter()

    init {
        setupRecycler()
    }

    private fun setupRecycler() {
        recycler.setVerticalWithoutScroll()
        recycler.addVerticalDivider(R.drawable.line_divider_drp_legend)
        // The adapter is attached only after the layout manager and divider are set.
        recycler.adapter = adapter
    }

    /**
     * Updating the display is left to the adapter's setTiers.
     */
    fun setItems(list: List<DRPTierInfo>) {
        adapter.setTiers(list)
    }
}
