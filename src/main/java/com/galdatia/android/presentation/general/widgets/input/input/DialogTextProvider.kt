package com.galdatia.android.presentation.general.widgets.input.input

import android.content.Context
import app.resources.StringIds
import com.hbb20.CountryCodePicker

/**
 * Only c returns text, the search hint string; a and b always return null.
 */
class DialogTextProvider(private val context: Context) : CountryCodePicker.CustomDialogTextProvider {
    override fun a(info: CountryCodePicker.Language?, text: String?): String? {
        return null
    }

    override fun b(info: CountryCodePicker.Language?, text: String?): String? {
        return null
    }

    override fun c(info: CountryCodePicker.Language?, text: String?): String {
        return context.getString(StringIds.searchHint)
    }
}
