/*
 * Calls the view's back-navigation callback if one is set; otherwise does nothing.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

class BackNavigationInvoker(private val view: EnterBillingAddressContentView) : () -> Unit {
    override fun invoke() {
        view.onBackNavigation?.invoke()
    }
}
