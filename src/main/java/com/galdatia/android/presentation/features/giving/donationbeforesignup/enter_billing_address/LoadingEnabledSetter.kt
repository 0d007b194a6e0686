/*
 * Disables the view's next button while loading is true and re-enables it when false.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

class LoadingEnabledSetter(private val view: EnterBillingAddressContentView) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        view.next.isEnabled = !isLoading
    }
}
