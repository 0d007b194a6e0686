/*
 * Supplies, on each call, the adapter currently attached to the profile detail view's address
 * list, cast to the address lookup adapter type.
 */
package com.galdatia.android.presentation.features.profile.profile

import com.galdatia.android.presentation.general.view.list.adapter.address.AddressLookupListAdapter

private class AddressAdapterProvider(private val profileDetailContentView: ProfileDetailContentView)
    : () -> AddressLookupListAdapter {

    override fun invoke() = profileDetailContentView.addressListView.adapter as AddressLookupListAdapter
}
