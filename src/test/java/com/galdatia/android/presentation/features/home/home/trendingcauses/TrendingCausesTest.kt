package com.galdatia.android.presentation.features.home.home.trendingcauses

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.galdatia.android.presentation.features.home.trending_cause.TrendingCauseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import resources.ViewIds
import start.AppStart

/** Job 12: the trending causes from the stand-in; a tapped cause opens its screen. */
@RunWith(RobolectricTestRunner::class)
class TrendingCausesTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun aTappedCauseOpensItsScreen() {
        AppStart.signUp("ann@example.org")
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showCategory(home)
        val causes = AppStart.next(home)
        val list = causes.findViewById<RecyclerView>(ViewIds.trending_causes_recycler_view)!!
        assertEquals(server.store.causes.size, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.galdatia.android.R.id.cause_card)!!.performClick()
        val cause = AppStart.next(causes)
        assertEquals(TrendingCauseActivity::class.java, cause.javaClass)
        // GET /home/cause/{causeId}: the cause's envelopes are listed.
        assertEquals(server.store.causes[1].envelopeIds.size, cause.findViewById<RecyclerView>(com.galdatia.android.R.id.rv_agenda)!!.adapter!!.itemCount)
    }
}
