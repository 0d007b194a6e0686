package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.PaymentInstrumentAdapter
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.presentation.extensions.setVertical

class PaymentInstrumentsRecyclerView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet) {
    val walletAdapter: PaymentInstrumentAdapter by lazy { PaymentInstrumentAdapter() }

    init {
        setVertical()
        adapter = walletAdapter
    }

    /**
     * Updates the adapter, then in its callback scrolls back to the top and sets the same list
     * again, so the card that was preferred before shows its new state too.
     */
    fun setData(paymentInstruments: List<PaymentInstrument>) {
        walletAdapter.updatePaymentInstruments(paymentInstruments) {
            // scrollToPosition moves at once, with no scroll state change to wait for.
            post {
                scrollToPosition(0)
                walletAdapter.setPaymentInstruments(paymentInstruments)
            }
        }
    }
}
