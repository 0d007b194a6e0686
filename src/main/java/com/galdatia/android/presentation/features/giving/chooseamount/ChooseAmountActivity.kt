/*
 * Lets the user pick an amount to give to one donee, either from a preset list or as a custom
 * amount, and then sends them on according to the "action" extra. The intent extras are read
 * lazily, and onCreate loads the donee through GetDoneeInteractor before it fills the header and
 * the amount list. A tap calls launchContribution, which adds a result listener and then opens the
 * next screen. In "new" mode the screen finishes once the follow-up succeeds; in "add" mode it
 * hands a built Contribution back to its caller. The Launcher companion builds intents that carry
 * exactly the extras these lazy properties read.
 */
package com.galdatia.android.presentation.features.giving.chooseamount

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.core.view.ViewCompat
import analytics.AnalyticsEvent
import app.extensions.getStringExtraOrFail
import logging.Logger
import amount.AmountItem
import app.ui.enableEdgeToEdge
import app.ui.getParcelableArrayListExtraCompat
import app.ui.setStatusBarColorPrimary
import app.util.formatWholeAmount
import com.galdatia.android.R
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.type.DoneeType
import app.interactor.GetDoneeInteractor
import com.galdatia.android.model.valueobjects.EntityName
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.getCustomAmount
import com.galdatia.android.presentation.features.giving.data.getEnvelope
import com.galdatia.android.presentation.features.giving.data.putContribution
import com.galdatia.android.presentation.features.giving.navigation.GivingNavigationManager
import kotlinx.coroutines.launch
import org.kodein.di.instance

class ChooseAmountActivity : KtAndroidActivity() {

    /**
     * Holds "new" or "add" as written by the Launcher intents; launchContribution does nothing for
     * any other value, including null.
     */
    private val action: String? by lazy { intent.getStringExtra("action") }
    private val doneeId: String by lazy { intent.getStringExtraOrFail("donee") }
    /**
     * Only createAddIntent puts this extra, so in "new" mode the list is empty; it is only passed
     * on in "add" mode.
     */
    private val contributions: List<Contribution> by lazy {
        intent.getParcelableArrayListExtraCompat(
            "contributions",
            Contribution::class.java
        ) ?: listOf()
    }
    /**
     * getLongExtra defaults to 0, so a missing extra and an explicit 0 both become null. For
     * example, createNewIntent called with envelopeId = null writes nothing, and this reads null.
     */
    private val envelopeId: Long? by lazy { intent.getLongExtra("envelope_id", 0).takeIf { it != 0L } }
    /**
     * A non-null value makes onCreate show the envelope checkbox. launchContribution also requires
     * it whenever envelopeId is set and that box is checked.
     */
    private val envelopeName: EntityName? by lazy { EntityName.createOrNull(intent.getStringExtra("envelope_name")) }

    private val contentView: ChooseAmountContentView by lazyFindView(R.id.chooseAmountContentView)

    private val givingNavigationManager: GivingNavigationManager by di.instance()

    private val getDoneeInteractor: GetDoneeInteractor by di.instance()
    /**
     * Stays Donee.empty until the interactor succeeds. The amount list that leads to
     * launchContribution is only set inside onSuccess, so every contribution sees the loaded
     * donee's name.
     */
    private var donee: Donee = Donee.empty


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chooseAmount)
        enableEdgeToEdge()
        setStatusBarColorPrimary()

        window.apply {
            enterTransition = null
            exitTransition = null
        }

        // These names must match the strings in makeTransitionOptions, or the shared-element
        // animation from the caller cannot pair the views.
        ViewCompat.setTransitionName(contentView.getHeaderView(), "banner_image")
        ViewCompat.setTransitionName(contentView.getDoneeNameTextView(), "donee_name")

        // Back always reports RESULT_CANCELED, so a caller in "add" mode gets no contribution.
        contentView.setBackNavigationAction {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // The checkbox only exists when an envelope name was passed. Each toggle is logged, and
        // launchContribution reads its checked state.
        envelopeName?.let {
            contentView.showEnvelope(
                withName = getString(R.string.envelope_title, it.value),
                checkBoxToggleListener = { checked ->
                    postAnalyticsEvent(AnalyticsEvent.EnvelopeToggled(checked))
                }
            )
        }

        // The donee is fetched asynchronously, so header and amount items appear only after a
        // successful load; until then nothing is selectable.
        startLifecycleTracker.launch {
            runInteraction(
                interactorMethod = {
                    getDoneeInteractor.getDoneeInfo(doneeId)
                },
                onSuccess = {
                    this@ChooseAmountActivity.donee = it

                    contentView.setHeaderTitle(donee.name)
                    contentView.loadHeaderImage(
                        donee.bannerImageUrl,
                        placeholderImage = when (donee.type) {
                            // The placeholder depends on two flags: non-profits get their own
                            // registered and unregistered images, and every other donee type
                            // shares the generic pair.
                            DoneeType.NON_PROFIT -> if (donee.isRegistered) {
                                R.drawable.nonProfitRegistered
                            } else {
                                R.drawable.nonProfitUnregistered
                            }

                            else -> if (donee.isRegistered) R.drawable.registered else R.drawable.unregistered
                        },
                        errorHandler = {
                            Logger.d(it, "Error loading donee [${donee.id} logo from: ${donee.logoImageUrl}")
                        }
                    )

                    val offeringAmounts = donee.offeringAmounts.ifEmpty {
                        // Preset amounts come from the donee when it has any; otherwise they fall
                        // back to the app's resource array.
                        resources.getIntArray(R.array.offeringAmounts)
                            .map { it.toLong() }
                    }

                    val amounts = offeringAmounts
                        .map {
                            // Each preset becomes one label and "other" is appended last. For
                            // example, presets [5, 10] give items 0 and 1 for the amounts and item
                            // 2 for "other". So selection == amounts.size - 1 means custom, and
                            // any smaller index maps directly into offeringAmounts.
                            getString(
                                R.string.offering_amount_format,
                                it.toDouble().formatWholeAmount()
                            )
                        }
                        .plus(getString(R.string.other_amount))
                        .mapIndexed { index, value -> AmountItem(index, value) }

                    contentView.setItems(amounts) { selection ->
                        if (selection == amounts.size - 1) {
                            postAnalyticsEvent(AnalyticsEvent.OtherOfferingSelected(doneeId, donee.name))

                            // The listener is added before openEnterAmount is called. On RESULT_OK
                            // the custom amount must be present, or requireNotNull throws; any
                            // other result code is ignored.
                            addActivityResultListener { result ->
                                if (result.resultCode == Activity.RESULT_OK) {
                                    val customAmount = requireNotNull(result.data?.getCustomAmount())

                                    launchContribution(offeringAmount = customAmount.toDouble())
                                }
                            }

                            givingNavigationManager.openEnterAmount(this@ChooseAmountActivity)
                        } else {
                            // The analytics event gets the preset as a whole-number string, for
                            // example 10 becomes "10".
                            postAnalyticsEvent(
                                AnalyticsEvent.OfferingSelected(
                                    doneeId = donee.id,
                                    donee = donee.name,
                                    amounts = offeringAmounts[selection].toLong().toString()
                                )
                            )

                            launchContribution(offeringAmount = offeringAmounts[selection].toDouble())
                        }
                    }
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.ChooseAmountViewed)
    }

    /**
     * Builds the next step from the chosen amount. Each branch adds its result listener first,
     * then navigates.
     */
    private fun launchContribution(offeringAmount: Double) {
        when (action) {
            "new" -> {
                // In "new" mode a successful downstream result closes this screen too; a cancel
                // leaves it open so the user can choose again.
                addActivityResultListener { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        finish()
                    }
                }

                val envelopeId = envelopeId
                // The flow skips straight to the gift summary only when an envelope id was passed
                // and its box is still checked. An id without a name makes requireNotNull throw
                // here.
                if (envelopeId != null && contentView.isEnvelopeChecked()) {
                    val envelopeName = requireNotNull(envelopeName)
                    givingNavigationManager.openGiftSummary(
                        contribution = Contribution(
                            doneeId = doneeId,
                            doneeName = donee.name,
                            amount = offeringAmount,
                            envelopeId = envelopeId,
                            envelopeName = envelopeName.value
                        ),
                        from = this,
                        requestCode = 1234
                    )
                } else {
                    // Without a preselected envelope, the user picks one on the envelope chooser.
                    givingNavigationManager.openChooseEnvelope(
                        doneeId = doneeId,
                        amount = offeringAmount,
                        from = this
                    )
                }
            }

            "add" -> {
                // The result must carry an envelope. The amount chosen here and that envelope form
                // the Contribution returned to the caller.
                addActivityResultListener { result ->
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {
                            val data = requireNotNull(result.data) { "Result cannot be null." }
                            val envelope = requireNotNull(getEnvelope(data)) { "Offering type cannot be null." }
                            val contribution = Contribution(
                                doneeId = doneeId,
                                doneeName = donee.name,
                                amount = offeringAmount,
                                envelopeId = envelope.id,
                                envelopeName = envelope.name
                            )

                            // putContribution is the counterpart the caller uses to read the
                            // result, so the extra is written before setResult.
                            Intent().also {
                                putContribution(it, contribution)
                                setResult(Activity.RESULT_OK, it)
                            }
                            finish()
                        }

                        // A result code of 1 (Activity.RESULT_FIRST_USER) is passed up as a cancel
                        // and closes this screen. Every other code, RESULT_CANCELED included,
                        // keeps it open.
                        1 -> {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }

                givingNavigationManager.openChooseEnvelopeWithSelections(
                    doneeId = doneeId,
                    amount = offeringAmount,
                    alreadySelectedContributions = contributions,
                    from = this,
                    requestCode = 42
                )
            }

            else -> {
                // do nothing
            }
        }
    }

    companion object Launcher {

        /**
         * Builds the "new" flow intent; the envelope extras are written only when non-null. The
         * options are null unless both shared views were given, so callers must handle a missing
         * ActivityOptions.
         */
        fun createNewIntent(
            doneeId: String,
            sharedElementBackgroundView: View?,
            sharedElementTextView: View?,
            envelopeId: Long?,
            envelopeName: EntityName?,
            from: Activity
        ): Pair<Intent, ActivityOptions?> {
            val intent = Intent(from, ChooseAmountActivity::class.java).apply {
                putExtra("donee", doneeId)
                putExtra("action", "new")
                envelopeId?.let { putExtra("envelope_id", it) }
                envelopeName?.let { putExtra("envelope_name", it.value) }
            }
            val activityTransitions = makeTransitionOptions(
                activity = from,
                sharedElementBackgroundView = sharedElementBackgroundView,
                sharedElementTextView = sharedElementTextView
            )

            return Pair(intent, activityTransitions)
        }

        /**
         * Builds the "add" flow intent. The current contributions are copied into an ArrayList
         * because the parcelable list extra requires one.
         */
        fun createAddIntent(
            doneeId: String,
            alreadySelectedContributions: List<Contribution>,
            from: Context
        ): Intent {
            return Intent(from, ChooseAmountActivity::class.java).apply {
                putExtra("donee", doneeId)
                putParcelableArrayListExtra("contributions", ArrayList(alreadySelectedContributions))
                putExtra("action", "add")
            }
        }

        private fun makeTransitionOptions(
            activity: Activity,
            sharedElementBackgroundView: View?,
            sharedElementTextView: View?
        ): ActivityOptions? {
            // Scene transitions are made only when both views exist. A single view yields null,
            // meaning no shared-element animation.
            return if (sharedElementBackgroundView != null && sharedElementTextView != null) {
                ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    Pair.create(sharedElementBackgroundView, "banner_image"),
                    Pair.create(sharedElementTextView, "donee_name"),
                )
            } else {
                null
            }
        }
    }
}
