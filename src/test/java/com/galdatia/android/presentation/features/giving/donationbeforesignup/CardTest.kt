/*
 * Drives the card flows end to end under Robolectric against the server that AppStart.serve()
 * starts. The flows are giving as a guest through the email, card, address and password screens,
 * adding a card from the wallet, updating an expired card, and the card screens' refusals of bad
 * input. Each test types into TextInputFields, taps buttons and takes each following screen from
 * AppStart.next. It then checks what the server's store recorded for the donor. The guest gift and
 * the wallet add share enterCard, so both record the same Visa card ending 1111, expiring 12/2030,
 * billed in Austin TX.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountNavigationManager
import app.databinding.ActionButtonsBinding
import app.giving.navigation.GivingNavigator
import com.galdatia.android.R
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.presentation.features.giving.donationbeforesignup.confirmation.GiftConfirmationViewModel
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouActivity
import com.galdatia.android.presentation.features.profile.view.PaymentInstrumentView
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown
import stubs.server.addCard

/** Giving before signing up, adding a card and updating an expired one, with the card screens' checks. */
@RunWith(RobolectricTestRunner::class)
class CardTest {
    /**
     * JUnit makes a new instance of this class for each test method, so each test starts and stops
     * its own server.
     */
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /**
     * single() fails when the store has no donor with that email or has several, so every lookup
     * also asserts that exactly one donor was made for it.
     */
    private fun donor(email: String) = server.store.donorsByEmail(email).single()

    /** Types [text] into the field [id] of this screen. */
    private fun Activity.type(id: Int, text: String): Activity = apply {
        // The !! fails if this screen has no such field; AppStart.settle follows each typed value
        // before the next step reads or taps the screen.
        findViewById<TextInputField>(id)!!.inputText = text
        AppStart.settle()
    }

    private fun Activity.enabled(id: Int) = findViewById<View>(id)!!.isEnabled

    /** Clicks the Compose element that shows [text]. */
    private fun Activity.click(text: String): Activity = apply {
        // Compose content sits in views that implement ViewRootForTest; this walks the view tree
        // depth first and collects every such root.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Takes the first merged semantics node whose Text list holds exactly text and runs its
        // click action; no match throws NoSuchElementException, and a node with no click action
        // fails at the !!.
        roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The wallet, as the account menu's payment-methods row opens it. */
    private fun wallet(): Activity {
        // Asks the DI container for the account navigator, opens payment management from Home, and
        // returns the activity that call started.
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<AccountNavigationManager>().showManagePayments(home)
        return AppStart.next(home)
    }

    /** The wallet's one card row, once it has loaded. */
    private fun Activity.card(): ActionButtonsBinding {
        val list = findViewById<RecyclerView>(R.id.walletPaymentInstruments)!!
        // Settles at most ten times while the list has no rows; if it is still empty,
        // getChildAt(0) gives null and the lookup fails.
        repeat(10) { if (list.childCount == 0) AppStart.settle() }
        return list.getChildAt(0).findViewById<PaymentInstrumentView>(R.id.payment_instrument_view)!!.binding
    }

    @Test
    fun giveBeforeSigningUp() {
        // Starts the guest flow with a 25.0 gift to donee 1002, designation 21, so the recorded
        // contribution is 21 to 25.0.
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<GivingNavigator>()
            .openGiftSummary(Contribution("1002", "Hope Food Bank", 25.0, 21, "Where Needed Most"), home, 1)
        // The gift summary's give-now tap leads to the email screen, which is read here.
        val email = AppStart.next(AppStart.next(home).tap(R.id.giveNowButton))
        val nameOnCard = AppStart.next(email.type(R.id.email_field, "gail@example.com").tap(R.id.next_button))
        val password = nameOnCard.enterCard("Gail Guest", "2200 E 7th St", "78702")
        val confirmation = AppStart.next(password.type(R.id.enterPasswordInput, "secret-123").tap(R.id.enterPasswordNext))
        // Clicks the Compose element whose text is the giveNow string.
        confirmation.click(confirmation.getString(resources.StringIds.giveNow))
        // The loading screen's endless animation would keep the main looper busy: the looper runs again once the
        // gift is answered, so the screen's collector sees the answer and not the wait.
        val donation = ViewModelProvider(confirmation as ComponentActivity)[GiftConfirmationViewModel::class.java].donationState
        // Polls at most 100 times with 100 ms sleeps, about ten seconds, and then moves on,
        // leaving the assertion below to fail if the gift never succeeded.
        repeat(100) { if (donation.value !is GiftConfirmationViewModel.DonationState.Success) Thread.sleep(100) }
        assertEquals(ThankYouActivity::class.java, AppStart.next(confirmation).javaClass)
        // The donor is created from the guest's email and keeps the password typed on the password
        // screen.
        val gail = donor("gail@example.com")
        assertEquals("secret-123", gail.password)
        val gift = gail.gifts.single()
        assertEquals(listOf(21L to 25.0), gift.contributions)
        // The last4 value 1111 is the end of 4111111111111111, the number enterCard types.
        assertEquals(listOf("Gail Guest", "1111", "2200 E 7th St", "Austin"), gift.card.run { listOf(holder, last4, address1, city) })
        assertEquals(listOf(gift.card), gail.cards)
    }

    /** From the name-on-card screen: the name, a Visa card to 12/30, the billing street and zip, Austin TX; the screen after. */
    private fun Activity.enterCard(name: String, street: String, zip: String): Activity {
        // The name screen's submit leads to the card-details screen.
        val cardDetails = AppStart.next(type(R.id.secondInput, name).tap(R.id.submitButton))
        // The expiry 12/30 is read back as month 12 and year 2030, as addCardFromTheWallet checks.
        cardDetails.type(R.id.creditCardNumberTextInputField, "4111111111111111")
            .type(R.id.creditCardExpirationTextInputField, "12/30").type(R.id.creditCardCvvTextInputField, "123")
        val address = AppStart.next(cardDetails.tap(R.id.nextButton))
        val cityState = AppStart.next(address.type(R.id.street_address_input, street).type(R.id.zip_code_input, zip).tap(R.id.next_button))
        // The city starts empty: the country chosen on the address screen is not a city.
        assertEquals("", cityState.findViewById<TextInputField>(R.id.recipientNameTextInputLayout)!!.inputText)
        // Returns the screen after city and state. In the guest flow this is the password screen;
        // from the wallet it is the wallet again.
        return AppStart.next(cityState.type(R.id.recipientNameTextInputLayout, "Austin").type(R.id.billingAddressTextInputLayout, "TX").tap(R.id.nextButton))
    }

    @Test
    fun addCardFromTheWallet() {
        // A fresh donor has no cards, so the wallet shows its empty-state add button.
        AppStart.signUp("ann@example.com")
        val nameOnCard = AppStart.next(wallet().tap(R.id.walletEmptyAddNewCardButton))
        val wallet = nameOnCard.enterCard("Ann Lee", "401 Congress Ave", "78701")

        val card = donor("ann@example.com").cards.single()
        // From the typed values: holder Ann Lee, last four 1111, expiry 12 and 2030, street 401
        // Congress Ave, city Austin, region TX.
        assertEquals(listOf("Ann Lee", "1111", 12, 2030, "401 Congress Ave", "Austin", "TX"), card.run { listOf(holder, last4, expiryMonth, expiryYear, address1, city, region) })
        assertTrue(wallet.card().primaryLabel.text.contains("1111"))
    }

    @Test
    fun updateAnExpiredCardFromTheWallet() {
        AppStart.signUp("ann@example.com")
        // The card is added with a January 2021 expiry, a date already past.
        val card = server.addCard(donor("ann@example.com"), "4111111111111111", "Ann Lee", 1, 2021, "123")
        val wallet = wallet()
        // Tapping the row starts the update screen; the test reads that intent and opens it
        // itself.
        wallet.card().contentLayout.tapShown()
        val update = AppStart.nextIntent(wallet)!!
        // The new expiry 11/31 is read back as month 11 and year 2031.
        val cardDetails = AppStart.open(update).type(R.id.creditCardExpirationTextInputField, "11/31").type(R.id.creditCardCvvTextInputField, "321")
        cardDetails.tap(R.id.nextButton)

        assertEquals(11 to 2031, card.expiryMonth to card.expiryYear)
        assertTrue(cardDetails.isFinishing)
        // Hands the finished update screen's result to the wallet that launched it; after
        // settling, the row's tinted button must be gone.
        shadowOf(wallet).receiveResult(update, shadowOf(cardDetails).resultCode, shadowOf(cardDetails).resultIntent)
        AppStart.settle()
        assertEquals(View.GONE, wallet.card().tintedButton.visibility)
    }

    @Test
    fun cardScreensRefuseAnEmptyNameAnInvalidNumberAndAnExpiredDate() {
        AppStart.signUp("ann@example.com")
        // With an empty name, the submit button stays disabled.
        val nameOnCard = AppStart.next(wallet().tap(R.id.walletEmptyAddNewCardButton)).type(R.id.secondInput, "")
        assertFalse(nameOnCard.enabled(R.id.submitButton))

        // The expiry 01/20, January 2020, is past, so Next stays disabled; 12/30 enables it, and
        // the eight-digit number 4111 1111 disables it again.
        val cardDetails = AppStart.next(nameOnCard.type(R.id.secondInput, "Ann Lee").tap(R.id.submitButton))
            .type(R.id.creditCardNumberTextInputField, "4111111111111111").type(R.id.creditCardCvvTextInputField, "123")
            .type(R.id.creditCardExpirationTextInputField, "01/20")
        assertFalse(cardDetails.enabled(R.id.nextButton))

        cardDetails.type(R.id.creditCardExpirationTextInputField, "12/30")
        assertTrue(cardDetails.enabled(R.id.nextButton))
        cardDetails.type(R.id.creditCardNumberTextInputField, "4111 1111")
        assertFalse(cardDetails.enabled(R.id.nextButton))
    }
}
