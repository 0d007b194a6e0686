package com.galdatia.android.presentation.features.profile.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.interactor.GetIsAuthenticatedInteractor
import app.result.Result
import com.galdatia.android.presentation.features.home.home.HomeActivity
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import app.navigation.Navigator
import com.galdatia.android.R
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stubs.server.Donor
import stubs.server.Gift
import stubs.server.StandInApiServer

/** Jobs 27 to 29 and 32: the account tab and the profile screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun donor(year: Int, vararg amounts: Double) = signUpWithGifts(server, year, *amounts)

    private fun tab(open: (Navigator, Activity) -> Unit) = homeTab(open)

    @Test
    fun accountTabShowsTheDonorsNameAndLifetimeGiving() {
        donor(2024, 100.0, 25.0)
        val account = tab { navigator, home -> navigator.showCheckout(home) }
        assertEquals("Ann Lee", account.requireViewById<TextView>(R.id.donorName).text.toString())
        assertTrue(account.requireViewById<TextView>(R.id.totalAmount).text.toString(), "125" in account.requireViewById<TextView>(R.id.totalAmount).text)
    }

}

/** Signs Ann up and records her gifts of [amounts] (dollars) in [year]. */
internal fun signUpWithGifts(server: StandInApiServer, year: Int, vararg amounts: Double): Donor {
    AppStart.signUp("ann@example.com")
    val donor = server.store.donorsByEmail("ann@example.com").single()
    val card = Card("pi-1", 1, donor.name, "Visa", "4242", 12, year + 5, server.store.now())
    val donee = server.store.donees.first()
    for (amount in amounts) donor.gifts += Gift(
        server.store.nextNumber(), server.store.nextNumber(), "gift-${server.store.nextNumber()}", donee.id,
        listOf(donee.envelopes.first().id to amount), "", LocalDate.of(year, 3, 1).atStartOfDay().toInstant(ZoneOffset.UTC), card, null
    )
    return donor
}

/**
 * The screen a bottom tab of Home opens, through the app's Navigator as Home calls it. Picasso's
 * provider (in the manifest) is created first, as Android creates it at start; Robolectric creates
 * it only when first asked for.
 */
internal fun homeTab(open: (Navigator, Activity) -> Unit): Activity {
    AppStart.application.contentResolver.acquireContentProviderClient("${AppStart.application.packageName}.com.squareup.picasso")?.close()
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    open((AppStart.application as DIAware).di.direct.instance(), host)
    return AppStart.next(host)
}
