/*
 * On close, clears the view's address lookup results, the same step taken on dismiss.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

class OnCloseRequestAction(private val view: EnterBillingAddressContentView) : () -> Unit {
    override fun invoke() {
        view.clearAddressLookupResults()
    }
}
