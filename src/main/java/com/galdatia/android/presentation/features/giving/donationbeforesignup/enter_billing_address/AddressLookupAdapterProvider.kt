/*
 * Returns the address list's current adapter each time it is invoked.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

import com.galdatia.android.presentation.general.view.list.adapter.address.AddressLookupListAdapter

class AddressLookupAdapterProvider(private val view: EnterBillingAddressContentView) : () -> AddressLookupListAdapter {
    /**
     * The cast throws if the list holds another adapter type.
     */
    override fun invoke(): AddressLookupListAdapter = view.addressListView.adapter as AddressLookupListAdapter
}
