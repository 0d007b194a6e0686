/*
 * Tests the reminders screen against a server started for each test, reading results from Ann's
 * reminder records in its store. reminders() signs Ann up only if she is not there yet, then opens
 * the screen through the account menu and returns the fragment's binding. A second call therefore
 * gives a screen freshly loaded from the server. Each interaction goes through tapAndSettle so the
 * server reply lands. Dialogs are reached through dialogContent, whose root view's data binding is
 * then read.
 */
package com.galdatia.android.presentation.features.profile.reminders

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import android.widget.Button
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionButtonsBinding2
import app.databinding.RemindersFragmentBinding
import app.databinding.SurveyListBinding
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.profile.accountRow
import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.AppStart.tapShown

/** The reminders screen turns the donor's reminder on and off and sets its frequency, day and time. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * A new server for each test, since JUnit builds a fresh instance per test.
     */
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /**
     * Looked up on first use and then kept for the test, so it must not be read before reminders()
     * has signed Ann up.
     */
    private val donor by lazy { server.store.donorsByEmail("ann@example.com").single() }

    private fun tapAndSettle(view: android.view.View) {
        view.tapShown()
        AppStart.settle()
    }

    /**
     * The first child of the latest dialog's content view is the root of the layout the dialog
     * shows; !! fails if the dialog has no content view.
     */
    private fun dialogContent() = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /** Signs Ann in (once) and opens her reminders screen through the account menu's reminders row (its flag on); returns its fragment's binding. */
    private fun reminders(): RemindersFragmentBinding {
        // Checking the store first lets a test call reminders() twice, as the day-and-time test
        // does, without a second sign-up.
        if (server.store.donorsByEmail("ann@example.com").isEmpty()) AppStart.signUp("ann@example.com")
        // single() expects exactly one fragment in the activity.
        return ((accountRow(R.string.reminders) as FragmentActivity).supportFragmentManager.fragments.single() as RemindersFragment).binding
    }

    @Test
    fun toggleTheReminderOnAndOff() {
        val binding = reminders()
        tapAndSettle(binding.reminderSwitch)
        // One record, enabled after the first tap and disabled after the second, so the second tap
        // updates the record rather than adding one.
        assertEquals(listOf(true), donor.reminders.map { it.enabled })
        tapAndSettle(binding.reminderSwitch)
        assertEquals(listOf(false), donor.reminders.map { it.enabled })
    }

    @Test
    fun changeTheFrequencyToMonthly() {
        // The reminder is switched on before its frequency, day or time are changed.
        val binding = reminders().apply { tapAndSettle(reminderSwitch) }

        tapAndSettle(binding.frequencyButton)
        val dialog = DataBindingUtil.getBinding<SurveyListBinding>(dialogContent())!!
        // Picks the second option without settling; the save tap that follows settles.
        dialog.secondOption.root.tapShown()
        // The dialog's second click listener (its save) is the one the binding puts on cancelButton.
        tapAndSettle(dialog.cancelButton)
        // The store keeps the frequency as the lowercase string "monthly".
        assertEquals(listOf("monthly"), donor.reminders.map { it.frequency })
    }

    @Test
    fun theDayAndTimePickedStandOnTheNextLoad() {
        val binding = reminders().apply { tapAndSettle(reminderSwitch) }

        tapAndSettle(binding.dayButton)
        val dayDialog = DataBindingUtil.getBinding<ActionButtonsBinding2>(dialogContent())!!
        val days = dayDialog.itemList
        // Adapter position 3 comes out as Thursday in the final assertion, so the list starts at
        // Monday.
        days.findViewHolderForAdapterPosition(3)!!.itemView.tapShown()
        AppStart.settle()
        // The seven days sit across one row; the one tapped is marked.
        assertEquals(1, (0 until 7).map { days.findViewHolderForAdapterPosition(it)!!.itemView.top }.distinct().size)
        // Exactly one day is selected, and it is the one tapped.
        assertEquals(listOf(3), (0 until 7).filter { days.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
        // secondaryButton closes the day dialog with the choice kept, as the stored Thursday later
        // shows.
        dayDialog.secondaryButton.tapShown()
        AppStart.settle()

        tapAndSettle(binding.timeButton)
        // The time dialog has no data binding: its content holds the TimePicker first and the save
        // button second.
        val timeDialog = dialogContent() as ViewGroup
        (timeDialog.getChildAt(0) as TimePicker).apply { hour = 18; minute = 30 }
        tapAndSettle(timeDialog.getChildAt(1) as Button)

        // Day and time land in one record: Thursday, 18:30.
        assertEquals(listOf(Triple("Thursday", 18, 30)), donor.reminders.map { Triple(it.weekday, it.hour, it.minute) })
        // Reopens the screen; Ann already exists, so no sign-up runs.
        val reloaded = reminders()
        assertEquals(binding.dayText.text.toString(), reloaded.dayText.text.toString())
        assertEquals(binding.timeText.text.toString(), reloaded.timeText.text.toString())
        assertEquals(true, "Thu" in reloaded.dayText.text.toString())
    }
}
