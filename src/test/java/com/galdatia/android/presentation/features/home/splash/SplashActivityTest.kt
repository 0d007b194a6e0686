/*
 * Starts SplashActivity with the app's real launcher intent, with or without link data, and points
 * it at a test server whose base URL is passed through a system property. It then polls for the
 * screen the splash starts next. Each poll pairs a real sleep, which gives the server's answers
 * time to arrive, with idling Robolectric's main looper, which runs the splash's timers.
 * nextScreen gives up after a bounded wait and returns null. On a first launch the location primer
 * comes first; screenAfterPrimer answers it with a cancel and reads the screen that follows. The
 * version tests give each server its own supported and last versions and check the update dialog
 * the splash shows.
 */
package com.galdatia.android.presentation.features.home.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.galdatia.android.R
import androidx.test.core.app.ApplicationProvider
import com.galdatia.android.presentation.features.auth.pick.PickAuthenticationActivity
import com.galdatia.android.presentation.features.giving.chooseamount.ChooseAmountActivity
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfileActivity
import com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryActivity
import com.galdatia.android.presentation.features.home.home.HomeActivity
import com.galdatia.android.presentation.features.home.trending_cause.TrendingCauseActivity
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.galdatia.android.presentation.features.permission.EnableLocationActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart.tapShown
import stubs.server.StandInApiServer

/** The launcher and the links the splash screen takes, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * This is nullable because each test builds its own server with its own versions; stop ends
     * only a server that was started.
     */
    private var server: StandInApiServer? = null

    private fun startServer(server: StandInApiServer) {
        this.server = server
        // server.start() returns the base URL. The property is set before splash() builds the
        // activity, and stop clears it so it cannot leak into the next test.
        System.setProperty("donor.config_api_base_url", server.start())
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("donor.config_api_base_url")
    }

    /** Starts the splash as the launcher or a link does; a dynamic link carries its [deepLink] as Firebase hands it over. */
    private fun splash(data: Uri? = null, deepLink: String? = null): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // This is the launcher's own intent, so the splash starts as it would from the home
        // screen; a link only adds the VIEW action and its data.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        if (data != null) intent.setAction(Intent.ACTION_VIEW).setData(data)
        // The link is serialized into the intent extra under the key the Firebase dynamic links
        // library reads, in the form that library hands it over.
        if (deepLink != null) SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(null, deepLink, 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
        // setup() moves the activity through create, start and resume, so its launch work begins
        // here.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** The next screen [from] starts, waiting for the stand-in's answers and the splash's timers. */
    private fun nextScreen(from: Activity): Intent? {
        // At most 80 rounds, each a 50 ms sleep plus 250 ms of looper time: about 4 s of real time
        // and 20 s of main-thread time before null is returned.
        repeat(80) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Because repeat is inline, this return leaves nextScreen straight from inside the
            // loop.
            shadowOf(from).nextStartedActivity?.let { return it }
        }
        return null
    }

    /** The screen [from] opens once the first-launch location primer, if shown, is answered. */
    private fun screenAfterPrimer(from: Activity): String? {
        var next = nextScreen(from)
        // The primer is answered only when it is the screen that was started; on any other launch,
        // the first screen found is the answer.
        if (next?.component?.className == EnableLocationActivity::class.java.name) {
            // A cancelled result declines location, after which the splash goes on to the screen
            // the link leads to.
            shadowOf(from).receiveResult(next, Activity.RESULT_CANCELED, null)
            next = nextScreen(from)
        }
        return next?.component?.className
    }

    @Test
    fun firstLaunchChecksTheVersionShowsTheLocationPrimerThenHome() {
        startServer(StandInApiServer())
        val splash = splash()
        val primer = nextScreen(splash)
        assertEquals(EnableLocationActivity::class.java.name, primer?.component?.className)
        shadowOf(splash).receiveResult(primer, Activity.RESULT_CANCELED, null)
        assertEquals(HomeActivity::class.java.name, nextScreen(splash)?.component?.className)
    }

    @Test
    fun eachLinkOpensItsScreen() {
        startServer(StandInApiServer())
        val links = mapOf(
            "donorapp://app/profile" to PickAuthenticationActivity::class.java,
            "donorapp://app/summary" to GivingSummaryActivity::class.java,
            "donorapp://go/app?params=%7B%22referred_org%22%3A%221002%22%7D" to ChooseAmountActivity::class.java,
            "https://donorapp.example/church/1001" to ChooseAmountActivity::class.java,
            "https://donorapp.example/donate/1002" to ChooseAmountActivity::class.java,
            "https://donorapp.onelink.me/x?af_dp=donorapp://app/summary" to GivingSummaryActivity::class.java,
            "donorapp://app/elsewhere" to HomeActivity::class.java,
        )
        // Each link starts its own splash. The link is the assertion's message, so a failure names
        // the link that went to the wrong screen.
        for ((link, screen) in links) {
            assertEquals(link, screen.name, screenAfterPrimer(splash(Uri.parse(link))))
        }
        // A dynamic link to a cause opens the cause, not the donate screen.
        val cause = splash(Uri.parse("https://donorapp.example/l/1"), "https://donorapp.example/app/cause/c-hunger")
        assertEquals(TrendingCauseActivity::class.java.name, screenAfterPrimer(cause))
    }

    @Test
    fun aLinkWithAMalformedValueStillOpensAScreen() {
        startServer(StandInApiServer())
        // params that are not JSON go home; a non-numeric envelope or year is left out.
        assertEquals(HomeActivity::class.java.name, screenAfterPrimer(splash(Uri.parse("donorapp://go/app?params=oops"))))
        val donee = splash(Uri.parse("https://donorapp.example/l/2"), "https://donorapp.example/app/donee/1002?envelope=abc")
        assertEquals(DoneeProfileActivity::class.java.name, screenAfterPrimer(donee))
        val summary = splash(Uri.parse("https://donorapp.example/l/3"), "https://donorapp.example/app/summary/abc")
        assertEquals(GivingSummaryActivity::class.java.name, screenAfterPrimer(summary))
    }

    /** The update dialog the version check shows, once the stand-in has answered. */
    private fun updateDialog(): android.app.Dialog {
        // At most 40 rounds, about 2 s of real time, before the test fails with an error.
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Only a dialog that is showing counts, so an earlier, dismissed dialog is not taken.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { return it }
        }
        error("No update dialog")
    }

    @Test
    fun anAppBelowTheSupportedVersionMustBeUpdated() {
        // The app's version is 5.43.0.3357; below the supported version an update is a must.
        startServer(StandInApiServer(supportedVersion = "6.0.0", lastVersion = "6.1.0"))
        val mustUpdate = splash()
        val must = updateDialog()
        assertEquals(mustUpdate.getString(R.string.mandatory_update_message), must.findViewById<TextView>(R.id.confirm_message)!!.text)
        must.findViewById<TextView>(R.id.negative_label)!!.tapShown()
        // Declining a mandatory update finishes the splash instead of letting it go on.
        assertTrue(mustUpdate.isFinishing)
        // No screen follows, so nextScreen runs its full wait before returning null.
        assertNull(nextScreen(mustUpdate))
    }

    @Test
    fun anUpdateBelowTheLastVersionMayBeDeclined() {
        // The supported version is below the app's and the last version above it, so the update is
        // offered but optional.
        startServer(StandInApiServer(supportedVersion = "5.0.0", lastVersion = "6.1.0"))
        val mayUpdate = splash()
        val may = updateDialog()
        assertEquals(mayUpdate.getString(R.string.optional_update_message), may.findViewById<TextView>(R.id.confirm_message)!!.text)
        may.findViewById<TextView>(R.id.negative_label)!!.tapShown()
        // Declining lets the launch go on; on this first launch the location primer is the next
        // screen.
        assertEquals(EnableLocationActivity::class.java.name, nextScreen(mayUpdate)?.component?.className)
    }
}
