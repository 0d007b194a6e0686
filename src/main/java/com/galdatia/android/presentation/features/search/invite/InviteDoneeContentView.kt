/*
 * Collects a donee invitation form. The view inflates its own layout, finds its input fields and
 * button lazily, and builds an InviteDoneeFormData from the field texts when the invite button is
 * clicked. Name, organization name and city are kept only when their field reports itself as not
 * invalid. State is kept only when it matches an entry of the state abbreviations array. The form
 * goes to onFormSubmitted only when all four are present, while the contact fields pass through
 * unchecked. Callers can prefill fields, switch the button on or off, listen for back, and ask
 * which fields show errors.
 */
package com.galdatia.android.presentation.features.search.invite

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import app.extensions.inflate2 as inflate
import app.extensions.lazyFindAndCastView as lazyFindView
import app.invite.InviteDoneeFormData
import app.resources.ArrayIds
import app.resources.LayoutIds
import app.resources.ViewIds
import kotlin.sequences.any
import app.ui.findViewLazily
import navigation.BackNavigable
import com.galdatia.android.presentation.general.widgets.button.FilledButton
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField

class InviteDoneeContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val backNavigation by lazyFindView<BackNavigable>(ViewIds.backNavigation)

    private val nameField by findViewLazily<TextInputField>(ViewIds.donorNameField)

    private val organizationNameField by findViewLazily<TextInputField>(ViewIds.organizationNameField)

    private val cityField by findViewLazily<TextInputField>(ViewIds.cityField)

    private val stateField by findViewLazily<TextInputField>(ViewIds.stateField)

    private val contactNameField by findViewLazily<TextInputField>(ViewIds.contactNameField)

    private val contactNumberField by findViewLazily<TextInputField>(ViewIds.contactNumberField)

    private val inviteButton by findViewLazily<FilledButton>(ViewIds.inviteButton)

    /**
     * Loaded on first access, which is the first invite click, and read from resources only once.
     */
    private val stateAbbreviations: Array<out String> by lazy {
        resources.getStringArray(ArrayIds.stateAbbreviations)
    }

    init {
        // Inflation must come before the button is touched, because the lazy lookups resolve
        // children of the inflated layout.
        inflate(LayoutIds.inviteDoneeContent)
        inviteButton.setOnClickListener(createInviteClickListener())
    }

    private fun createInviteClickListener(): OnClickListener {
        return OnClickListener {
            onInviteClicked()
        }
    }

    private fun onInviteClicked() {

        // clear focus from the currently focused input field
        (context as InviteDoneeActivity).currentFocus?.clearFocus()

        // isInvalid() may return null. Only an explicit false keeps the text, so null and true
        // both yield null and block submission.
        val name = nameField.inputText.takeUnless { nameField.isInvalid() != false }

        val organizationName =
            organizationNameField.inputText.takeUnless { organizationNameField.isInvalid() != false }

        val city = cityField.inputText.takeUnless { cityField.isInvalid() != false }

        // only accept a state that is one of the known abbreviations
        val state = stateField.inputText
            .takeUnless { it.isNullOrBlank() || !stateAbbreviations.asSequence().any { v -> v == it } }

        // Contact name and number are passed as typed, with no validity check.
        val contactName = contactNameField.inputText

        val contactNumber = contactNumberField.inputText

        // If any required value is null, the click ends here with no callback and no log.
        if (name != null &&
            organizationName != null &&
            city != null &&
            state != null
        ) {
            // If onFormSubmitted is not set yet, a valid click is logged and ignored.
            onFormSubmitted?.invoke(
                InviteDoneeFormData(name, organizationName, city, state, contactName, contactNumber)
            ) ?: Log.w(
                InviteDoneeContentView::class.java.simpleName,
                "onFormSubmitted not set on ${InviteDoneeContentView::class.java.simpleName}"
            )
        }
    }

    fun setDoneeName(asText: String){
        // Fills the organization name field, the same field read as organizationName on submit.
        organizationNameField.setText(asText)
    }

    fun setCity(asText: String){
        cityField.setText(asText)
    }

    fun setState(asText: String){
        stateField.setText(asText)
    }

    fun setDonorName(asText: String){
        nameField.setText(asText)
    }

    fun setOnBackListener(listener: () -> Unit) {
        backNavigation.setOnBackClickListener { listener() }
    }

    var onFormSubmitted: ((InviteDoneeFormData) -> Unit)? = null

    fun disableSubmit() {
        inviteButton.isEnabled = false
    }

    fun enableSubmit() {
        inviteButton.isEnabled = true
    }

    /**
     * Checks every field in a fixed order and returns the keys of those with errors. If only city
     * and state fail, the result is [city, state]; with no errors it is an empty list.
     */
    fun getFieldsWithErrors(): List<String> {
        val errorFields = mutableListOf<String>()
        if (nameField.hasError()) {
            errorFields.add("name")
        }
        if (organizationNameField.hasError()) {
            errorFields.add("organization_name")
        }
        if (cityField.hasError()) {
            errorFields.add("city")
        }
        if (stateField.hasError()) {
            errorFields.add("state")
        }
        if (contactNameField.hasError()) {
            errorFields.add("contact_name")
        }
        if (contactNumberField.hasError()) {
            errorFields.add("contact_number")
        }
        return errorFields
    }
}
