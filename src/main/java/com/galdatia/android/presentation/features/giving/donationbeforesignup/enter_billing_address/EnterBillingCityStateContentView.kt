/*
 * Hosts the city and state inputs, the back arrow and the next button, and reports user actions to
 * the activity through the nextListener and onBackNavigation callbacks. An InputErrorTracker
 * watches both fields and keeps the button enabled only while neither field reports an error. The
 * activity drives validation and prefill through setCountryCode, setState, setCityAndState and
 * setAsBusy.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_billing_address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.input.validation.InputErrorTracker
import app.ui.findViewLazily
import app.extensions.inflate2 as inflateLayout
import com.galdatia.android.R
import com.galdatia.android.model.valueobjects.City
import com.galdatia.android.model.valueobjects.State
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField

class EnterBillingCityStateContentView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val statusBar: WhiteStatusBar by findViewLazily(R.id.statusBar)

    private val cityTextInputLayout: TextInputField by
    findViewLazily(R.id.recipientNameTextInputLayout)
    private val stateTextInputLayout: TextInputField by findViewLazily(R.id.billingAddressTextInputLayout)

    private val nextButton: BaseButton by findViewLazily(R.id.nextButton)

    private fun onNextClicked(view: View) {
        // City becomes null when the input is not valid; the state text is always passed through
        // State.createOrNull.
        nextListener?.invoke(
            City.createOrNull(cityTextInputLayout.validInputTextOrNull),
            State.createOrNull(stateTextInputLayout.validInputTextOrNull)
        )
    }

    /**
     * Both callbacks are null until the activity assigns them, so a click or back press before
     * then does nothing.
     */
    var nextListener: ((City?, State?) -> Unit)? = null
    var onBackNavigation: (() -> Unit)? = null

    /**
     * A null city or state leaves that field's current text untouched rather than clearing it.
     */
    fun setCityAndState(city: City?, state: State?) {

        if (city != null) {
            cityTextInputLayout.setText(city.value)
        }

        if (state != null) {
            stateTextInputLayout.setText(state.value)
        }
    }

    fun setState(state: State?) {
        if (state != null) {
            stateTextInputLayout.setText(state.value)
        }
    }

    fun setCountryCode(countryCode: String) {
        // The first argument is true for every code other than "US". The error is cleared so that
        // a message from the previous validator is not left showing.
        stateTextInputLayout.setCountryValidator(countryCode != "US", countryCode)
        stateTextInputLayout.clearError()
    }

    /**
     * Passing true starts the button's processing state, while passing false only sets the button
     * enabled again.
     */
    fun setAsBusy(busy: Boolean) {
        if (busy) {
            nextButton.startProcessing()
        } else {
            nextButton.isEnabled = true
        }
    }

    init {
        inflateLayout(R.layout.view_enter_billing_city_state)
        // The city field gets the keyboard as soon as the view is inflated, and focus moves on to
        // the state field next.
        cityTextInputLayout.showKeyboard()

        // The button starts disabled. The tracker's callback then enables it whenever neither
        // watched field has an error, and disables it again when either one does.
        nextButton.isEnabled = false
        val errorTracker =
            InputErrorTracker { hasAnyError -> nextButton.isEnabled = !hasAnyError }

        errorTracker.watchField(cityTextInputLayout)
        errorTracker.watchField(stateTextInputLayout)

        cityTextInputLayout.setNextFocusField(stateTextInputLayout)

        statusBar.backNavigation.setOnBackClickListener {
            onBackNavigation?.invoke()
        }

        nextButton.setOnClickListener(::onNextClicked)
    }
}
