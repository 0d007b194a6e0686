/*
 * Shows recurring contributions in a vertical list whose adapter is a RecurringAdapter created
 * once in init; setItems passes each new list to it and setEditClickListener passes on the edit
 * callback.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView

class RecurringListView(context: Context, attrs: AttributeSet) :
    GaldatiaRecyclerView(context, attrs) {

    init {
        adapter = RecurringAdapter().apply {
            hasStableIds()
        }
        setHasFixedSize(true)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * Every field except cardImage is display text; cardImage is a drawable resource id.
     */
    data class ViewableRecurringContribution(
        val id: String,
        val doneeName: String,
        val amount: String,
        @DrawableRes val cardImage: Int,
        val maskedCardNumber: String,
        val frequency: String,
        val dateInfo: String,
    )

    /**
     * Both setters cast the adapter, so the RecurringAdapter set in init must never be replaced.
     */
    fun setEditClickListener(editClickListener: (String, String) -> Unit) {
        (adapter as RecurringAdapter).setOnContributionClickListener(editClickListener)
    }
    fun setItems(to: List<ViewableRecurringContribution>) {
        (adapter as RecurringAdapter).updateItems(to)
    }
}
