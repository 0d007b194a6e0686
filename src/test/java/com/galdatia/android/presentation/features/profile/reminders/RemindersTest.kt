package com.galdatia.android.presentation.features.profile.reminders

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.navigation.Navigator
import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragment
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

/** Job 35: the reminders screen from the account menu turns the donor's reminder on, then off. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun home(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun toggleTheReminderOnAndOff() {
        AppStart.signUp("ann@example.com")
        val donor = server.store.donorsByEmail("ann@example.com").single()
        val home = home()
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showReminders(home)
        val screen = AppStart.next(home) as FragmentActivity
        val binding = (screen.supportFragmentManager.fragments.single() as RemindersFragment).binding

        binding.reminderSwitch.performClick()
        AppStart.settle()
        assertEquals(listOf(true), donor.reminders.map { it.enabled })
        binding.reminderSwitch.performClick()
        AppStart.settle()
        assertEquals(listOf(false), donor.reminders.map { it.enabled })
    }
}
