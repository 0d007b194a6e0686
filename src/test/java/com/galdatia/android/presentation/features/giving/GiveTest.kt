/*
 * Drives giving from the app's start under Robolectric against a server from AppStart.serve, whose
 * store holds the donees, donors, cards, gifts, reminders and stories the tests seed and check.
 * Screens are opened one from another with tap and AppStart.next. A finished screen's result goes
 * back to its caller through returnTo, because Robolectric doesn't deliver activity results by
 * itself. The helpers search only shown views: fill types into visible EditTexts in layout order,
 * texts gathers visible text for failure messages, and tapRow taps the first clickable view in a
 * RecyclerView row. Every gift is followed through to what the server records.
 */
package com.galdatia.android.presentation.features.giving

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountNavigationManager
import app.databinding.ActionButtonsBinding2
import app.dialogs.ConfirmDialog
import app.dialogs.MessageDialog
import app.donation2.DonationFrequencyDialog
import app.navigation.Navigator
import com.galdatia.android.R
import com.galdatia.android.presentation.features.giving.giftsummary.GiftSummaryActivity
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouActivity
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouFragment
import com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryActivity
import com.galdatia.android.presentation.features.profile.history.ContributionActivity
import com.galdatia.android.presentation.features.profile.profile.homeTab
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
import start.AppStart.tap
import start.AppStart.tapShown
import stubs.server.Gift
import stubs.server.addCard

/** Giving to a donee from its profile, and a story of gratitude, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class GiveTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /**
     * single fails unless exactly one donor has the address.
     */
    private fun donor(email: String) = server.store.donorsByEmail(email).single()

    /**
     * The app's Navigator, taken from its Kodein container, opens screens directly without the
     * taps that lead to them.
     */
    private fun navigator(): Navigator = (AppStart.application as DIAware).di.direct.instance()

    /** Types [texts] into the shown text fields of this screen, in layout order. */
    private fun Activity.fill(vararg texts: String): Activity = apply {
        // A hidden view and everything under it are skipped, so only fields on screen take text.
        fun fields(view: View): List<EditText> = when {
            !view.isShown -> emptyList()
            view is EditText -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
            else -> emptyList()
        }
        // zip stops at the shorter list. Given one text and three shown fields, only the first
        // field is filled and the others stay as they are.
        fields(window.decorView).zip(texts).forEach { (field, text) -> field.setText(text) }
        AppStart.settle()
    }

    /** The texts this screen shows, to tell where a flow stopped. */
    private fun Activity.texts(): String {
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Prefixed with the screen's class name, so a failure tells which screen the flow stopped
        // on.
        return javaClass.simpleName + texts(window.decorView)
    }

    /**
     * Depth first: the view itself if it has a click listener, otherwise the first clickable
     * descendant in child order, or null if there is none.
     */
    private fun clickable(view: View): View? = view.takeIf { it.hasOnClickListeners() }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /** Taps row [index] of the list [id] of this screen. */
    private fun Activity.tapRow(id: Int, index: Int): Activity = apply { tapRow(findViewById(id)!!, index) { texts() } }

    private fun tapRow(list: RecyclerView, index: Int, texts: () -> String) {
        // The holder is null for a row that isn't laid out. The error then reports the adapter's
        // row count and the screen's texts.
        val row = list.findViewHolderForAdapterPosition(index) ?: error("rows: ${list.adapter?.itemCount} " + texts())
        (clickable(row.itemView) ?: error("not clickable " + texts())).tapShown()
        AppStart.settle()
    }

    /** Hands the result this finished screen set to [caller], which started it. */
    private fun Activity.returnTo(caller: Activity): Activity {
        // The caller matches the result by the intent that started this screen, so this screen's
        // own intent is passed with the result code and data it set.
        shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
        AppStart.settle()
        return caller
    }

    /** From Home, the profile of [doneeId]. */
    private fun profile(doneeId: String): Activity {
        val home = AppStart.launch()
        // showDoneeProfile starts the profile from Home, and next opens that started screen.
        navigator().showDoneeProfile(home, doneeId)
        return AppStart.next(home)
    }

    /** Taps the offered amount [index] of this choose-amount screen (the last one is "other"). */
    private fun Activity.tapAmount(index: Int): Activity = apply {
        // index counts the grid's laid-out cells. The tests use 4 for the other-amount cell.
        findViewById<GridView>(R.id.grid_view)!!.getChildAt(index).tapShown()
        AppStart.settle()
    }

    /** From Home, the profile of [doneeId], its Give, offered amount [amount] and envelope [envelope]: the gift summary. */
    private fun giftSummary(doneeId: String, amount: Int, envelope: Int): Activity {
        // amount and envelope are positions: the amount cell on the grid and the row on the
        // envelope list.
        val chooseAmount = AppStart.next(profile(doneeId).tap(R.id.donee_give_button)).tapAmount(amount)
        val chooseEnvelope = AppStart.next(chooseAmount).tapRow(R.id.list_view, envelope)
        return AppStart.next(chooseEnvelope).also { assertEquals(GiftSummaryActivity::class.java, it.javaClass) }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun doneeProfileShowsTheDoneeAndTheSocialProof() {
        // No gift has been given in this fresh store, so the social proof reads 0 gifts.
        val profile = profile("1001")
        assertEquals(
            listOf("Daniel Reyes", "A neighbourhood church serving downtown Austin since 1952.", "0 gifts"),
            listOf(profile.text(R.id.official_name_text), profile.text(R.id.donee_about_text), profile.text(R.id.social_proof_title))
        )
        assertTrue(profile.text(R.id.donee_address_link), profile.text(R.id.donee_address_link).contains("401 Congress Ave, Austin, TX 78701"))
    }

    @Test
    fun aProfileOpenedForAnEnvelopeChecksItAndGiveHandsItOn() {
        val home = AppStart.launch()
        // Passing envelope id 12 opens the profile with its envelope box already checked.
        navigator().showDoneeProfile(home, "1001", 12L, null)
        val profile = AppStart.next(home)
        assertTrue(profile.findViewById<CheckBox>(R.id.donee_envelope_checkbox)!!.isChecked)
        val chooseAmount = AppStart.next(profile.tap(R.id.donee_give_button))
        // Give carries the checked envelope on, so choose-amount titles itself with that
        // envelope's name.
        assertEquals(chooseAmount.getString(R.string.envelope_title, "Building Fund"), chooseAmount.text(R.id.text_envelope_name))
    }

    @Test
    fun giveOnADoneeThatCantTakeGiftsShowsDonationsUnavailable() {
        // A donee set to take no gifts shows the unavailable message in a MessageDialog when Give
        // is tapped.
        server.store.donee("1003")!!.canReceiveDonations = false
        val profile = profile("1003").tap(R.id.donee_give_button)
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(profile.getString(R.string.donations_unavailable_message), dialog.findViewById<TextView>(R.id.messageText)!!.text.toString())
        // Only the dialog appears; no screen is started.
        assertEquals(null, AppStart.nextIntent(profile))
    }

    @Test
    fun anOtherAmountIsEnteredOnItsOwnScreen() {
        AppStart.signUp("ann@example.com")
        val chooseAmount = AppStart.next(profile("1001").tap(R.id.donee_give_button)).tapAmount(4)
        // The keypad taps 3 then 7, which makes 37. Submit's result goes back to choose-amount,
        // and the next screen shows it with two decimals.
        AppStart.next(chooseAmount).tap(R.id.button_3).tap(R.id.button_7).tap(R.id.submit_button).returnTo(chooseAmount)
        assertEquals("37.00", AppStart.next(chooseAmount).text(R.id.text_amount))
    }

    @Test
    fun aSecondEnvelopeIsAddedAndTheFirstRemovedOnTheContributionsScreen() {
        AppStart.signUp("ann@example.com")
        // A card is put on the server for the donor before the gift summary is reached.
        server.addCard(donor("ann@example.com"), "4111111111111111", "Ann Lee", 12, 2030, "123")
        val summary = giftSummary("1001", 0, 0)
        val chooseAmount = AppStart.next(summary.tap(R.id.addDonationButton)).tapAmount(1)
        // Envelope row 2 with amount 1 adds a second contribution. Its result passes back through
        // choose-amount to the summary.
        AppStart.next(chooseAmount).tapRow(R.id.list_view, 2).returnTo(chooseAmount).returnTo(summary)
        // 75.00 is the first contribution's 25.00 plus the second's 50.00, which is what the total
        // shows once the first is dropped.
        assertEquals("75.00", summary.text(R.id.totalText))
        // The contributions screen drops the first; back hands the rest to the gift summary.
        val contributions = AppStart.next(summary.tap(R.id.viewMoreLink)).tapRow(R.id.donationSummaryList, 0)
        (contributions as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // Back on the contributions screen finishes it with the remaining rows, and returnTo hands
        // them to the summary.
        contributions.returnTo(summary)
        assertEquals("50.00", summary.text(R.id.totalText))
        summary.tap(R.id.giveNowButton)
        assertEquals(ThankYouActivity::class.java.name, AppStart.nextIntent(summary)?.component?.className)
        // Only the second contribution reaches the server: envelope 13 with 50.0.
        assertEquals(listOf(13L to 50.0), donor("ann@example.com").gifts.single().contributions)
    }

    @Test
    fun aMonthlyGiftStandsAsARecurringGiftAndIsListed() {
        AppStart.signUp("ann@example.com")
        val donor = donor("ann@example.com")
        server.addCard(donor, "4111111111111111", "Ann Lee", 12, 2030, "123")
        // setRecurringButton opens the DonationFrequencyDialog in which the frequency is picked.
        val summary = giftSummary("1001", 0, 0).tap(R.id.setRecurringButton)
        val dialog = ShadowDialog.getLatestDialog() as DonationFrequencyDialog
        tapRow(dialog.findViewById(R.id.frequencyRecyclerView)!!, 4) { summary.texts() } // Monthly
        summary.tap(R.id.giveNowButton)
        assertEquals(ThankYouActivity::class.java.name, AppStart.nextIntent(summary)?.component?.className)
        val recurring = donor.recurring.single()
        // The recurring gift reaches the server with the rule FREQ=MONTHLY and one contribution,
        // envelope 11 with 25.0, which amount 0 and envelope row 0 produce.
        assertEquals(Triple("1001", "FREQ=MONTHLY", listOf(11L to 25.0)), Triple(recurring.doneeId, recurring.rule, recurring.contributions))
        // The single gift recorded by this give carries the recurring gift's number.
        assertEquals(recurring.number, donor.gifts.single().recurringId)
        // The recurring gifts list shows it on its next load.
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<AccountNavigationManager>().showSettings(home)
        // Settings opened from Home lists recurring gifts. Its texts must name the donee and the
        // frequency.
        val list = AppStart.next(home).texts()
        assertTrue(list, listOf("Grace Community Church", "Monthly").all { it in list })
    }

    @Test
    fun giveWithAMemoAndAChosenCardThenThankYou() {
        AppStart.signUp("ann@example.com")
        val donor = donor("ann@example.com")
        server.addCard(donor, "4111111111111111", "Ann Lee", 12, 2030, "123")
        val mastercard = server.addCard(donor, "5555555555554444", "Ann Lee", 11, 2031, "321")
        // Amount 1 and envelope row 1 at donee 1002 give 50.00.
        val summary = giftSummary("1002", 1, 1)
        // A signed-in donor's one-time gift: Give says so (the sign-in state once made it read as recurring).
        assertEquals(summary.getString(R.string.giveNow), summary.findViewById<View>(R.id.giveNowButton)!!.findViewById<TextView>(R.id.default_button)!!.text.toString())
        // The memo is typed into the message screen's only shown field, and done hands it back to
        // the summary.
        AppStart.next(summary.tap(R.id.addMessageButton)).fill("For the holidays").tap(R.id.doneButton).returnTo(summary)
        // Row 1 of the payment list picks the second card added, whose id the gift must carry.
        AppStart.next(summary.tap(R.id.changePaymentButton)).tapRow(R.id.recyclerView, 1).returnTo(summary)
        summary.tap(R.id.giveNowButton)
        // Opens the thank-you screen from its intent. If Give started nothing, the failure shows
        // the summary's texts.
        val thankYou = AppStart.nextIntent(summary)?.let(AppStart::open) ?: error(summary.texts())
        assertEquals(ThankYouActivity::class.java, thankYou.javaClass)
        val gift = donor.gifts.single()
        assertEquals(listOf(22L to 50.0), gift.contributions)
        assertEquals("For the holidays", gift.memo)
        assertEquals(mastercard.id, gift.card.id)
        // The giving history lists the year's gifts: this one.
        val history = AppStart.next(homeTab(R.id.profileButton).tap(R.id.totalAmount)).texts()
        assertTrue(history, thankYou.getString(R.string.format_yearly_donations_total_column, "50.00") in history)
    }

    @Test
    fun aDuplicateGiftIsGivenAgainOnceConfirmed() {
        AppStart.signUp("ann@example.com")
        val donor = donor("ann@example.com")
        val card = server.addCard(donor, "4111111111111111", "Ann Lee", 12, 2030, "123")
        // A 50.0 gift to donee 1002, already on record at the store's current time, makes the new
        // gift of the same amount a duplicate.
        donor.gifts += Gift(server.store.nextNumber(), server.store.nextNumber(), "gift-1", "1002", listOf(21L to 50.0), "", server.store.now(), card, null)
        val summary = giftSummary("1002", 1, 0).tap(R.id.giveNowButton)
        // Give asks through a ConfirmDialog before it sends the gift again.
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("You gave $50.00 to Hope Food Bank in the last day. Give again?", dialog.findViewById<TextView>(R.id.message_label)!!.text.toString())
        dialog.findViewById<View>(R.id.confirm_button)!!.tapShown()
        AppStart.settle()
        assertEquals(ThankYouActivity::class.java.name, AppStart.nextIntent(summary)?.component?.className)
        // Once confirmed, the second gift is recorded alongside the first.
        assertEquals(listOf(50.0, 50.0), donor.gifts.map { it.amount })
    }

    @Test
    fun thankYouShowsTheGiftsCardsAndTheThankYouCardOpensTheReceipt() {
        // The year's second gift reaches no tier, so the thank-you card comes first.
        val gift = signUpWithGifts(server, server.store.currentYear(), 10.0, 30.0).gifts.last()
        val thankYou = thankYou(gift)
        val texts = thankYou.texts()
        // The thank-you text names the donor and the donee, and one of the cards reads 4 gifts to
        // Partner.
        assertTrue(texts, listOf("Thank you, Ann!", "Your gift to Grace Community Church is on its way.", "4 gifts to Partner").all { it in texts })
        thankYou.thankYouPage.subtitleText.tapShown()
        val receipt = AppStart.nextIntent(thankYou)!!
        assertEquals(ContributionActivity::class.java.name, receipt.component!!.className)
        // The receipt is opened for this gift's transactionId. getLongExtra returns the default 0
        // when the extra is missing, which fails the comparison.
        assertEquals(gift.transactionId, receipt.getLongExtra("transactionId", 0))
    }

    /** From Home, the thank-you screen of [gift], its cards dealt. */
    private fun thankYou(gift: Gift): FragmentActivity {
        val home = AppStart.launch()
        // Given the gift's uuid, showLoginPrompt is what starts the thank-you screen here.
        navigator().showLoginPrompt(home, gift.uuid)
        return AppStart.next(home) as FragmentActivity
    }

    /**
     * The binding of the one ThankYouFragment on screen; single fails if there is none or more
     * than one.
     */
    private val FragmentActivity.thankYouPage get() = supportFragmentManager.fragments.filterIsInstance<ThankYouFragment>().single().binding

    @Test
    fun theNewTierCardSharesItsImage() {
        // The year's first gift reaches the first tier, so its card comes first.
        val thankYou = thankYou(signUpWithGifts(server, server.store.currentYear(), 25.0).gifts.single())
        assertTrue(thankYou.texts(), "You reached Friend!" in thankYou.texts())
        thankYou.thankYouPage.subtitleText.tapShown()
        val chooser = AppStart.nextIntent(thankYou) ?: error(thankYou.texts())
        // The chooser carries the share intent in EXTRA_INTENT, read with the typed
        // getParcelableExtra.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/png", share.action to share.type)
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared URI must decode to a bitmap of positive width, so the share offers a real PNG
        // image.
        assertTrue(BitmapFactory.decodeStream(thankYou.contentResolver.openInputStream(image))!!.width > 0)
    }

    @Test
    fun theThankYouCardsReminderPromptMakesAReminder() {
        val donor = signUpWithGifts(server, server.store.currentYear(), 10.0, 30.0)
        val thankYou = thankYou(donor.gifts.last())
        // The card's done button opens the screen that creates a reminder.
        thankYou.thankYouPage.doneButton.tapShown()
        val create = AppStart.next(thankYou)
        assertEquals(CreateReminderActivity::class.java, create.javaClass)
        // The first dialog's confirm button leads to a second dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.tapShown()
        AppStart.settle()
        // The first child of android.R.id.content is the second dialog's root, which
        // DataBindingUtil reads as an ActionButtonsBinding2; !! fails if it has no such binding.
        // The test expects its secondary button to save the reminder.
        DataBindingUtil.getBinding<ActionButtonsBinding2>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            .secondaryButton.tapShown()
        AppStart.settle()
        assertEquals(listOf("weekly"), donor.reminders.map { it.frequency })
        // Back on the thank-you screen, the reminder made opens the giving summary.
        create.returnTo(thankYou)
        // Once the reminder result reaches the thank-you screen, that screen starts the giving
        // summary.
        assertEquals(GivingSummaryActivity::class.java.name, AppStart.nextIntent(thankYou)?.component?.className)
    }

    @Test
    fun backFromTheFirstGiftsThankYouAsksForAStoryOfGratitude() {
        // The first gift to a donee brings the ask: back from its thank-you screen opens the story.
        val thankYou = thankYou(signUpWithGifts(server, server.store.currentYear(), 25.0).gifts.single())
        // Back from the first gift's thank-you screen opens the story screen.
        thankYou.onBackPressedDispatcher.onBackPressed()
        AppStart.next(thankYou).fill("They fed my family last winter.").tap(R.id.submitButton)
        // The story reaches the server with the donor's id and donee 1001, and it is the only
        // story there.
        assertEquals(listOf(Triple(donor("ann@example.com").id, "1001", "They fed my family last winter.")), server.store.stories)
    }
}
