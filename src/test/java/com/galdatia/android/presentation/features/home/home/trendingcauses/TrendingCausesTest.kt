/*
 * Holds navigation helpers that other Home tests share, and the trending causes tests built on
 * them. row scrolls a list and settles the app so that the view holder at a position exists.
 * homeCause nests two row calls: the first finds the trending module in Home's list, the second an
 * item in that module's own list. trendingCauses and doneeFromCause tap through from there and
 * return the screen AppStart.next yields. The tests compare the rows with the server's store and
 * follow a signed-out tap on a cause through sign-in and back to Home.
 */
package com.galdatia.android.presentation.features.home.home.trendingcauses

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.module.HomeModule
import com.galdatia.android.R
import com.galdatia.android.presentation.features.auth.pick.PickAuthenticationActivity
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfileActivity
import com.galdatia.android.presentation.features.home.home.HomeActivity
import com.galdatia.android.presentation.features.home.home.HomeContentView
import com.galdatia.android.presentation.features.home.trending_cause.TrendingCauseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ViewIds
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown

/** The row [position] of [list], brought on the screen. */
internal fun row(list: RecyclerView, position: Int): View {
    // Without the scroll and settle, a position outside the laid-out rows has no view holder, and
    // the !! below fails.
    list.scrollToPosition(position)
    AppStart.settle()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The item [position] of Home's trending causes module. */
private fun homeCause(home: Activity, position: Int): View {
    val content = home.findViewById<HomeContentView>(R.id.homeContent)!!
    val module = row(content.binding.recyclerView, content.modules.indexOfFirst { it is HomeModule.TrendingCauseModule })
    return row(module.findViewById(R.id.recyclerView)!!, position)
}

/** Home's trending causes module: its last item, "see all", opens the trending causes list. */
internal fun trendingCauses(home: Activity): Activity {
    // The "see all" item comes after the causes, so its position is items.size - 1; with four
    // items, position 3 is tapped.
    val causes = homeCause(home, home.findViewById<HomeContentView>(R.id.homeContent)!!.modules
        .filterIsInstance<HomeModule.TrendingCauseModule>().single().items.size - 1)
    causes.tapShown()
    return AppStart.next(home)
}

/** The donee profile of the first envelope of the cause [position] (Hunger Relief: Hope Food Bank), tapped through from Home. */
internal fun doneeFromCause(home: Activity, position: Int = 1): Activity {
    homeCause(home, position).tapShown()
    val cause = AppStart.next(home)
    // Only the first envelope row is tapped, so the donee reached is the one behind that envelope.
    row(cause.findViewById(R.id.rv_agenda)!!, 0).findViewById<View>(R.id.trending_cause_container)!!.tapShown()
    return AppStart.next(cause)
}

/** The trending causes from the stand-in; a tapped cause opens its screen, its envelope the donee. */
@RunWith(RobolectricTestRunner::class)
class TrendingCausesTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun aTappedCauseOpensItsScreen() {
        AppStart.signUp("ann@example.org")
        server.store.donors.values.single().introductionShown = true
        val causes = trendingCauses(AppStart.launch())
        val list = causes.findViewById<RecyclerView>(ViewIds.trending_causes_recycler_view)!!
        // There is one row per cause in the store, so adding a cause to the store changes the
        // expected count.
        assertEquals(server.store.causes.size, list.adapter!!.itemCount)
        row(list, 1).findViewById<View>(R.id.cause_card)!!.tapShown()
        val cause = AppStart.next(causes)
        assertEquals(TrendingCauseActivity::class.java, cause.javaClass)
        // GET /home/cause/{causeId}: the cause's envelopes are listed; an envelope opens its donee.
        val envelopes = cause.findViewById<RecyclerView>(R.id.rv_agenda)!!
        assertEquals(server.store.causes[1].envelopeIds.size, envelopes.adapter!!.itemCount)
        row(envelopes, 0).findViewById<View>(R.id.trending_cause_container)!!.tapShown()
        val donee = AppStart.next(cause)
        assertEquals(DoneeProfileActivity::class.java, donee.javaClass)
        // The profile screen gets its donee as the "donee" string extra; the expected id is looked
        // up through the first envelope of the cause at position 1.
        assertEquals(server.store.envelope(server.store.causes[1].envelopeIds[0])!!.doneeId, donee.intent.getStringExtra("donee"))
    }

    @Test
    fun aSignedOutAccountTapOnACauseOpensHomeOnceSignedIn() {
        // There is no sign-up here, so the app starts signed out and the profile button asks for
        // sign-in.
        val home = AppStart.launch()
        homeCause(home, 1).tapShown()
        val cause = AppStart.next(home)
        val signIn = AppStart.nextIntent(cause.tap(R.id.profileButton))!!
        // The pair lets one assertion check both that sign-in is started and that the cause screen
        // stays open behind it.
        assertEquals(PickAuthenticationActivity::class.java.name to false, signIn.component?.className to cause.isFinishing)
        // An OK result from the sign-in screen counts as a finished sign-in; after it the cause
        // screen starts Home and finishes itself.
        shadowOf(cause).receiveResult(signIn, Activity.RESULT_OK, null)
        assertEquals(HomeActivity::class.java.name to true, AppStart.nextIntent(cause)?.component?.className to cause.isFinishing)
    }
}
