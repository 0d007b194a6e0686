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
     * again once that scroll has settled.
     */
    fun setData(paymentInstruments: List<PaymentInstrument>) {
        walletAdapter.updatePaymentInstruments(paymentInstruments) {
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == SCROLL_STATE_IDLE) {
                        // Posted so the adapter is not changed while the RecyclerView is still
                        // dispatching the scroll callback.
                        post {
                            walletAdapter.setPaymentInstruments(paymentInstruments)
                        }
                        // Removed on the first idle state, so later scrolls do not reapply this
                        // list.
                        removeOnScrollListener(this)
                    }
                }
            }
            addOnScrollListener(listener)
            post {
                scrollToPosition(0)
            }
        }
    }
}
