/*
 * Wraps a CountryCodePicker behind a text label and a dropdown view. A tap on either one opens the
 * picker's selection dialog. When the dialog is dismissed without being cancelled, the label takes
 * the picker's selected name and onCountrySelected receives the selected code. setCountry changes
 * the selection from code and reports it the same way. The picker holds the actual selection, and
 * the label only mirrors it.
 */
package com.galdatia.android.presentation.general.widgets.input.input

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.extensions.inflate2 as inflateLayout
import app.resources.FontIds
import app.resources.LayoutIds
import app.resources.TextAppearanceRes
import app.resources.ViewIds
import app.ui.findViewLazily
import com.galdatia.android.domain.data.CountryIsoCode
import com.hbb20.CountryCodePicker

class CountryInputField
constructor(
    context: Context,
    attrs: AttributeSet
) :
    FrameLayout(context, attrs) {

    private val countryText by findViewLazily<TextView>(ViewIds.countryText)
    private val dropDown by findViewLazily<View>(ViewIds.dropDown)
    private val countryPickerView by findViewLazily<CountryCodePicker>(ViewIds.countryPicker)

    var onCountrySelected: ((CountryIsoCode) -> Unit)? = null

    init {
        inflateLayout(LayoutIds.countryInputField)
        // At start the label shows the picker's default country name, and onCountrySelected is not
        // invoked.
        countryText.text = countryPickerView.defaultCountryName
        countryPickerView.apply {
            // The dialog's title, no-result text and search hint come from DialogTextProvider.
            setCustomDialogTextProvider(DialogTextProvider(context))
            setTypeFace(
                ResourcesCompat.getFont(context, FontIds.pickerTextFont),
                TextAppearanceRes.pickerTextAppearance
            )
            setDialogTypeFace(
                ResourcesCompat.getFont(context, FontIds.pickerHintFont),
                TextAppearanceRes.pickerHintAppearance
            )
            setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
                // Reset on every dialog open and set by onCcpDialogCancel. As a result,
                // onCcpDialogDismiss reports a selection only when onCcpDialogCancel has not run
                // since the open; otherwise the label and callback are left alone.
                private var cancelled = false

                // After a cancel the picker's selection is not read, so the label keeps the
                // earlier country.
                override fun onCcpDialogDismiss(di: DialogInterface?) {
                    if (!cancelled) {
                        countryText.text = countryPickerView.selectedCountryName
                        onCountrySelected?.invoke(
                            CountryIsoCode.fromValueOrThrow(countryPickerView.selectedCountryNameCode)
                        )
                    }
                }

                override fun onCcpDialogOpen(dialog: Dialog?) {
                    cancelled = false
                }

                override fun onCcpDialogCancel(di: DialogInterface?) {
                    cancelled = true
                }
            })
        }

        // The dropdown and the whole view both open the same dialog, and either one can start a
        // selection.
        dropDown.setOnClickListener(::onDropDownClicked)
        setOnClickListener(::onViewClicked)
    }

    private fun onDropDownClicked(view: View) {
        countryPickerView.launchCountrySelectionDialog()
    }

    private fun onViewClicked(view: View) {
        countryPickerView.launchCountrySelectionDialog()
    }

    // This is read straight from the picker, so it reflects setCountry and dialog picks at once.
    fun getSelectedCountryCode(): String = countryPickerView.getSelectedCountryNameCode()

    // The callback receives the code exactly as passed, not as read back from the picker. For
    // example, setCountry("CA") sets the picker, shows the name it reports, and reports
    // CountryIsoCode built from "CA".
    fun setCountry(code: String) {
        countryPickerView.setCountryForNameCode(code)
        countryText.text = countryPickerView.getSelectedCountryName()
        onCountrySelected?.invoke(CountryIsoCode.fromValueOrThrow(code))
    }
}
