/*
 * Holds the views of one recurring contribution row: the donee name, amount, card image,
 * frequency, masked card number, date info and a divider. Each is looked up by id through
 * findViewLazily on the row's root view and handed out by a getter that reads its value, so the
 * code that binds a row can fill these views without looking them up again.
 */
package com.galdatia.android.presentation.features.profile.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.findViewLazily

internal class RecurringItemViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val doneeNameView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.recurringDoneeName)
    private val amountView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.recurringAmount)
    /**
     * This is the only image in the row; all the other views are text, apart from the plain
     * divider.
     */
    private val cardImageView = rootView.findViewLazily<ImageView>(GeneratedResources.ViewIds.recurringCardImage)
    private val frequencyView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.recurringFrequency)
    private val maskedCardNumberView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.recurringMaskedCardNumber)
    private val dateInfoView = rootView.findViewLazily<TextView>(GeneratedResources.ViewIds.recurringDateInfo)
    private val dividerView = rootView.findViewLazily<View>(GeneratedResources.ViewIds.recurringDivider)

    fun getDoneeName(): TextView = doneeNameView.value
    fun getAmount(): TextView = amountView.value
    fun getCardImage(): ImageView = cardImageView.value
    fun getFrequency(): TextView = frequencyView.value
    fun getMaskedCardNumber(): TextView = maskedCardNumberView.value
    fun getDateInfo(): TextView = dateInfoView.value
    fun getDivider(): View = dividerView.value
}
