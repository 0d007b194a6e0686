/*
 * Shows a country field whose list of countries opens and closes under the text box, and records
 * the chosen ISO code. Init inflates the layout, sets up the text box, label and padding, and
 * attaches the adapter and the click and focus handlers. setItems fills the adapter and wires each
 * row's tap to selectCountry, toggleDropdown and updateSelectedState, in that order.
 * countryIsoCode and hasCountryBeenSelected are the shared state, and changes to them are reported
 * through the public listener properties.
 */
package com.galdatia.android.presentation.general.widgets.input.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countries.CountryItem
import app.extensions.dpToPx
import app.extensions.inflate2 as inflateLayout
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.ui.findViewLazily
import app.ui.getStringFromRes
import com.galdatia.android.domain.data.Country
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.input.GaldatiaSingleLineEditText
import app.countries.CountryAdapter as CountriesDropdownListAdapter
import kotlin.math.roundToInt

class CountryDropdown(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * The initializer writes the backing field directly, so the default "US" fires no listener.
     * Each later assignment, including one with the same code, invokes onCountryChangeListener.
     */
    var countryIsoCode: String = "US"
        private set(value) {
            field = value
            onCountryChangeListener?.invoke(value)
        }
    private val flagSize = DrawableIds.flagPlaceholder
    /**
     * Each view is looked up on first use. Init touches them only after inflateLayout, so that
     * call must stay first.
     */
    private val labelTextView by findViewLazily<TextView>(ViewIds.label)
    private val editText by findViewLazily<GaldatiaSingleLineEditText>(ViewIds.editText)
    private val flagIcon by findViewLazily<ImageView>(ViewIds.flagIcon)
    private val dropdownIcon by findViewLazily<ImageView>(ViewIds.dropdownIcon)
    private val dropdownRecyclerView by findViewLazily<GaldatiaRecyclerView>(ViewIds.dropdownRecyclerView)
    private val errorTextView by findViewLazily<TextView>(ViewIds.errorText)
    private val message by findViewLazily<TextView>(ViewIds.message)
    private val root by findViewLazily<View>(ViewIds.root)

    var onCountrySelectedListener: (() -> Unit)? = null
    /**
     * This becomes true only through updateSelectedState, which runs after a row tap;
     * selectCountry alone leaves it unchanged.
     */
    private var hasCountryBeenSelected = false
    var onCountryChangeListener: ((String) -> Unit)? = null
    var onDropdownExpandedListener: (() -> Unit)? = null

    /**
     * The cast depends on init having already assigned the adapter; reading this before then would
     * throw.
     */
    private val countriesDropdownListAdapter by lazy {
        dropdownRecyclerView.adapter as CountriesDropdownListAdapter
    }

    fun getHasCountryBeenSelected(): Boolean = hasCountryBeenSelected

    val inputText: String
        get() = editText.text.toString()

    init {
        inflateLayout(LayoutIds.countryDropdown)

        editText.apply {
            // With touch focus and long click off, a tap on the text box acts as a plain click and
            // reaches onEditTextClicked instead of starting text editing.
            isFocusableInTouchMode = false
            isLongClickable = false
            maxLines = 1
        }
        val labelRes = StringIds.countryLabel
        labelTextView.setText(labelRes)
        editText.hint = getStringFromRes(labelRes)

        errorTextView.isVisible = false
        message.isVisible = false

        // The starting padding of 17dp top and bottom matches the has-text case of the listener
        // below.
        editText.setPadding(paddingLeft,
            resources.displayMetrics.dpToPx(17f).roundToInt(),
            paddingRight,
            resources.displayMetrics.dpToPx(17f).roundToInt()
        )

        // When the box is empty, the label is shown and the padding shrinks to 3dp on top and 8dp
        // below. When it has text, the label hides and the padding returns to 17dp on both sides.
        editText.addEmptyStateListener { editTextHasText ->
            labelTextView.isVisible = !editTextHasText

            if (editTextHasText) {
                editText.setPadding(paddingLeft,
                    resources.displayMetrics.dpToPx(17f).roundToInt(),
                    paddingRight,
                    resources.displayMetrics.dpToPx(17f).roundToInt()
                )
            } else {
                editText.setPadding(paddingLeft,
                    resources.displayMetrics.dpToPx(3f).roundToInt(),
                    paddingRight,
                    resources.displayMetrics.dpToPx(8f).roundToInt()
                )
            }
        }

        dropdownRecyclerView.apply {
            adapter = CountriesDropdownListAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        // A tap on either the root or the text box toggles the list.
        root.setOnClickListener(::onRootClicked)
        editText.setOnClickListener(::onEditTextClicked)
        // expandDropdown gives the list focus, so losing that focus closes it again.
        dropdownRecyclerView.setOnFocusChangeListener(::onDropdownFocusChanged)

    }

    private fun onRootClicked(view: View) {
        toggleDropdown()
    }

    private fun onEditTextClicked(view: View) {
        toggleDropdown()
    }

    private fun onDropdownFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) collapseDropdown()
    }

    /**
     * The listener is invoked on every call, even when the flag already holds the same value.
     */
    private fun updateSelectedState(selected: Boolean) {
        hasCountryBeenSelected = selected
        onCountrySelectedListener?.invoke()
    }

    /**
     * Only the expand path notifies onDropdownExpandedListener. The collapse path does the same
     * work as collapseDropdown.
     */
    private fun toggleDropdown() {
        if (dropdownRecyclerView.isGone) {
            expandDropdown()
            onDropdownExpandedListener?.invoke()
        } else {
            dropdownRecyclerView.isGone = true
            dropdownIcon.setImageResource(DrawableIds.arrowDown)
        }
    }

    private fun collapseDropdown() {
        dropdownRecyclerView.isGone = true
        dropdownIcon.setImageResource(DrawableIds.arrowDown)
    }

    /**
     * Calling this directly opens the list without invoking onDropdownExpandedListener.
     */
    fun expandDropdown() {
        dropdownRecyclerView.isVisible = true
        dropdownIcon.setImageResource(DrawableIds.arrowUp)
        dropdownRecyclerView.requestFocus()
    }

    /**
     * The code is stored first, which fires onCountryChangeListener, and then the given name is
     * shown. If an adapter item has a matching ISO code, its flag and name replace the display. If
     * none matches, for example before setItems, the flag stays as it was.
     */
    fun selectCountry(isoCode: String, name: String) {
        this.countryIsoCode = isoCode
        editText.setText(name)
        countriesDropdownListAdapter.items.find { it.country.isoCode.value == countryIsoCode }?.apply {
            setFlagIcon(country.flagImageUrl)
            setInputText(country.name)
        }
    }

    fun setFlagIcon(url: String?) {
        flagIcon.loadFromUrl(url, flagSize)
    }

    /**
     * The cursor moves to the end of the text; for "Canada" the selection is at 6.
     */
    fun setInputText(text: String) {
        editText.setText(text)
        editText.setSelection(text.length)
    }

    /**
     * Each Country is wrapped in a CountryItem that carries flagSize and a Canada flag. On a row
     * tap, toggleDropdown closes the list, because rows can only be tapped while it is shown.
     */
    fun setItems(items: List<Country>) {
        countriesDropdownListAdapter.setCountries(
            items.map {
                CountryItem(it, imageSize = flagSize, isCanada = it.isoCode.isCanadaCode)
            }
        ) { country ->
            setFlagIcon(country.flagImageUrl)
            selectCountry(country.isoCode.value, country.name)
            toggleDropdown()
            updateSelectedState(true)
        }
    }
}
