/*
 * Records a chosen country on the view by assigning its selected ISO code, replacing any earlier
 * choice.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

import com.galdatia.android.domain.data.CountryIsoCode

class CountrySelectionListener(private val view: EnterBillingAddressContentView) : (CountryIsoCode) -> Unit {
    override fun invoke(country: CountryIsoCode) {
        view.selectedCountryIsoCode = country
    }
}
