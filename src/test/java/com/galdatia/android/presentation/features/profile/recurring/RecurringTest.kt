package com.galdatia.android.presentation.features.profile.recurring

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountNavigationManager
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import start.AppStart
import stubs.server.Recurring
import stubs.server.addCard

/** Job 34: the recurring gifts from the account menu's preferences row; list them and open one for editing. */
@RunWith(RobolectricTestRunner::class)
class RecurringTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun listTheRecurringGiftsAndOpenOne() {
        AppStart.signUp("ann@example.com")
        val donor = server.store.donorsByEmail("ann@example.com").single()
        val card = server.addCard(donor, "4111111111111111", "Ann Lee", 12, 2030, "123")
        val now = server.store.now()
        donor.recurring += Recurring(2001, donor.id, "d-1001", listOf(11L to 25.0), card, "FREQ=MONTHLY", now, now.plus(Duration.ofDays(30)))
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<AccountNavigationManager>().showSettings(home)
        val list = AppStart.next(home)

        list.findViewById<RecyclerView>(R.id.list)!!.getChildAt(0).performClick()
        assertEquals(EditRecurringActivity::class.java.name, AppStart.nextIntent(list)?.component?.className)
    }
}
