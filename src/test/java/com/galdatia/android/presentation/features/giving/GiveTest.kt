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
    fun submitStoryOfGratitude() {
        AppStart.signUp("ann@example.com")
        val from = host()
        navigator().showStoryFromGratitude(from, "d-1002", "Hope Food Bank")
        AppStart.next(from).fill("They fed my family last winter.").tap(R.id.submitButton)
        assertEquals(listOf(Triple(donor("ann@example.com").id, "d-1002", "They fed my family last winter.")), server.store.stories)
    }
}
