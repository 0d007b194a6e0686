package com.galdatia.android.presentation.general.widgets.input.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Window
import android.view.WindowManager
import app.input.validation.InputValidator
import app.input.validation.ValidationError
import app.ui2.cardBrandIconRes
import com.galdatia.android.R
import com.galdatia.android.domain.data.ZipCode
import com.galdatia.android.domain.data.payment.CardBrand
import com.galdatia.android.presentation.general.widgets.input.FormField
import validation.CityValidator
import validation.StateValidator
import validation.StreetAddressValidator
import validation.ZipCodeValidator

/**
 * A [FormField] checked by an [InputValidator]: every edit reports to the errored listener and,
 * when the text is valid, to the valid-input listeners; [validate] shows or clears the error line.
 * Without a validator any text is valid; empty text is valid only when [isNullable].
 */
open class TextInputField(context: Context, attrs: AttributeSet) : FormField(context, attrs) {

    private var inputValidator: InputValidator? = null
    private val validInputListeners = mutableListOf<() -> Unit>()

    var erroredListener: ((Boolean) -> Unit)? = null
    var isNullable: Boolean = false
    var textInputFocusListener: ((Boolean) -> Unit)? = null

    init {
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val valid = !isInvalid()
                // An error already shown goes away as soon as the text becomes valid.
                if (valid && hasError()) clearError()
                erroredListener?.invoke(!valid)
                if (valid) validInputListeners.toList().forEach { it.invoke() }
            }
        })
        field.setOnFocusChangeListener { _, hasFocus -> textInputFocusListener?.invoke(hasFocus) }
    }

    /**
     * The trimmed text, empty when nothing is entered.
     */
    override var inputText: String
        get() = super.inputText.orEmpty()
        set(value) = setText(value)

    val validInputTextOrNull: String?
        get() = inputText.takeUnless { isInvalid() }

    fun isInvalid(): Boolean {
        val text = inputText
        if (text.isEmpty()) return !isNullable
        return inputValidator?.isValid(text) == false
    }

    fun hasError(): Boolean = field.isActivated

    /**
     * Shows the validator's error (or the general one) when the text is invalid, else clears it.
     */
    fun validate() {
        if (isInvalid()) {
            showError((inputValidator as? ValidationError)?.errorCode ?: R.string.invalidInput)
        } else {
            clearError()
        }
    }

    fun clear() {
        setText("")
        clearError()
    }

    fun addValidInputListener(listener: () -> Unit) {
        validInputListeners += listener
    }

    fun removeValidInputListener(listener: () -> Unit) {
        validInputListeners -= listener
    }

    fun setRightIconClickListener(listener: () -> Unit) {
        infoIconClickListener = listener
    }

    fun setCardBrand(cardBrand: CardBrand) {
        setCompoundDrawableEnd(cardBrand.cardBrandIconRes())
    }

    /**
     * Lets the window resize for the keyboard and moves the focus here.
     */
    fun adjustForWindow(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        requestFocus()
    }

    fun setValidator(validator: InputValidator) {
        inputValidator = validator
    }

    fun setValidator(countryIso2Code: String, isNullable: Boolean) {
        this.isNullable = isNullable
        inputValidator = ZipCodeValidator(forCountry = countryIso2Code, allowEmpty = isNullable)
    }

    /**
     * Zip code rules of the country; for a country whose codes aren't checked, an empty field gets
     * ZipCode's default so it passes.
     */
    fun configureForCountry(countryIsoCode: String, prePopulateWithValidZipCode: Boolean = false) {
        setValidator(countryIsoCode, isNullable)
        if (prePopulateWithValidZipCode && inputText.isEmpty()) {
            setText(requireNotNull(ZipCode.ofOrDefault(null).value))
        }
    }

    /**
     * State abbreviations are known for the US only; elsewhere any state passes.
     */
    fun setCountryValidator(isNullable: Boolean, countryIso2Code: String?) {
        this.isNullable = isNullable
        inputValidator = StateValidator(
            resources.getStringArray(R.array.stateAbbreviations),
            ignoreEmpty = isNullable,
            enabled = countryIso2Code == "US"
        )
    }

    fun setCityValidator(isNullable: Boolean) {
        this.isNullable = isNullable
        inputValidator = CityValidator(allowEmpty = isNullable)
    }

    fun setAddressValidator(isNullable: Boolean) {
        this.isNullable = isNullable
        inputValidator = StreetAddressValidator(allowEmpty = isNullable)
    }
}
