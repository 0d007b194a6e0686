/*
 * Checks what Home shows at start, driven by the donor's flags in the server's store: the rewards
 * introduction and then the new tier, the reminder prompt leading to CreateReminderActivity, and a
 * gift left unfinished. Each launch reads the flags the one before it set: the first sets
 * introductionShown and the second latestTierShown. The order of launches within a test therefore
 * matters. Tests that want to skip these dialogs set both flags before launching.
 */
package com.galdatia.android.presentation.features.home.home

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.api.DonationRepository
import androidx.databinding.DataBindingUtil
import app.databinding.ActionButtonsBinding2
import app.databinding.DonationDetailBinding
import android.widget.TextView
import app.dialogs.DoneeDetailsDialog
import app.dialogs.DrpNewTokenDialog
import app.dialogs.ShowMeDialog
import com.galdatia.android.R
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.presentation.features.giving.giftsummary.GiftSummaryActivity
import com.galdatia.android.presentation.features.profile.profile.signUpWithGifts
import com.galdatia.android.presentation.features.profile.reminders.reminders.frequency.CreateReminderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.AppStart.tapShown

/** Home's dialogs as the donor's data calls for them, and the reminder made from the home prompt. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /**
     * Looks up id in the latest dialog; it fails when no dialog has shown or that dialog lacks the
     * view.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    @Test
    fun aDonorInATierSeesTheIntroductionThenTheNewTier() {
        // The gift's year is taken from the store, so it lands in the year the store counts tiers
        // for.
        val year = server.store.currentYear()
        val donor = signUpWithGifts(server, year, 25.0)
        AppStart.launch()
        assertTrue(ShadowDialog.getLatestDialog() is ShowMeDialog)
        assertTrue(donor.introductionShown)

        AppStart.launch()
        assertTrue(ShadowDialog.getLatestDialog() is DrpNewTokenDialog)
        assertTrue(donor.latestTierShown)
        // The tier dialog is recorded in shownModals under tier-1- followed by the year.
        assertEquals(setOf("tier-1-$year"), donor.shownModals)
    }

    @Test
    fun theReminderPromptMakesAWeeklyReminderThatHomeSums() {
        // With both flags set, no introduction or tier dialog shows, and the first screen Home
        // starts is reminder creation.
        val donor = signUpWithGifts(server, server.store.currentYear(), 25.0).apply { introductionShown = true; latestTierShown = true }
        val home = AppStart.launch()
        val create = AppStart.next(home)
        assertEquals(CreateReminderActivity::class.java, create.javaClass)
        // The prompt's confirm button leads to the day dialog.
        dialogView(R.id.confirmButton).tapShown()
        AppStart.settle()
        // The day dialog's save is its binding's secondary button.
        DataBindingUtil.getBinding<ActionButtonsBinding2>(dialogView(android.R.id.content).let { (it as ViewGroup).getChildAt(0) })!!
            .secondaryButton.tapShown()
        AppStart.settle()
        assertEquals(listOf("weekly"), donor.reminders.map { it.frequency })

        // Hands the reminder screen's result back to Home by hand; the popup then shows, and its
        // message must name the saved weekday, ignoring case.
        shadowOf(home).receiveResult(create.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        AppStart.settle()
        val popup = home.findViewById<ReminderConfirmationPopupView>(R.id.reminderConfirmationPopup)!!
        assertEquals(View.VISIBLE, popup.visibility)
        val day = donor.reminders.single().weekday!!
        assertTrue(popup.findViewById<TextView>(R.id.message)!!.text.toString(), popup.findViewById<TextView>(R.id.message)!!.text.contains(day, ignoreCase = true))
    }

    @Test
    fun aGiftLeftUnfinishedIsOfferedOnTheNextStartUntilPutOff() {
        // Opens the gift summary directly for a 25.0 gift to donee 1001, with no donor signed up.
        val summary = AppStart.open(GiftSummaryActivity.createIntent(Contribution("1001", "Grace Community Church", 25.0, 11, "General Fund"), AppStart.application))
        // Back leaves the gift unfinished: the gift summary keeps it in the local cache.
        (summary as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Home shows the dialog once its modules load: wait for it to show.
        fun offered(): DonationDetailBinding {
            // Settles at most thirty times until a DoneeDetailsDialog shows, then reads the
            // binding of the latest dialog's first content child either way.
            repeat(30) { if ((ShadowDialog.getLatestDialog() as? DoneeDetailsDialog)?.isShowing != true) AppStart.settle() }
            return DataBindingUtil.getBinding((dialogView(android.R.id.content) as ViewGroup).getChildAt(0))!!
        }
        val home = AppStart.launch()
        // The dialog's binding calls its finish-giving listener from shareButton and its later one from donateButton.
        offered().shareButton.tapShown()
        val overview = AppStart.next(home)
        // The reopened summary shows the gift's 25.0 as 25.00.
        assertEquals(GiftSummaryActivity::class.java to "25.00", overview.javaClass to overview.findViewById<TextView>(R.id.totalText)!!.text.toString())
        // A later launch offers the same gift again; its donateButton puts it off, after which the
        // repository holds no abandoned donation.
        AppStart.launch()
        offered().donateButton.tapShown()
        AppStart.settle()
        assertEquals(null, (AppStart.application as DIAware).di.direct.instance<DonationRepository>().getAbandonedDonation())
    }

    @Test
    fun aDeclinedReminderPromptStaysAway() {
        signUpWithGifts(server, server.store.currentYear(), 25.0).apply { introductionShown = true; latestTierShown = true }
        val create = AppStart.next(AppStart.launch())
        // Tapping the dialog's messageView declines the prompt, which finishes the reminder
        // screen; the next launch starts no screen at all.
        dialogView(R.id.messageView).tapShown()
        AppStart.settle()
        assertTrue(create.isFinishing)
        assertEquals(null, AppStart.nextIntent(AppStart.launch()))
    }
}
