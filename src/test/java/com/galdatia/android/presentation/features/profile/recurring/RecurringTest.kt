/*
 * Drives the recurring-gift screens end to end under Robolectric against a server that the test
 * class starts, and checks results in that server's in-memory store. Each test first seeds Ann
 * with signUpWithRecurringGift. It then opens the gift list through recurringList and the first
 * row's edit page through editPage, and acts on the page's binding views with click. click taps a
 * view and then settles, so server replies and posted UI work finish before the next step.
 * Outcomes are read back from donor.recurring and, where a change must persist, by reopening the
 * list from the app's start. Card changes go through chooseTheCardEnding4444, which hands the
 * chooser's result to the edit activity by hand.
 */
package com.galdatia.android.presentation.features.profile.recurring

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.profile.accountRow
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivity
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseAmountFragment
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.AppStart.tapShown
import stubs.server.Recurring
import stubs.server.addCard

/** The recurring gifts from the account menu's preferences row; list them, edit one's amount, cancel one. */
@RunWith(RobolectricTestRunner::class)
class RecurringTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and store, and
     * AppStart.serve points the app's base URL property at it.
     */
    private val server = AppStart.serve()

    /**
     * Stops this test's server after the test, so the next instance can start its own.
     */
    @After
    fun stop() = server.stop()

    /**
     * A getter, not a stored value: each read looks Ann up in the store again, so it works only
     * after signUp has created her, and single() fails on zero or several matches.
     */
    private val donor get() = server.store.donorsByEmail("ann@example.com").single()

    /** Ann with a $25 monthly gift to Grace Community Church; returns her recurring gifts list, from the app's start. */
    private fun recurringList(): Activity = accountRow(R.string.set_your_preferences)

    /**
     * Order matters: Ann must exist before donor can find her, and the card must be in the store
     * before the Recurring record refers to it.
     */
    private fun signUpWithRecurringGift() {
        AppStart.signUp("ann@example.com")
        // The card ends in 1111, which the card chooser later shows as the gift's current card.
        val card = server.addCard(donor, "4111111111111111", "Ann Lee", 12, 2030, "123")
        val now = server.store.now()
        // Written straight into the store with one contribution, 11L to 25.0, and the store's
        // current time and that time plus 30 days as its two dates. After an amount edit, the
        // tests compare contributions against this same list-of-pairs form, for example 11L to
        // 50.0.
        donor.recurring += Recurring(2001, donor.id, "1001", listOf(11L to 25.0), card, "FREQ=MONTHLY", now, now.plus(Duration.ofDays(30)))
    }

    /** The edit page of the list's first recurring gift. */
    private fun editPage(list: Activity): Pair<Activity, EditRecurringFragment> {
        // Taps the first row that the RecyclerView has laid out; tapShown fails unless that row is
        // shown, has size and lies on screen.
        list.findViewById<RecyclerView>(R.id.list)!!.getChildAt(0).tapShown()
        // next polls for the activity that the tap started and builds it, failing if nothing
        // started.
        val edit = AppStart.next(list)
        assertEquals(EditRecurringActivity::class.java, edit.javaClass)
        // The cast reaches the fragment manager, and single() fails unless exactly one
        // EditRecurringFragment is attached.
        return edit to (edit as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<EditRecurringFragment>().single()
    }

    /**
     * apply returns the view itself, so calls can chain; settle sleeps and idles the main looper
     * eight times.
     */
    private fun View.click() = apply { tapShown(); AppStart.settle() }

    @Test
    fun anEditedAmountStandsOnTheNextLoad() {
        signUpWithRecurringGift()
        val (edit, page) = editPage(recurringList())
        // The tap on footerDivider brings up the amount chooser, which is then looked up in the
        // same activity.
        page.binding.footerDivider.click()
        val amounts = (edit as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<EditRecurringChooseAmountFragment>().single()
        val grid = amounts.binding.amountGrid
        grid.getChildAt(1).click() // the donee's second offering amount, $50
        // continueButton saves the edit, after which the store holds 50.0 in place of 25.0.
        page.binding.continueButton.click()
        assertEquals(listOf(11L to 50.0), donor.recurring.single().contributions)

        // Reopens from the app's start instead of reusing the page, so the label reflects what the
        // app loads from the server.
        val (_, again) = editPage(recurringList())
        // The label text serves as the failure message.
        assertTrue(again.binding.firstOptionRow.label.text.toString(), "50" in again.binding.firstOptionRow.label.text)
    }

    @Test
    fun cancelRemovesTheRecurringGift() {
        signUpWithRecurringGift()
        val (edit, page) = editPage(recurringList())
        // subtitleText starts the cancel, and the latest dialog's positive button confirms it.
        page.binding.subtitleText.click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button)!!.click()
        assertTrue(donor.recurring.isEmpty())
        // After a confirmed cancel, the edit screen finishes itself.
        assertTrue(edit.isFinishing)
        // A freshly opened list lays out no rows once the gift is gone.
        assertEquals(0, recurringList().findViewById<RecyclerView>(R.id.list)!!.childCount)
    }

    @Test
    fun theBackArrowLeavesAnUnchangedGiftAsItWas() {
        signUpWithRecurringGift()
        val (edit, page) = editPage(recurringList())
        // arrowIcon leaves the page, and the store still holds the one gift.
        page.binding.arrowIcon.click()
        assertTrue(edit.isFinishing)
        assertEquals(1, donor.recurring.size)
    }

    /** Opens the card chooser from the page's Change card and picks the card ending 4444; the page gets the chooser's result. */
    private fun chooseTheCardEnding4444(edit: Activity, page: EditRecurringFragment) {
        // On this page, confirmButton opens the card chooser.
        page.binding.confirmButton.click()
        val chooser = AppStart.next(edit)
        val list = chooser.findViewById<RecyclerView>(R.id.recyclerView)!!
        // getBinding works because the rows were inflated through data binding; !! fails on any
        // row without a binding.
        val cards = (0 until list.childCount).map { DataBindingUtil.getBinding<CardItemBinding>(list.getChildAt(it))!! }
        // The gift's card shows as chosen; a tap on the other card's row chooses it.
        assertTrue(cards.single { "1111" in it.titleText.text }.detailsLayout.isShown)
        cards.single { "4444" in it.titleText.text }.actionContainer.click()
        // The chooser's result code and intent are fed to the edit activity through receiveResult,
        // matched by the intent that started the chooser; the settle that follows lets the page
        // react.
        shadowOf(edit).receiveResult(chooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        AppStart.settle()
    }

    @Test
    fun aChangedCardStandsOnceDone() {
        signUpWithRecurringGift()
        // The second card is added after the gift already names the first card.
        val mastercard = server.addCard(donor, "5555555555554444", "Ann Lee", 11, 2031, "321")
        val (edit, page) = editPage(recurringList())
        val rows = listOf(page.binding.firstOptionRow, page.binding.secondOptionRow, page.binding.thirdOptionRow)
        // The three option rows' captions, in order.
        assertEquals(listOf("Amount", "Frequency", "Next gift"), rows.map { it.description.text.toString() })
        chooseTheCardEnding4444(edit, page)
        // valueText shows the new card before anything is saved.
        assertTrue(page.binding.valueText.text.toString(), "4444" in page.binding.valueText.text)
        page.binding.continueButton.click()
        // Compared by equality with the card that addCard returned.
        assertEquals(mastercard, donor.recurring.single().card)
    }

    @Test
    fun aChangedCardStaysWhenTheAmountIsEditedBeforeDone() {
        signUpWithRecurringGift()
        val mastercard = server.addCard(donor, "5555555555554444", "Ann Lee", 11, 2031, "321")
        val (edit, page) = editPage(recurringList())
        chooseTheCardEnding4444(edit, page)
        // The amount page replaces the edit page, which loads the gift again when it comes back.
        page.binding.footerDivider.click()
        val amounts = (edit as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<EditRecurringChooseAmountFragment>().single()
        amounts.binding.amountGrid.getChildAt(1).click()
        // A fresh lookup rather than page, because the edit fragment shown after the amount tap
        // need not be the same instance.
        val back = edit.supportFragmentManager.fragments.filterIsInstance<EditRecurringFragment>().single()
        assertTrue(back.binding.valueText.text.toString(), "4444" in back.binding.valueText.text)
        back.binding.continueButton.click()
        assertEquals(mastercard, donor.recurring.single().card)
        // One save keeps both the changed card and the new amount.
        assertEquals(listOf(11L to 50.0), donor.recurring.single().contributions)
    }
}
