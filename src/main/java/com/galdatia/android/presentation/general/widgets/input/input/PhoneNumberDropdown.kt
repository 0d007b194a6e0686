/*
 * Combines a number field (a TextInputField), a flag icon and a country list in one inflated
 * layout. The init block installs the adapter and a vertical layout manager before anything reads
 * countriesAdapter, which casts the list's adapter. setItems fills the list and wires each pick to
 * run in order: setCountry, setFlagIcon, hiding the list, then onCountrySelectedListener. Input,
 * validation and error queries go straight to the number field.
 */
package com.galdatia.android.presentation.general.widgets.input.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countries.CountryItem
import app.extensions.inflate2
import app.ui.findViewLazily
import com.galdatia.android.domain.data.Country
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.input.input.adapters.CountriesDropdownListAdapter
import resources.DrawableIds
import resources.LayoutIds
import resources.ViewIds
import validation.CountryPhoneValidator

/**
 * A phone number field with the flag of its country; a tap on the flag opens the country list,
 * and a pick sets the country, closes the list and reports the selection.
 */
class PhoneNumberDropdown(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * "US" until a country is set or picked.
     */
    var countryIsoCode: String = "US"
        /**
         * It changes only through setCountry, whether called from outside or by a pick.
         */
        private set

    /**
     * It runs after a pick from the list, not when setCountry is called directly.
     */
    var onCountrySelectedListener: (() -> Unit)? = null

    private val numberField by findViewLazily<TextInputField>(ViewIds.phoneNumberField)
    private val flagIcon by findViewLazily<ImageView>(ViewIds.phoneFlagIcon)
    val recyclerView by findViewLazily<GaldatiaRecyclerView>(ViewIds.phoneCountryList)

    /**
     * The adapter is read lazily at first use, after init has installed it. The cast fails if an
     * adapter of another type is set.
     */
    private val countriesAdapter by lazy { recyclerView.adapter as CountriesDropdownListAdapter }

    init {
        inflate2(LayoutIds.phoneNumberDropdown)
        recyclerView.apply {
            adapter = CountriesDropdownListAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Each tap toggles the list, so a hidden list is shown and a shown list is hidden.
        flagIcon.setOnClickListener { recyclerView.isGone = !recyclerView.isGone }
    }

    /**
     * Reads and writes the number field's inputText, which is empty rather than null.
     */
    var inputText: String
        get() = numberField.inputText
        set(value) {
            numberField.inputText = value
        }

    fun addTextListener(listener: (String) -> Unit) = numberField.addTextListener(listener)

    fun validate() = numberField.validate()

    fun hasError(): Boolean = numberField.hasError()

    /**
     * The flag goes on the field as well, so an empty number is valid exactly when the validator's
     * allowEmpty allows it.
     */
    fun setPhoneValidator(isNullable: Boolean) {
        numberField.isNullable = isNullable
        numberField.setValidator(CountryPhoneValidator(allowEmpty = isNullable))
    }

    /**
     * The flag changes too when the country is among the listed ones.
     */
    fun setCountry(isoCode: String) {
        countryIsoCode = isoCode
        // The ISO code string is matched exactly. With no match, only countryIsoCode changes and
        // the old flag stays.
        countriesAdapter.items.find { it.country.isoCode.value == isoCode }?.let {
            setFlagIcon(it.country.flagImageUrl)
        }
    }

    fun setFlagIcon(url: String?) {
        flagIcon.loadFromUrl(url, DrawableIds.flagPlaceholder)
    }

    fun setItems(items: List<Country>) {
        countriesAdapter.setCountries(
            items.map {
                CountryItem(it, imageSize = DrawableIds.flagPlaceholder, isCanada = it.isoCode.isCanadaCode)
            }
        ) { country ->
            setCountry(country.isoCode.value)
            setFlagIcon(country.flagImageUrl)
            // The list is hidden before the listener runs, so the listener sees a closed list and
            // the new countryIsoCode.
            recyclerView.isGone = true
            onCountrySelectedListener?.invoke()
        }
    }
}
