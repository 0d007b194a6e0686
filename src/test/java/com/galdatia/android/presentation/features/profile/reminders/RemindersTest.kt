package com.galdatia.android.presentation.features.profile.reminders

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import android.widget.Button
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionButtonsBinding2
import app.databinding.SurveyListBinding
import app.navigation.Navigator
import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/** Job 35: the reminders screen turns the donor's reminder on and off and sets its frequency, day and time. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /** Opens the reminders screen as the account menu's reminders row does and returns its fragment's binding. */
    private fun reminders() = AppStart.launch().let { home ->
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showReminders(home)
        ((AppStart.next(home) as FragmentActivity).supportFragmentManager.fragments.single() as RemindersFragment).binding
    }

    @Test
    fun toggleTheReminderOnAndOff() {
        AppStart.signUp("ann@example.com")
        val donor = server.store.donorsByEmail("ann@example.com").single()
        val binding = reminders()

        binding.reminderSwitch.performClick()
        AppStart.settle()
        assertEquals(listOf(true), donor.reminders.map { it.enabled })
        binding.reminderSwitch.performClick()
        AppStart.settle()
        assertEquals(listOf(false), donor.reminders.map { it.enabled })
    }

    @Test
    fun changeTheFrequencyToMonthly() {
        AppStart.signUp("ann@example.com")
        val donor = server.store.donorsByEmail("ann@example.com").single()
        val binding = reminders()
        binding.reminderSwitch.performClick()
        AppStart.settle()

        binding.frequencyButton.performClick()
        AppStart.settle()
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val dialog = DataBindingUtil.getBinding<SurveyListBinding>(content)!!
        dialog.secondOption.root.performClick()
        // The dialog's second click listener (its save) is the one the binding puts on cancelButton.
        dialog.cancelButton.performClick()
        AppStart.settle()
        assertEquals(listOf("monthly"), donor.reminders.map { it.frequency })
    }

    @Test
    fun theDayAndTimePickedStandOnTheNextLoad() {
        AppStart.signUp("ann@example.com")
        val donor = server.store.donorsByEmail("ann@example.com").single()
        val binding = reminders()
        binding.reminderSwitch.performClick()
        AppStart.settle()

        binding.dayButton.performClick()
        AppStart.settle()
        val dayDialog = DataBindingUtil.getBinding<ActionButtonsBinding2>(
            ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        dayDialog.itemList.apply { measure(700, 200); layout(0, 0, 700, 200) }
        dayDialog.itemList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        dayDialog.secondaryButton.performClick()
        AppStart.settle()

        binding.timeButton.performClick()
        AppStart.settle()
        val timeDialog = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (timeDialog.getChildAt(0) as TimePicker).apply { hour = 18; minute = 30 }
        (timeDialog.getChildAt(1) as Button).performClick()
        AppStart.settle()

        assertEquals(listOf(Triple("Thursday", 18, 30)), donor.reminders.map { Triple(it.weekday, it.hour, it.minute) })
        val reloaded = reminders()
        assertEquals(binding.dayText.text.toString(), reloaded.dayText.text.toString())
        assertEquals(binding.timeText.text.toString(), reloaded.timeText.text.toString())
        assertEquals(true, "Thu" in reloaded.dayText.text.toString())
    }
}
