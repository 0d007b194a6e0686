/*
 * Shows a form that collects a card number, an MM/YY expiration and a CVV, and keeps the next
 * button enabled only while an InputErrorTracker reports no errors on the fields it watches. On a
 * tap, the valid inputs are parsed into value objects and passed to nextListener together with the
 * two mode flags. bindPaymentAccount switches the form between two modes. For an expired stored
 * card, all three fields are emptied and watched. Otherwise, the stored number goes into a
 * separate field and only expiration and CVV are watched. Several handlers call requireNotNull on
 * their callback, so callers must assign these callbacks before the user can trigger them.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_card_details

import GeneratedResources.LayoutIds
import GeneratedResources.StringIds
import GeneratedResources.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import app.input.validation.InputErrorTracker
import app.ui.findViewLazily
import app.ui.getStringFromRes
import app.ui.gone as makeGone
import app.ui.visible as makeVisible
import com.galdatia.android.domain.data.GivingPaymentAccount
import com.galdatia.android.model.valueobjects.CreditCardCvv
import com.galdatia.android.model.valueobjects.CreditCardExpiration
import com.galdatia.android.model.valueobjects.CreditCardNumber
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import app.extensions.inflate2 as inflateLayout
import text.format.ExpiryDateFormatter
import validation.CreditCardCvvValidator
import validation.CreditCardExpirationValidator
import validation.CreditCardNumberValidator

class EnterCardDetailsContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val statusBar by findViewLazily<WhiteStatusBar>(ViewIds.statusBar)
    private val creditCardNumberTextInputField by findViewLazily<TextInputField>(ViewIds.creditCardNumberTextInputField)
    private val expiredCreditCardNumberTextInputField by findViewLazily<TextInputField>(ViewIds.expiredCreditCardNumberTextInputField)
    private val messageTextView by findViewLazily<TextView>(ViewIds.messageTextView)
    private val creditCardExpirationTextInputField by findViewLazily<TextInputField>(ViewIds.creditCardExpirationTextInputField)
    private val creditCardCvvTextInputField by findViewLazily<TextInputField>(ViewIds.creditCardCvvTextInputField)
    private val creditCardExpiredCvvTextInputField by findViewLazily<TextInputField>(ViewIds.expiredCreditCardCvvTextInputField)
    private val cardSecurityMessageLink by findViewLazily<View>(ViewIds.cardSecurityMessageLink)
    private val nextButton by findViewLazily<BaseButton>(ViewIds.nextButton)

    /**
     * Both flags stay false until bindPaymentAccount sets them. Together they decide whether the
     * next click reads the number field, and both are passed unchanged to nextListener.
     */
    private var isPaymentAccountBound = false
    private var isExpiredCard = false

    /**
     * Assigned once in init, after the fields exist. Its callback receives hasAnyError and turns
     * the next button on or off.
     */
    private val inputValidator: InputErrorTracker

    var onBackNavigation: (() -> Unit)? = null
    var onCvvInfoIconClicked: (() -> Unit)? = null
    var onCardSecurityMessageClicked: (() -> Unit)? = null
    /**
     * Each value arrives as null when its field holds no valid input. The number is also null when
     * a non-expired account is bound.
     */
    var nextListener: ((
                                creditCardNumber: CreditCardNumber?,
                                expiredDate: CreditCardExpiration?,
                                cvvNumber: CreditCardCvv?,
                                isPaymentAccountBound: Boolean,
                                isExpiredCard: Boolean
    ) -> Unit)? = null

    /**
     * The layout must be inflated first, because each findViewLazily delegate looks up its view on
     * first access.
     */
    init {
        inflateLayout(LayoutIds.enter_card_details_content)

        statusBar.backNavigation.setOnBackClickListener { onBackNavigation?.invoke() }
        creditCardNumberTextInputField.showKeyboard()
        creditCardNumberTextInputField.setNextFocusField(creditCardExpirationTextInputField)
        // The button stays disabled until the tracker callback first reports that no watched field
        // has an error.
        nextButton.isEnabled = false

        creditCardExpirationTextInputField.setNextFocusField(creditCardCvvTextInputField)

        creditCardNumberTextInputField.setValidator(CreditCardNumberValidator())
        creditCardExpirationTextInputField.setValidator(CreditCardExpirationValidator())
        creditCardCvvTextInputField.setValidator(CreditCardCvvValidator())
        // Types the slash of MM/YY as the month is entered.
        val expiryDateFormatter = ExpiryDateFormatter()
        // setText runs only when the formatted text differs from the current text. The change it
        // causes therefore formats to itself and stops there.
        creditCardExpirationTextInputField.addTextListener { text ->
            expiryDateFormatter.formatExpiry(text).takeIf { it != text }?.let { creditCardExpirationTextInputField.setText(it) }
        }

        inputValidator = InputErrorTracker { hasAnyError ->
            nextButton.isEnabled = !hasAnyError
        }
        inputValidator.watchField(creditCardNumberTextInputField)
        inputValidator.watchField(creditCardExpirationTextInputField)
        inputValidator.watchField(creditCardCvvTextInputField)

        // If no callback is set, tapping the icon throws IllegalArgumentException.
        creditCardCvvTextInputField.setRightIconClickListener { requireNotNull(onCvvInfoIconClicked).invoke() }
        creditCardCvvTextInputField.setNextFocusField(creditCardCvvTextInputField)

        nextButton.setOnClickListener {
            // With a non-expired account bound, the number is null. With an expired account bound,
            // or with no account bound, the number is parsed from the visible number field.
            val creditCardNumber = if (isPaymentAccountBound && !isExpiredCard) {
                null
            } else {
                CreditCardNumber.createOrNull(creditCardNumberTextInputField.validInputTextOrNull)
            }
            val expiration = CreditCardExpiration.createOrNull(creditCardExpirationTextInputField.validInputTextOrNull)
            // Unlike the number, the CVV is always read from its field, because the stored
            // account does not supply it.
            val cvv = CreditCardCvv.createOrNull(creditCardCvvTextInputField.validInputTextOrNull)
            requireNotNull(nextListener).invoke(
                creditCardNumber,
                expiration,
                cvv,
                isPaymentAccountBound,
                isExpiredCard
            )
        }

        // Once a field holds valid input, the keyboard moves to the next field, giving the order
        // number, then expiration, then CVV.
        creditCardNumberTextInputField.addValidInputListener { creditCardExpirationTextInputField.showKeyboard() }
        creditCardExpirationTextInputField.addValidInputListener { creditCardCvvTextInputField.showKeyboard() }

        cardSecurityMessageLink.setOnClickListener { requireNotNull(onCardSecurityMessageClicked).invoke() }
    }

    /**
     * Sets both mode flags before changing any view. In the non-expired branch, a masked number
     * such as "XXXXXXXXXXXX1234" loses its X characters and is shown as "0000000000001234".
     */
    fun bindPaymentAccount(
        window: Window,
        expiredPaymentAccount: GivingPaymentAccount,
        isExpiredCard: Boolean
    ) {
        this.isExpiredCard = isExpiredCard
        isPaymentAccountBound = true

        if (isExpiredCard) {
            setMessageText(getStringFromRes(StringIds.new_payment_information))

            // The stored expiration is dropped so the user must enter the new card's date.
            creditCardExpirationTextInputField.inputText = ""
            expiredCreditCardNumberTextInputField.makeGone()
            creditCardNumberTextInputField.makeVisible()

            creditCardExpiredCvvTextInputField.makeGone()
            creditCardCvvTextInputField.inputText = ""
            creditCardCvvTextInputField.makeVisible()

            // reset discards the earlier registrations, and then all three visible fields are
            // watched again, including the number field.
            inputValidator.apply {
                reset()
                watchField(creditCardNumberTextInputField)
                watchField(creditCardExpirationTextInputField)
                watchField(creditCardCvvTextInputField)
            }
            creditCardNumberTextInputField.showKeyboard()

            // Errors are cleared last, after the inputs were emptied and re-watched, so the empty
            // fields start with no error shown.
            creditCardNumberTextInputField.clearError()
            creditCardExpirationTextInputField.clearError()
            creditCardCvvTextInputField.clearError()
        } else {
            // Zero-padded number built from the masked one with its mask characters removed
            expiredCreditCardNumberTextInputField.inputText =
                StringBuilder().append("000000000000")
                    .append(
                        expiredPaymentAccount.maskedCreditCardNumber
                            ?.replace("X", "")
                    )
                    .toString()

            // The brand is applied only when the account has one.
            expiredPaymentAccount.creditCardBrand?.let {
                expiredCreditCardNumberTextInputField.setCardBrand(it)
            }

            expiredCreditCardNumberTextInputField.makeVisible()
            // The editable number field is hidden, so the user cannot type a new number in this
            // mode.
            creditCardNumberTextInputField.makeGone()

            creditCardCvvTextInputField.clear()
            creditCardCvvTextInputField.makeVisible()
            creditCardExpiredCvvTextInputField.makeGone()

            // The expiration is treated as MMYY, so "1227" becomes "12/27". substring(0, 2) needs
            // at least two characters.
            expiredPaymentAccount.expiration?.let{
                creditCardExpirationTextInputField.inputText =
                    "${it.substring(0, 2)}/${it.substring(2)}"
            }

            // The hidden number field is not watched, so only expiration and CVV errors can
            // disable the next button.
            inputValidator.apply {
                reset()
                watchField(creditCardExpirationTextInputField)
                watchField(creditCardCvvTextInputField)
            }
            creditCardExpirationTextInputField.adjustForWindow(window)
        }
    }

    /**
     * When isBusy is true, the button shows processing. When it is false, enableButton is called.
     */
    fun setAsBusy(isBusy: Boolean) {
        if (isBusy) {
            nextButton.startProcessing()
        } else {
            nextButton.enableButton()
        }
    }

    /**
     * text is a string resource id that is handed to the button's setText.
     */
    fun setCTAButtonText(text: Int) {
        nextButton.setText(text)
    }

    /**
     * Used by bindPaymentAccount for the expired-card message, and it can also be called from
     * outside the view.
     */
    fun setMessageText(messageText: String) {
        messageTextView.text = messageText
    }
}
