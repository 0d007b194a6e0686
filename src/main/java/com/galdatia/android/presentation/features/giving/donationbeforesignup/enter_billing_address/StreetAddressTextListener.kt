/*
 * Forwards typed street text to the view's callback only when it differs from the stored address.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

class StreetAddressTextListener(private val view: EnterBillingAddressContentView) : (String) -> Unit {
    override fun invoke(text: String) {
        // A null card address always counts as a change.
        if (view.creditCardAddress?.streetAddress != text) {
            view.onStreetAddressTextEntered?.invoke(text)
        }
    }
}
