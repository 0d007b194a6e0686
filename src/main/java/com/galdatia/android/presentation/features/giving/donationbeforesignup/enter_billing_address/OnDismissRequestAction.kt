/*
 * On dismiss, clears the view's address lookup results, matching the close action.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

class OnDismissRequestAction(private val view: EnterBillingAddressContentView) : () -> Unit {
    override fun invoke() {
        view.clearAddressLookupResults()
    }
}
