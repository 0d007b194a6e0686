/*
 * An activity that lists the contributions passed in its intent, along with their formatted total,
 * and lets the user remove entries one at a time. createIntent stores the list as a parcelable
 * ArrayList under CONTRIBUTIONS_EXTRA, and the list is read lazily from there. Each removal posts
 * an analytics event and builds a filtered list. It then redraws the total and rows, and rebinds
 * both the back button and the back press action, so that leaving sets RESULT_OK with the
 * shortened list. If nothing is removed, both exits only finish and set no result here.
 */
package com.galdatia.android.presentation.features.giving.donationsummary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.activityresult.BackPressBehavior
import analytics.AnalyticsEvent
import app.extensions.getParcelableArrayListExtraOrFail
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.util.formatMoney
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.putContributions
import contribution.ListableContribution

class DonationSummaryActivity: KtAndroidActivity() {
    private val contentView: DonationSummaryContentView by lazyFindView(ViewIds.donationSummaryContentView)
    private val contributionsLazy: List<Contribution> by lazy { intent.getParcelableArrayListExtraOrFail(CONTRIBUTIONS_EXTRA) }
    private val amountFormat: String by lazy { getString(StringIds.donationSummaryAmountFormat) }
    /**
     * Kept as a var so that removeContribution can replace it with an action that also sets a
     * result.
     */
    private var finishAction: (() -> BackPressBehavior) = {
        finish();
        BackPressBehavior(true, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityDonationSummary)
        contentView.setBackListener(::finish)
        // The resolver reads finishAction each time it runs, so a later reassignment takes effect
        // without registering again.
        addBackPressResolver { finishAction() }

        val contributions = contributionsLazy
        // The total is the plain sum of the amounts before formatting, for example amounts 10 and
        // 5 give 15.
        contentView.setTotalText(
            contributions.sumOf { it.amount }.formatMoney())
        // Row ids are list positions, so the id passed to the remove callback indexes directly
        // into the list that the callback captured.
        contentView.showContributions(contributions.mapIndexed { index, it ->
            ListableContribution(
                id = index,
                name = it.envelopeName,
                amount = amountFormat.format(it.amount.formatMoney())) },
        { removeContribution(contributionsLazy, it) })
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.ScreenView.DONATION_SUMMARY)
    }

    /// handlers
    private fun removeContribution(contributions: List<Contribution>, itemId: Int) {
        // itemId is a position in the list that was on screen when this callback was bound.
        postAnalyticsEvent(
            AnalyticsEvent.ContributionRemoved(
                contributions[itemId].doneeId,
                contributions[itemId].doneeName,
                contributions[itemId].amount))
        // Ids are reassigned from zero below, so removing index 1 from [A, B, C] leaves [A, C],
        // and C's id changes from 2 to 1.
        val newContributions = contributions.filterIndexed { index, _ -> index != itemId }

        contentView.setTotalText(
            newContributions.sumOf { it.amount }.formatMoney())
        contentView.showContributions(newContributions.mapIndexed { index, it ->
            ListableContribution(
            id = index,
            name = it.envelopeName,
            amount = amountFormat.format(it.amount.formatMoney())) },
        { removeContribution(newContributions, it) })
        contentView.setBackListener {
            setResult(RESULT_OK,
                Intent().putContributions(newContributions))
            finish() }
        // The back press path is given the same result as the back button, so both exits return
        // the edited list.
        finishAction = {
            setResult(RESULT_OK,
                Intent().putContributions(newContributions))
            finish()
            BackPressBehavior(true, true)
        }
    }

    companion object {
        const val CONTRIBUTIONS_EXTRA = "contributions"
        fun createIntent(contributions: List<Contribution>, from: Context): Intent {
            val intent =  Intent(from, DonationSummaryActivity::class.java)
            intent.putParcelableArrayListExtra(
                CONTRIBUTIONS_EXTRA,
                ArrayList(contributions))
            return intent
        }
    }
}
