package com.galdatia.android.presentation.general.widgets.input.input

import android.content.Context
import app.resources.StringIds
import com.hbb20.CountryCodePicker

/**
 * Only the search hint has text; the title and the no-result text are null.
 */
class DialogTextProvider(private val context: Context) : CountryCodePicker.CustomDialogTextProvider {
    override fun getCCPDialogTitle(info: CountryCodePicker.Language?, text: String?): String? {
        return null
    }

    override fun getCCPDialogNoResultACK(info: CountryCodePicker.Language?, text: String?): String? {
        return null
    }

    override fun getCCPDialogSearchHintText(info: CountryCodePicker.Language?, text: String?): String {
        return context.getString(StringIds.searchHint)
    }
}
