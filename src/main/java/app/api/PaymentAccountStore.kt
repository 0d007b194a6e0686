/*
 * Holds one nullable GivingPaymentAccount; the setter also accepts null.
 */
package app.api

import com.galdatia.android.domain.data.GivingPaymentAccount

interface PaymentAccountStore {
    // Payment account
    fun setPaymentAccount(paymentAccount: GivingPaymentAccount?)
    fun getPaymentAccount(): GivingPaymentAccount?
}
