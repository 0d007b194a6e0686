/*
 * Tests the history screen, which opens from the total on the account tab. Helpers from the
 * account tests sign the donor up and add gifts to the server's store by year. The first test
 * checks that the export sends the year the history opens on. The second follows a gift row to its
 * receipt, then sets and clears the member id through a sheet. The third recreates the receipt
 * activity and checks that the sheet is restored. memberIdDialog opens the sheet and finds it by
 * the fragment tag "EditMemberId", so changing that tag breaks both member id tests.
 */
package com.galdatia.android.presentation.features.profile.history

import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.profile.homeTab
import com.galdatia.android.presentation.features.profile.profile.signUpWithGifts
import com.galdatia.android.presentation.features.profile.profile.giveIn
import java.time.LocalDate
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galdatia.android.presentation.features.giving.giftsummary.GiftSummaryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown

/** The giving history by year from the account's lifetime total, and its export by email. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun historyOfTheYearShownIsEmailedFromItsExportScreen() {
        // Gifts go into a fixed year and into the clock's current year, so the exported year shows
        // which one the history opened on.
        val thisYear = LocalDate.now().year
        signUpWithGifts(server, 2024, 10.0, 20.0)
        val donor = giveIn(server, thisYear, 5.0)
        val account = homeTab(R.id.profileButton)
        val history = AppStart.next(account.tap(R.id.totalAmount))
        assertEquals(HistoryActivity::class.java, history.javaClass)
        // History opens on this year, and its export sends this year (not the oldest).
        val export = AppStart.next(history.tap(R.id.historyScreen_exportButton))
        export.tap(R.id.send_report_button)
        // donor.exports lists the years the server was asked to export; exactly one entry, this
        // year's, is expected.
        assertEquals(listOf("$thisYear"), donor.exports)
        assertTrue("$thisYear" in ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.message_text).text)
    }

    @Test
    fun aGiftOfTheHistoryOpensItsReceiptWhereTheMemberIdIsSetAndDeleted() {
        val donor = signUpWithGifts(server, 2024, 12.5)
        val history = AppStart.next(homeTab(R.id.profileButton).tap(R.id.totalAmount))
        // single() holds because only one amount was given, so the history's first row is this
        // gift.
        val gift = donor.gifts.single()
        val donee = server.store.donee(gift.doneeId)!!
        val row = history.requireViewById<RecyclerView>(R.id.historyListView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(donee.name, row.requireViewById<TextView>(R.id.contributionTitle).text.toString())
        row.tapShown()
        val receipt = AppStart.next(history)
        assertEquals(ContributionActivity::class.java, receipt.javaClass)
        // The amount 12.5 is shown with two decimals, so the text contains "12.50".
        assertTrue("12.50" in receipt.requireViewById<TextView>(R.id.fcv_amount).text)
        assertEquals(donee.name, receipt.requireViewById<TextView>(R.id.doneeNameText).text.toString())

        // Typing an id and submitting stores it under this gift's donee id, as the map below
        // expects.
        memberIdDialog(receipt).apply { requireViewById<EditText>(R.id.memberIdInputField).setText("M-7") }
            .requireViewById<View>(R.id.submitButton).tapShown()
        AppStart.settle()
        assertEquals(mapOf(donee.id to "M-7"), donor.memberIds)
        assertEquals("M-7", receipt.requireViewById<TextView>(R.id.memberIdText).text.toString())

        // Submitting an empty id asks for confirmation, and only after confirming is the donor's
        // memberIds emptied.
        memberIdDialog(receipt).apply { requireViewById<EditText>(R.id.memberIdInputField).setText("") }
            .requireViewById<View>(R.id.submitButton).tapShown()
        AppStart.settle()
        ShadowDialog.getLatestDialog().requireViewById<View>(app.R.id.confirm_button).tapShown()
        AppStart.settle()
        assertTrue(donor.memberIds.isEmpty())

        assertEquals(GiftSummaryActivity::class.java, AppStart.next(receipt.tap(R.id.navBarButton)).javaClass)
    }

    @Test
    fun theMemberIdSheetIsRebuiltAfterARotation() {
        signUpWithGifts(server, 2024, 12.5)
        val history = AppStart.next(homeTab(R.id.profileButton).tap(R.id.totalAmount))
        history.requireViewById<RecyclerView>(R.id.historyListView).findViewHolderForAdapterPosition(0)!!.itemView.tapShown()
        // The receipt is built with a Robolectric controller rather than AppStart.next, so the
        // same activity can be recreated below.
        val receipt = Robolectric.buildActivity(ContributionActivity::class.java, AppStart.nextIntent(history)).setup()
        AppStart.settle()
        memberIdDialog(receipt.get())
        receipt.recreate()
        AppStart.settle()
        // Finding the sheet by its tag after recreate shows that the fragment manager restored it.
        assertNotNull(receipt.get().supportFragmentManager.findFragmentByTag("EditMemberId"))
    }

    /** The member id sheet the receipt's member row opens. */
    private fun memberIdDialog(receipt: Activity): View {
        receipt.tap(R.id.memberDetailView)
        // The cast requires the receipt to be an AppCompatActivity, and it fails if no sheet with
        // this tag is showing.
        val sheet = (receipt as AppCompatActivity).supportFragmentManager.findFragmentByTag("EditMemberId") as DialogFragment
        return sheet.requireView()
    }
}
