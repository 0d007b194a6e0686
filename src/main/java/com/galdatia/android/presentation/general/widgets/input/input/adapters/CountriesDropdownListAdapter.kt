/*
 * Lets this package use app.countries.CountryAdapter under the dropdown's adapter name.
 */
package com.galdatia.android.presentation.general.widgets.input.input.adapters

typealias CountriesDropdownListAdapter = app.countries.CountryAdapter
