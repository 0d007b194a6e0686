package com.galdatia.android.presentation.features.giving

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.galdatia.android.R
import com.galdatia.android.presentation.features.giving.giftsummary.GiftSummaryActivity
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.AppStart.tap
import stubs.server.addCard

/** Jobs 17 to 22: giving to a donee from its profile, and a story of gratitude, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class GiveTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun donor(email: String) = server.store.donorsByEmail(email).single()

    private fun navigator(): Navigator = (AppStart.application as DIAware).di.direct.instance()

    /** Types [texts] into the shown text fields of this screen, in layout order. */
    private fun Activity.fill(vararg texts: String): Activity = apply {
        fun fields(view: View): List<EditText> = when {
            !view.isShown -> emptyList()
            view is EditText -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
            else -> emptyList()
        }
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
        return javaClass.simpleName + texts(window.decorView)
    }

    private fun clickable(view: View): View? = view.takeIf { it.hasOnClickListeners() }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /** Taps row [index] of the list [id] of this screen. */
    private fun Activity.tapRow(id: Int, index: Int): Activity = apply {
        val list = findViewById<RecyclerView>(id)!!
        // Laid out twice: data-bound rows bind once attached, on the next frame.
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            AppStart.settle()
        }
        val row = list.findViewHolderForAdapterPosition(index) ?: error("rows: ${list.adapter?.itemCount} " + texts())
        (clickable(row.itemView) ?: error("not clickable " + texts())).performClick()
        AppStart.settle()
    }

    /** Hands the result this finished screen set to [caller], which started it. */
    private fun Activity.returnTo(caller: Activity): Activity {
        shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
        AppStart.settle()
        return caller
    }

    /** From Home, the profile of [doneeId], its Give, offered amount [amount] and envelope [envelope]: the gift summary. */
    private fun giftSummary(doneeId: String, amount: Int, envelope: Int): Activity {
        val home = AppStart.launch()
        navigator().showDoneeProfile(home, doneeId)
        val chooseAmount = AppStart.next(AppStart.next(home).tap(R.id.donee_give_button))
        val grid = chooseAmount.findViewById<GridView>(R.id.grid_view)!!
        grid.adapter.getView(amount, null, grid).performClick()
        AppStart.settle()
        val chooseEnvelope = AppStart.next(chooseAmount).tapRow(R.id.list_view, envelope)
        return AppStart.next(chooseEnvelope).also { assertEquals(GiftSummaryActivity::class.java, it.javaClass) }
    }

    @Test
    fun giveWithAMemoAndAChosenCardThenThankYou() {
        AppStart.signUp("ann@example.com")
        val donor = donor("ann@example.com")
        server.addCard(donor, "4111111111111111", "Ann Lee", 12, 2030, "123")
        val mastercard = server.addCard(donor, "5555555555554444", "Ann Lee", 11, 2031, "321")
        val summary = giftSummary("d-1002", 1, 1)
        AppStart.next(summary.tap(R.id.addMessageButton)).fill("For the holidays").tap(R.id.doneButton).returnTo(summary)
        AppStart.next(summary.tap(R.id.changePaymentButton)).tapRow(R.id.recyclerView, 1).returnTo(summary)
        summary.tap(R.id.giveNowButton)
        val thankYou = AppStart.nextIntent(summary)?.let(AppStart::open) ?: error(summary.texts())
        assertEquals(ThankYouActivity::class.java, thankYou.javaClass)
        val gift = donor.gifts.single()
        assertEquals(listOf(22L to 50.0), gift.contributions)
        assertEquals("For the holidays", gift.memo)
        assertEquals(mastercard.id, gift.card.id)
    }

    @Test
    fun submitStoryOfGratitude() {
        AppStart.signUp("ann@example.com")
        val home = AppStart.launch()
        navigator().showStoryFromGratitude(home, "d-1002", "Hope Food Bank")
        AppStart.next(home).fill("They fed my family last winter.").tap(R.id.submitButton)
        assertEquals(listOf(Triple(donor("ann@example.com").id, "d-1002", "They fed my family last winter.")), server.store.stories)
    }
}
