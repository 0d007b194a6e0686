package com.galdatia.android.presentation.features.profile.profile

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.galdatia.android.R
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown
import stubs.server.Card
import stubs.server.Donor
import stubs.server.Gift
import stubs.server.StandInApiServer

/** The account tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun donor(year: Int, vararg amounts: Double) = signUpWithGifts(server, year, *amounts)

    @Test
    fun accountTabShowsTheDonorsNameAndLifetimeGiving() {
        donor(2024, 100.0, 25.0)
        val account = homeTab(R.id.profileButton)
        assertEquals("Ann Lee", account.requireViewById<TextView>(R.id.donorName).text.toString())
        assertEquals("$125.00 given in total", account.requireViewById<TextView>(R.id.totalAmount).text.toString())
    }

}

/** Signs Ann up and records her gifts of [amounts] (dollars) in [year]. */
internal fun signUpWithGifts(server: StandInApiServer, year: Int, vararg amounts: Double): Donor {
    AppStart.signUp("ann@example.com")
    return giveIn(server, year, *amounts)
}

/** Records gifts of [amounts] (dollars) by Ann in [year], on March 1st or, this year before then, now. */
internal fun giveIn(server: StandInApiServer, year: Int, vararg amounts: Double): Donor {
    val donor = server.store.donorsByEmail("ann@example.com").single()
    val card = Card("pi-1", 1, donor.name, "Visa", "4242", 12, year + 5, server.store.now())
    val donee = server.store.donees.first()
    val date = minOf(LocalDate.of(year, 3, 1).atStartOfDay().toInstant(ZoneOffset.UTC), server.store.now().minusSeconds(60))
    for (amount in amounts) donor.gifts += Gift(
        server.store.nextNumber(), server.store.nextNumber(), "gift-${server.store.nextNumber()}", donee.id,
        listOf(donee.envelopes.first().id to amount), "", date, card, null
    )
    return donor
}

/** The screen a bottom tab of Home ([tab]: the tab's button) opens, from the app's start. */
internal fun homeTab(tab: Int): Activity = AppStart.next(AppStart.launch().tap(tab))

/** The screen the account menu's row titled [title] opens, tapped from the account tab as a user does. */
internal fun accountRow(title: Int): Activity {
    val account = homeTab(R.id.profileButton)
    val rows = account.requireViewById<ViewGroup>(R.id.navigationList)
    fun row() = (0 until rows.childCount).map(rows::getChildAt)
        .singleOrNull { it.requireViewById<TextView>(R.id.accountNavigationItemTitle).text == account.getString(title) }
    // The reminders row (its flag on) joins the menu once the donation data has loaded.
    repeat(20) { if (row() == null) AppStart.settle() }
    row()!!.tapShown()
    return AppStart.next(account)
}
