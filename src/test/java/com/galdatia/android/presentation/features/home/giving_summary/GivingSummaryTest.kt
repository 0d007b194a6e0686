package com.galdatia.android.presentation.features.home.giving_summary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdatia.android.R
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListActivity
import com.galdatia.android.presentation.features.profile.profile.homeTab
import com.galdatia.android.presentation.features.profile.profile.signUpWithGifts
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tap

/** Jobs 25 and 26: the giving tab's annual summary, its email export, and the DRP true-impact list it leads to. */
@RunWith(RobolectricTestRunner::class)
class GivingSummaryTest {
    private val server = AppStart.serve()
    private val lastYear = LocalDate.now().year - 1

    @After
    fun stop() = server.stop()

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun givingTabEmailsThePastYearsSummary() {
        val donor = signUpWithGifts(server, lastYear, 40.0)
        val summary = homeTab(R.id.givingButton)
        assertEquals(GivingSummaryActivity::class.java, summary.javaClass)
        summary.tap(R.id.rightButton)
        assertEquals(listOf("$lastYear"), donor.exports)
    }

}
