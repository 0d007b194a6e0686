/*
 * Checks the giving tab's annual summary for a donor with gifts in two years. It covers each
 * year's total, the month strip's hearts, the DRP announcement, the survey answer, per-year email
 * exports and the DRP token list. The years come from LocalDate.now, so the gifts always fall in
 * this year and the one before. The texts helper reads every TextView, hidden ones too, while
 * month reads only visible texts through Screens.visibleTexts.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrequencyItemBinding
import app.databinding.SurveyItemBinding
import com.galdatia.android.R
import com.galdatia.android.presentation.features.home.home.drp.announcement.DRPAnnouncementActivity
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListActivity
import com.galdatia.android.presentation.features.profile.profile.giveIn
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
import start.AppStart.tapShown
import start.Screens

/** The giving tab's annual summary by year, its survey, its email export, the DRP announcement and the true-impact list it leads to. */
@RunWith(RobolectricTestRunner::class)
class GivingSummaryTest {
    private val server = AppStart.serve()
    private val thisYear = LocalDate.now().year
    private val lastYear = thisYear - 1

    @After
    fun stop() = server.stop()

    /**
     * Collects, depth first, the text of every TextView under view, shown or not; other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Reads the total inside the footer; requireViewById throws if either view is missing.
     */
    private fun Activity.total() = requireViewById<View>(R.id.footer).requireViewById<TextView>(R.id.totalAmountText).text.toString()

    /** Taps [year] in the summary's year selector. */
    private fun Activity.selectYear(year: Int) = apply {
        // Finds the TextView whose whole text is the year's digits.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "$year") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Climbs from that text through its parents to the first view with click listeners and
        // taps it; if no text matched, the sequence is empty and first throws.
        generateSequence(find(requireViewById(R.id.yearSelector))) { it.parent as? View }.first { it.hasOnClickListeners() }.tapShown()
        AppStart.settle()
    }

    /** The month strip's column for [month]: how many hearts show, and its texts that show. */
    private fun Activity.month(month: String): Pair<Int, List<String>> {
        val strip = requireViewById<RecyclerView>(R.id.drpList)
        // The column is the one strip row whose visible texts include month; single fails on none
        // or several.
        val column = (0 until strip.childCount).map(strip::getChildAt).single { month in Screens.visibleTexts(it) }
        val binding = DataBindingUtil.getBinding<FrequencyItemBinding>(column)!!
        // Counts the three heart slots whose icon is shown and has width, so the count tops out at
        // three; four gifts in one month give 3 hearts and a +1 more text.
        return listOf(binding.item1, binding.item2, binding.item3).count { it.firstIcon.isShown && it.firstIcon.width > 0 } to Screens.visibleTexts(column)
    }

    @Test
    fun eachYearShowsItsOwnTotalTheAnnouncementOnceTheSurveyAndThePastYearsEmail() {
        // Last year gets four gifts of 10.0, a total of 40. This year gets 10.0 and 15.0, a total
        // of 25. Together they make the 65.00 of true impact on the token list.
        signUpWithGifts(server, lastYear, 10.0, 10.0, 10.0, 10.0)
        val donor = giveIn(server, thisYear, 10.0, 15.0).apply { favorites += server.store.donees.first().id }
        val summary = homeTab(R.id.givingButton)
        assertEquals(GivingSummaryActivity::class.java, summary.javaClass)
        // The total's text is also the failure message, so a failed check shows what was read.
        assertTrue(summary.total(), "25" in summary.total())
        // The first opening of the summary starts the announcement and sets the donor's
        // announcementShown flag.
        assertEquals(DRPAnnouncementActivity::class.java, AppStart.next(summary).javaClass)
        assertTrue(donor.announcementShown)
        assertTrue("Grace Community Church" in texts(summary.window.decorView))
        // This year's two gifts in March: two hearts.
        assertEquals(2 to listOf("Mar"), summary.month("Mar"))
        DataBindingUtil.getBinding<SurveyItemBinding>(summary.requireViewById(R.id.survey))!!.editButton.tapShown()
        AppStart.settle()
        // The survey's edit button records one answer under the key giving- followed by this year.
        assertEquals(mapOf("giving-$thisYear" to "3"), donor.surveyAnswers)
        // The summary's own send button sends it (its listener was the survey's edit choice).
        summary.tap(R.id.exportButton)
        assertEquals(listOf("$thisYear"), donor.exports)

        // Selecting the year redraws the total and the month strip for last year's gifts.
        summary.selectYear(lastYear)
        assertTrue(summary.total(), "40" in summary.total())
        // Last year's four gifts in March: three hearts and one more.
        assertEquals(3 to listOf("Mar", "+1 more"), summary.month("Mar"))
        // The email row's report label shows no markup.
        assertTrue(Screens.visibleTexts(summary.window.decorView).none { "<b>" in it })
        // The email row for last year sends its export, which is added after this year's.
        summary.tap(R.id.rightButton)
        assertEquals(listOf("$thisYear", "$lastYear"), donor.exports)

        // The share button leads to the DRP token list.
        val tokens = AppStart.next(summary.tap(R.id.shareButton))
        assertEquals(DRPTokenListActivity::class.java, tokens.javaClass)
        val shown = texts(tokens.window.decorView)
        // The true impact, the earned token's title and the legend's title.
        assertTrue(shown.toString(), "$65.00 given to 1 organisations" in shown && "Tokens" in shown && shown.any { it.endsWith(" token") })
    }

    @Test
    fun aDonorWithNoGiftsSeesNoYear() {
        // A donor with no gifts sees the year filter hidden and the details area still shown.
        AppStart.signUp("ann@example.com")
        val summary = homeTab(R.id.givingButton)
        assertEquals(View.GONE, summary.requireViewById<View>(R.id.filterSection).visibility)
        assertEquals(View.VISIBLE, summary.requireViewById<View>(R.id.detailsContainer).visibility)
    }
}
