/*
 * Tests the wallet screen against a per-test server whose store the assertions read. Cards are
 * added to the store directly with addCard, and the wallet is opened through the account menu.
 * Card rows are found by the last four digits in their label through card(), which waits for the
 * list to fill and, on a miss, fails with every text on the screen. Actions tap the row's buttons
 * and settle, and the store's card flags and order are checked afterwards.
 */
package com.galdatia.android.presentation.features.profile.wallet

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionButtonsBinding
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.profile.accountRow
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_card_details.EnterCardDetailsActivity
import com.galdatia.android.presentation.features.profile.view.PaymentInstrumentView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.AppStart.tapShown
import stubs.server.addCard

/** The wallet opened from the account menu lists the donor's cards; set preferred, delete, update an expired one. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * A new server for each test instance.
     */
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /** Opens the wallet from the account menu's payment-methods row. */
    private fun wallet(): Activity = accountRow(R.string.manage_your_payment_methods)

    /** The card row of the wallet whose label ends in [last4]. */
    private fun Activity.card(last4: String): ActionButtonsBinding {
        val list = findViewById<RecyclerView>(R.id.walletPaymentInstruments)!!
        // Each of the ten passes settles only while the list has no rows yet; once any row exists,
        // the remaining passes do nothing.
        repeat(10) { if (list.childCount == 0) AppStart.settle() }
        // singleOrNull gives null on zero or several matching rows, and either case falls through
        // to the error.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<PaymentInstrumentView>(R.id.payment_instrument_view)!!.binding }
            .singleOrNull { it.primaryLabel.text.contains(last4) }
            ?: error("No card ${last4} among ${list.childCount} rows of ${list.adapter?.itemCount}; screen texts: ${texts(window.decorView)}")
    }

    /**
     * Walks the view tree depth first, collecting each TextView's text; other leaf views add
     * nothing, and the result feeds only the error message.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun setPreferredThenDeleteACard() {
        AppStart.signUp("ann@example.com")
        val donor = server.store.donorsByEmail("ann@example.com").single()
        // The three cards end in 1111, 4444 and 1881, and their rows are found by those endings.
        val visa = server.addCard(donor, "4111111111111111", "Ann Lee", 12, 2030, "123")
        val mastercard = server.addCard(donor, "5555555555554444", "Ann Lee", 11, 2031, "321")
        val other = server.addCard(donor, "4012888888881881", "Ann Lee", 10, 2032, "456")
        val wallet = wallet()

        // The row's primaryButton makes that card preferred.
        wallet.card("4444").primaryButton.tapShown()
        AppStart.settle()
        assertTrue(mastercard.preferred)
        assertFalse(visa.preferred)
        // The list stays, the chosen card marked preferred and the other offered again.
        assertEquals(listOf(true, true), listOf(wallet.card("4444").successLabel.isShown, wallet.card("1111").primaryButton.isShown))

        // secondaryButton on the 1111 row asks to delete the card, and the confirm sheet's
        // positive button carries it out.
        wallet.card("1111").secondaryButton.tapShown()
        AppStart.settle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.confirmSheetPositiveButton)!!.tapShown()
        AppStart.settle()
        // Only the deleted card leaves, and the remaining two keep their order.
        assertEquals(listOf(mastercard, other), donor.cards)
    }

    @Test
    fun anExpiredCardOpensTheUpdateFlow() {
        AppStart.signUp("ann@example.com")
        // An expiry of 1/2021 lies in the past, so the card is expired.
        server.addCard(server.store.donorsByEmail("ann@example.com").single(), "4111111111111111", "Ann Lee", 1, 2021, "123")
        val wallet = wallet()
        // Only the started intent is checked; the update screen is never built.
        wallet.card("1111").contentLayout.tapShown()
        assertEquals(EnterCardDetailsActivity::class.java.name, AppStart.nextIntent(wallet)?.component?.className)
    }
}
