/*
 * Returns the adapter currently attached to the dropdown's recycler view as a
 * CountriesDropdownListAdapter, reading it again on every call.
 */
package com.galdatia.android.presentation.general.widgets.input.input

import com.galdatia.android.presentation.general.widgets.input.input.adapters.CountriesDropdownListAdapter

private class DropdownAdapterProvider(
    private val dropdown: PhoneNumberDropdown
) : () -> CountriesDropdownListAdapter {

    override fun invoke(): CountriesDropdownListAdapter {
        // The cast throws if another adapter type is set or no adapter is set.
        return dropdown.recyclerView.adapter as CountriesDropdownListAdapter
    }
}
