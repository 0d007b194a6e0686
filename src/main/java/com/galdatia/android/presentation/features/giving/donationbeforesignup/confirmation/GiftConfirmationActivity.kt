/*
 * Shows a review screen for a gift already assembled in the shared cache, and submits it through
 * the view model. onCreate reads the pending gift and instrument token from the cache, builds a
 * DonateInfo, draws the Compose screen, then starts two coroutine collectors on the view model's
 * donation and donee flows. Those collectors write into two Compose state holders, so each change
 * swaps in the loading screen or fills the banner. A duplicate-donation result asks the user, then
 * resubmits the same gift with duplicates ignored.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import app.dialogs.ConfirmDialog
import app.dialogs.ConfirmSheetDialog
import app.ui.container.ActivityContainer
import app.ui.enableEdgeToEdge
import app.ui.givingpartner.GivingPartnerBannerPlaceholder
import app.ui.loading.LoadingScreen
import app.ui.setStatusBarColorPrimary
import app.util.formatMoney
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.DonateInfo
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.OfferingIdToAmount
import com.galdatia.android.domain.data.type.DoneeType
import garvivo.state.GarviVoStore as GarviVoCache
import com.galdatia.android.domain.garvivo.PendingGift
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.base.mvvm.DiViewModelFactory
import giving.confirmation.GiftConfirmationScreen
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class GiftConfirmationActivity : KtAndroidActivity(), DIAware {
    /**
     * The view model is built through the DI-backed factory, so creating it touches di, which
     * resolves lazily on first access.
     */
    private val viewModel: GiftConfirmationViewModel by viewModels { DiViewModelFactory(di) }

    private val navigationManager: NavigationManager by instance()

    private val garviVoCache: GarviVoCache by instance()

    /**
     * Casting applicationContext to DIAware throws ClassCastException if the application does not
     * implement it; because the property is lazy, this surfaces at the first injection during
     * onCreate.
     */
    override val di: DI by lazy { (applicationContext as DIAware).di }

    /**
     * Holds the donee once the donee flow reports success and is null until then, which leaves the
     * banner content out. It is read during composition, so assigning it recomposes the screen.
     */
    private val doneeState: MutableState<Donee?> = mutableStateOf(null)
    /**
     * Processing sets it true; Failed, DoneeNotRegistered and a declined duplicate prompt set it
     * false. Success leaves it true.
     */
    private val isLoading: MutableState<Boolean> = mutableStateOf(false)

    companion object Launcher {
        // The intent carries no extras; onCreate reads everything from garviVoCache, so the caller
        // must store the pending gift and instrument token there before starting it.
        fun createIntent(from: Activity): Intent {
            return Intent(from, GiftConfirmationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarColorPrimary()

        // The pending gift, its donee name and id, and the fields read in buildDonateInfo must all
        // be in garviVoCache before launch. Any missing value throws here and the screen never
        // shows.
        val donor = requireNotNull(garviVoCache.pendingGift)
        val doneeName = requireNotNull(donor.doneeName)
        // Built once with ignoreDuplicates false and reused for every Give Now tap; only the
        // duplicate path builds a fresh one.
        val donateInfo = buildDonateInfo(donor, isConfirmedByUser = false)
        val doneeId = requireNotNull(donor.doneeId)

        setContent {
            ActivityContainer {
                val buttonFiveThousand = stringResource(R.string.amount_format_dialog_five_thousand)
                val buttonThreeZeroZero = stringResource(R.string.amount_format_dialog_three_zero_zero)

                // Because isLoading is read here, the collectors flipping it switch between the
                // loading screen and the form with no further calls.
                if (isLoading.value) {
                    LoadingScreen()
                } else
                    GiftConfirmationScreen(
                        onClickBack = { handleBack() },
                        onClickGiveNow = { this.trackAndSubmitDonation(donateInfo, doneeName) },
                        onTermsClicked = { openGiftLink(buttonFiveThousand) },
                        onPrivacyPolicyClicked = { openGiftLink(buttonThreeZeroZero) },
                        onCardSecurityMessageClicked = { showErrorDialog() },
                        bannerImageUrl = doneeState.value?.bannerImageUrl.orEmpty(),
                        bannerContent = {
                            if (doneeState.value != null)
                                renderBanner(doneeState.value!!.type, doneeState.value!!.isRegistered)
                        },
                        avatarImageUrl = doneeState.value?.officialImageUrl.orEmpty(),
                        giftAmount = donor.giftTotal().formatMoney(),
                        doneeName = doneeName
                    )
            }
        }

        // Observe donation state
        observeDonationState(donor, donateInfo, doneeName)
        // Query donee information
        viewModel.getDonee(doneeId)
        // Only Success states from this flow reach doneeState; the request above asks for the
        // donee whose result this collector picks up.
        observeDoneeState()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, so the view event is posted on
        // every return from the background, not once per creation.
        postAnalyticsEvent(AnalyticsEvent.GiftConfirmationView)
    }

    /**
     * Back only finishes this screen when the cache reports a payment account; otherwise exitFlow
     * opens the alerts screen and finishes. A failed donation calls clearPaymentAccount, which
     * feeds this check.
     */
    private fun handleBack() {
        if (garviVoCache.hasPaymentAccount()) {
            finish()
        } else {
            exitFlow()
        }
    }

    /**
     * Both listeners are empty, so the try-again button only closes the sheet and nothing is
     * retried.
     */
    private fun showErrorDialog() {
        ConfirmSheetDialog(
            this,
            iconRes = R.drawable.ic_badge_white,
            titleRes = R.string.something_went_wrong,
            bodyRes = R.string.unexpected_error,
            positiveRes = R.string.try_again,
            optionalRes = null,
            buttonListener = {},
            optionalButtonListener = {}
        ).show()
    }

    /**
     * The submit event is posted on every tap, before processDonation, including taps the view
     * model later rejects.
     */
    private fun trackAndSubmitDonation(donateInfo: DonateInfo, doneName: String) {
        postAnalyticsEvent(AnalyticsEvent.GiftConfirmationSubmit)
        viewModel.processDonation(donateInfo, doneName)
    }

    private fun openGiftLink(message: String) {
        // The terms link and the privacy link both arrive here, each passing the string resolved
        // from its own resource.
        navigationManager.showRecurringGiving(this, message)
    }

    @Composable
    private fun renderBanner(type: DoneeType, isRegistered: Boolean) {
        // aspectRatio sets height to width divided by 1.8846154, so a banner 490 px wide is 260 px
        // tall.
        GivingPartnerBannerPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8846154f),
            doneeType = type,
            registered = isRegistered
        )
    }

    /**
     * Opens the alerts screen before finishing, so the user lands there rather than on whatever
     * started this activity.
     */
    private fun exitFlow() {
        navigationManager.showAlerts(this)
        finish()
    }

    /**
     * Each required field goes through requireNotNull, so a missing token, donee id, contribution
     * list, pending payment account or frequency throws IllegalArgumentException rather than
     * producing a partial DonateInfo; only memo may be null.
     */
    private fun buildDonateInfo(donor: PendingGift, isConfirmedByUser: Boolean): DonateInfo {
        val instrumentToken = requireNotNull(garviVoCache.instrumentToken)
        val doneeId = requireNotNull(donor.doneeId)
        val contributions = requireNotNull(donor.contributions)
        val paymentAccount = requireNotNull(donor.pendingPaymentAccount)
        val frequency = requireNotNull(donor.frequency)
        // Each contribution becomes one pair, in the same order; contributions for envelopes 7 and
        // 9 with amounts 25 and 10 give two entries, 7 to 25 and 9 to 10.
        val offeringInfo: List<OfferingIdToAmount> =
            contributions.map { OfferingIdToAmount(it.envelopeId, it.amount) }

        // giftUuid is filled from the cache's instrument token, and ignoreDuplicates carries
        // isConfirmedByUser straight through.
        return DonateInfo(
            giftUuid = instrumentToken,
            doneeId = doneeId,
            contributions = offeringInfo,
            frequency = frequency,
            memo = donor.memo,
            payment = paymentAccount.toPaymentAccount(),
            ignoreDuplicates = isConfirmedByUser
        )
    }

    // Observe donation state from the view model
    private fun observeDonationState(donor: PendingGift, donateInfo: DonateInfo, doneeName: String) {
        // lifecycleScope cancels this collector when the activity is destroyed; it runs on the
        // main thread, so it can write Compose state and show dialogs directly.
        lifecycleScope.launch {
            viewModel.donationState.collect { state ->
                when (state) {
                    is GiftConfirmationViewModel.DonationState.Success -> {
                        // Track post donation event
                        postAnalyticsEvent(AnalyticsEvent.DonationComplete(donateInfo.doneeId, doneeName))
                        // The instrument token is handed to the login prompt; this activity is not
                        // finished here and isLoading stays true.
                        navigationManager.showLoginPrompt(this@GiftConfirmationActivity, donateInfo.giftUuid)
                    }

                    is GiftConfirmationViewModel.DonationState.Failed -> {
                        // Clearing the flag brings the form back before the message is shown.
                        isLoading.value = false

                        showMessage(state.message)

                        // The card and address details are cleared from the cache in addition to
                        // the message shown to the user.
                        garviVoCache.clearPaymentAccount()
                    }
                    is GiftConfirmationViewModel.DonationState.DuplicateDonationError -> {
                        // Show confirmation dialog
                        ConfirmDialog(
                            this@GiftConfirmationActivity,
                            message = state.message,
                            detailId = null,
                            confirmMessage = R.string.medium_yes,
                            cancelMessage = R.string.cancel_capitalized
                            ) { confirmed ->
                                if (confirmed) {
                                    // User confirmed
                                    val updatedDonateInfo = buildDonateInfo(donor, isConfirmedByUser = true)
                                    // Resubmits the same donor with ignoreDuplicates true;
                                    // isLoading is not touched here, so the loading screen stays
                                    // up while the view model processes it.
                                    viewModel.processDonation(updatedDonateInfo, doneeName)
                                } else {
                                    // Declining only hides the loading screen; the gift is not
                                    // sent again until the user taps Give Now.
                                    isLoading.value = false
                                }
                            }.show()
                    }

                    is GiftConfirmationViewModel.DonationState.Processing -> {
                        // Show a loading indicator
                        isLoading.value = true
                    }

                    // Initial changes nothing on screen.
                    GiftConfirmationViewModel.DonationState.Initial -> {}

                    is GiftConfirmationViewModel.DonationState.DoneeNotRegistered -> {
                        // Unlike Failed, this path keeps the cached payment account.
                        postAnalyticsEvent(AnalyticsEvent.DoneeNotRegistered(donateInfo.doneeId, doneeName))

                        isLoading.value = false

                        showMessage(state.message)
                    }
                }
            }
        }
    }

    private fun observeDoneeState() {
        lifecycleScope.launch {
            viewModel.doneeState.collect { state ->
                when(state) {
                    is GiftConfirmationViewModel.DoneeState.Success -> {
                        // Other donee states are ignored, so a failed lookup leaves doneeState
                        // null and the banner content out.
                        doneeState.value = state.donee
                    }
                    else -> {}
                }
            }
        }
    }
}
