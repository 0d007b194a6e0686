/*
 * Lays out the body of the payment account picker: it inflates its layout, sets up a vertical list
 * backed by a payment instrument adapter, and passes back and new-account taps to callbacks that
 * the host activity sets. showPaymentInstruments gives the rows and the item click handler to the
 * adapter and then redraws the whole list.
 */
package com.galdatia.android.presentation.features.giving.choosepayment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflate2
import app.extensions.lazyFindAndCastView as lazyFindView
import navigation.BackNavigable
import app.payment.PaymentInstrumentAdapter as ChoosePaymentInstrumentAdapter
import app.ui.findViewLazily
import com.galdatia.android.domain.data.payment.PaymentInstrument
import resources.LayoutIds
import resources.ViewIds

class ChoosePaymentAccountContentView(
    context: Context, set: AttributeSet?
) : FrameLayout(context, set) {

    private val backNavigation: BackNavigable by lazyFindView(ViewIds.backNavigation)
    private val recyclerView: RecyclerView by findViewLazily(ViewIds.recyclerView)
    private val newAccountButton: View by findViewLazily(ViewIds.newAccountButton)

    /**
     * Lazily cast from the adapter assigned in init. Reading it before that assignment would cast
     * null and throw.
     */
    private val itemListAdapter: ChoosePaymentInstrumentAdapter by lazy {
        recyclerView.adapter as ChoosePaymentInstrumentAdapter
    }

    init {
        inflate2(LayoutIds.choosePaymentContent)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = ChoosePaymentInstrumentAdapter()
    }

    fun setOnBackListener(listener: () -> Unit) {
        backNavigation.setOnBackClickListener { listener() }
    }

    fun setOnNewAccountClickListener(listener: () -> Unit) {
        newAccountButton.setOnClickListener { listener() }
    }

    fun showPaymentInstruments(
        selectablePaymentInstruments: List<SelectablePaymentInstrument>,
        itemClickListener: (instrument: PaymentInstrument) -> Unit,
    ) {
        itemListAdapter.updateItems(
            selectablePaymentInstruments = selectablePaymentInstruments,
            itemClickListener = itemClickListener
        )
        // The adapter gets the items as one bulk update, so every row is rebound, and this also
        // refreshes the isSelected marks.
        itemListAdapter.notifyDataSetChanged()
    }
}
