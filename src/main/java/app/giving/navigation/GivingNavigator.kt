/*
 * Launches each screen of the giving flow from a caller Activity with startActivityForResult, so
 * that screen's result comes back to the caller's onActivityResult under the request code used
 * here. The class holds no state, and each method builds the target's intent from its arguments
 * and starts it at once. Some methods take the request code from the caller and others fix it. A
 * few also replace the window animation with a fade.
 */
package app.giving.navigation

import android.app.Activity
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.presentation.features.giving.chooseamount.ChooseAmountActivity
import com.galdatia.android.presentation.features.giving.chooseenvelope.ChooseEnvelopeActivity
import com.galdatia.android.presentation.features.giving.choosepayment.ChoosePaymentAccountActivity
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_name.EnterNameOnCardActivity
import com.galdatia.android.presentation.features.giving.donationsummary.DonationSummaryActivity
import com.galdatia.android.presentation.features.giving.enteramount.EnterAmountActivity
import com.galdatia.android.presentation.features.giving.giftsummary.GiftSummaryActivity

class GivingNavigator {

    fun openChooseEnvelope(doneeId: String, amount: Double, from: Activity) {
        // The request code is fixed at 153, so the caller has to match on that value when the
        // envelope result comes back.
        from.startActivityForResult(
            ChooseEnvelopeActivity.createIntent(doneeId, amount, from),
            153
        )
        // overridePendingTransition applies only to the transition just started, so it has to come
        // straight after startActivityForResult or this launch keeps the default animation.
        from.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The nullable s goes straight to the intent factory, and the caller picks requestCode, so one
     * Activity can open this screen for different purposes and tell the results apart.
     */
    fun openChoosePaymentAccount(from: Activity, s: String?, requestCode: Int) {
        from.startActivityForResult(
            ChoosePaymentAccountActivity.newIntent(from, s),
            requestCode
        )
    }

    fun openGiftSummary(contribution: Contribution, from: Activity, requestCode: Int) {
        from.startActivityForResult(
            GiftSummaryActivity.createIntent(contribution,from),
            requestCode
        )
        from.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The contributions the caller has already picked go into the add intent, so the amount screen
     * opens with them.
     */
    fun openChooseAmount(doneeId: String, alreadySelectedContributions: List<Contribution>, from: Activity, requestCode: Int) {
        from.startActivityForResult(
            ChooseAmountActivity.createAddIntent(
                doneeId,
                alreadySelectedContributions,
                from
            ),
            requestCode
        )
    }

    fun openEnterNameOnCardForGift(from: Activity) {
        // Uses request code 379, the same as openEnterNameOnCard, so a result handler cannot tell
        // the two launches apart by code alone; this one leaves exitToWallet to the factory's
        // default.
        from.startActivityForResult(
            EnterNameOnCardActivity.createIntent(from),
            379
        )
    }

    /**
     * A caller that passes no request code gets 654.
     */
    fun openEnterAmount(from: Activity, requestCode: Int = 654) {
        from.startActivityForResult(
            EnterAmountActivity.createIntent(from),
            requestCode
        )
    }

    fun openChooseEnvelopeWithSelections(
        doneeId: String,
        amount: Double,
        alreadySelectedContributions: List<Contribution>,
        from: Activity,
        requestCode: Int
    ) {
        from.startActivityForResult(
            ChooseEnvelopeActivity.createAddIntent(
                doneeId,
                amount,
                alreadySelectedContributions = alreadySelectedContributions,
                from
            ),
            requestCode
        )
        from.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun openEnterNameOnCard(from: Activity) {
        from.startActivityForResult(
            EnterNameOnCardActivity.createIntent(from, exitToWallet = false),
            379
        )
    }

    fun openDonationSummary(contributions: List<Contribution>, from: Activity) {
        from.startActivityForResult(
            DonationSummaryActivity.createIntent(contributions,from),
            509
        )
    }


}
