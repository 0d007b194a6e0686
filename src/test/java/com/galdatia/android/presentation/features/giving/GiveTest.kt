package com.galdatia.android.presentation.features.giving

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.galdatia.android.R
import com.galdatia.android.presentation.features.giving.giftsummary.GiftSummaryActivity
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouActivity
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tap
import stubs.server.Card

/** Jobs 18-24: giving from a donee's profile, signed in or as a guest, a new card and a story of gratitude. */
@RunWith(RobolectricTestRunner::class)
class GiveTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun donor(email: String) = server.store.donorsByEmail(email).single()

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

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

    /** Clicks the Compose element labelled [text]. */
    private fun Activity.click(text: String): Activity = apply {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        AppStart.settle()
    }

    /** The donee profile's Give, an offered amount and an envelope: the gift summary. */
    private fun chooseGift(doneeId: String, amountIndex: Int, envelopeIndex: Int): Activity {
        val from = host()
        navigator().showDoneeProfile(from, doneeId)
        val chooseAmount = AppStart.next(AppStart.next(from).tap(R.id.donee_give_button))
        val grid = chooseAmount.requireViewById<GridView>(R.id.grid_view)
        grid.adapter.getView(amountIndex, null, grid).performClick()
        val chooseEnvelope = AppStart.next(chooseAmount)
        val list = chooseEnvelope.requireViewById<RecyclerView>(R.id.list_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(envelopeIndex)!!.itemView.requireViewById<View>(R.id.button).performClick()
        return AppStart.next(chooseEnvelope).also { assertEquals(GiftSummaryActivity::class.java, it.javaClass) }
    }

    @Test
    fun giveFromDoneeProfileToThankYou() {
        AppStart.signUp("ann@example.com")
        donor("ann@example.com").cards += Card("card-1", 7L, "Ann Lee", "visa", "4242", 12, 2099, Instant.now())
        val summary = chooseGift("d-1001", 1, 1).tap(R.id.giveNowButton)
        val thankYou = AppStart.nextIntent(summary)?.let(AppStart::open) ?: error(summary.texts())
        assertEquals(ThankYouActivity::class.java, thankYou.javaClass)
        val gift = donor("ann@example.com").gifts.single()
        assertEquals(listOf(12L to 50.0), gift.contributions)
        assertEquals("card-1", gift.card.id)
    }

    @Test
    fun giveBeforeSigningUp() {
        val email = AppStart.next(chooseGift("d-1002", 0, 0).tap(R.id.giveNowButton))
        val nameOnCard = AppStart.next(email.fill("gail@example.com").tap(R.id.next_button))
        val cardDetails = AppStart.next(nameOnCard.fill("Gail Guest").tap(R.id.submitButton))
        val address = AppStart.next(cardDetails.fill("4111111111111111", "12/30", "123").tap(R.id.nextButton))
        val cityState = AppStart.next(address.fill("2200 E 7th St", "78702").tap(R.id.next_button))
        val password = AppStart.next(cityState.fill("Austin", "TX").tap(R.id.nextButton))
        val confirmation = AppStart.next(password.fill("secret-123").tap(R.id.enterPasswordNext))
        val thankYou = AppStart.next(confirmation.click(confirmation.getString(resources.StringIds.giveNow)))
        assertEquals(ThankYouActivity::class.java, thankYou.javaClass)
        val gift = donor("gail@example.com").gifts.single()
        assertEquals(listOf(21L to 25.0), gift.contributions)
        assertEquals("Gail Guest", gift.card.holder)
    }

    @Test
    fun addNewCard() {
        AppStart.signUp("ann@example.com")
        val from = host()
        navigator().startEnterNameOnCard(from)
        val cardDetails = AppStart.next(AppStart.next(from).fill("Ann Lee").tap(R.id.submitButton))
        val address = AppStart.next(cardDetails.fill("4111111111111111", "12/30", "123").tap(R.id.nextButton))
        val cityState = AppStart.next(address.fill("401 Congress Ave", "78701").tap(R.id.next_button))
        cityState.fill("Austin", "TX").tap(R.id.nextButton)
        val card = donor("ann@example.com").cards.singleOrNull() ?: error(cityState.texts())
        assertEquals(listOf("1111", "Ann Lee", "401 Congress Ave", "Austin"), listOf(card.last4, card.holder, card.address1, card.city))
    }

    @Test
    fun submitStoryOfGratitude() {
        AppStart.signUp("ann@example.com")
        val from = host()
        navigator().showStoryFromGratitude(from, "d-1002", "Hope Food Bank")
        AppStart.next(from).fill("They fed my family last winter.").tap(R.id.submitButton)
        assertEquals(listOf(Triple(donor("ann@example.com").id, "d-1002", "They fed my family last winter.")), server.store.stories)
    }
}
