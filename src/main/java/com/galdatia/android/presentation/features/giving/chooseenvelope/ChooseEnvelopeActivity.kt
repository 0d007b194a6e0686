/*
 * Lets the user pick one of a donee's envelopes for a contribution, taking the donee id, amount,
 * action and any earlier contributions from the launching intent. On create it loads the donee,
 * fills the header from it and only then loads that donee's envelopes, marking those already in
 * the contribution list. A tap goes to handleSelection, which branches on the action. With "new"
 * it builds a Contribution, opens the gift summary and finishes as OK when that screen returns OK.
 * With "add" it returns the chosen envelope in a result intent, and the companion builds the
 * intent for each action.
 */
package com.galdatia.android.presentation.features.giving.chooseenvelope

import app.activityresult.BackPressBehavior
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galdatia.android.R
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Envelope
import com.galdatia.android.domain.data.type.DoneeType
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.putEnvelope
import app.extensions.getStringExtraOrFail
import app.interactor.GetDoneeInteractor
import app.interactor.GetEnvelopesInteractor
import kotlinx.coroutines.launch
import logging.Logger
import envelope.EnvelopeItem
import navigation.GivingNavigationManager
import org.kodein.di.instance
import app.ui.enableEdgeToEdge
import app.ui.getParcelableArrayListExtraCompat
import app.ui.setStatusBarColorPrimary
import app.util.formatMoney

class ChooseEnvelopeActivity : KtAndroidActivity() {
    private val action: String? by lazy { intent.getStringExtra("action") }
    /**
     * Falls back to 0.0 when the extra is missing, and that value is shown and put into any new
     * Contribution.
     */
    private val amount: Double by lazy { intent.getDoubleExtra("amount", 0.0) }
    private val doneeId: String by lazy { intent.getStringExtraOrFail("id") }
    /**
     * Only createAddIntent supplies this list. When it is null, no header button is shown, no
     * envelope is marked as selected and the analytics flag becomes null.
     */
    private val contributions: List<Contribution>? by lazy {
        intent.getParcelableArrayListExtraCompat("contributions", Contribution::class.java)
    }

    private val getDoneeInteractor: GetDoneeInteractor by di.instance()
    private val getEnvelopesInteractor: GetEnvelopesInteractor by di.instance()
    private val givingNavigationManager: GivingNavigationManager by di.instance()

    private val selectedEnvelopTextFormat: String by lazy { getString(R.string.selected_envelope_text_format) }
    private val contentView: ChooseEnvelopeContentView by lazyFindView(R.id.chooseEnvelopeContent)

    /**
     * Holds Donee.empty until getDoneeInfo succeeds, so a header-button tap or a selection before
     * then reads the empty donee's name.
     */
    private var donee: Donee = Donee.empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.choose_envelope)

        enableEdgeToEdge()
        setStatusBarColorPrimary()


        contentView.setBackNavigationAction {
            setResult(RESULT_CANCELED)
            finish()
            overridePendingTransition(0, android.R.anim.fade_out)
        }

        // Hardware back gives the same cancelled result and fade-out as the toolbar back action.
        addBackPressResolver {
            setResult(RESULT_CANCELED)
            finish()
            overridePendingTransition(0, android.R.anim.fade_out)
            BackPressBehavior(true, true)
        }

        // The button label is the number of existing contributions, for example "2". Tapping it
        // returns RESULT_SELECTED_ENVELOPE with no result data.
        contributions?.let { contributions ->
            contentView.setHeaderButton("${contributions.size}") {
                postAnalyticsEvent(AnalyticsEvent.ChooseEnvelopeDone(doneeId, donee.name))
                setResult(RESULT_SELECTED_ENVELOPE)
                finish()
                overridePendingTransition(0, android.R.anim.fade_out)
                BackPressBehavior(true, true)
            }
        }

        // The calls are nested, so envelopes are fetched only after the donee loads, using the
        // loaded donee's id rather than the intent's doneeId.
        activityScope.launch {
            runInteraction(
                interactorMethod = { getDoneeInteractor.getDoneeInfo(doneeId) },
                onSuccess = { donee ->
                    this@ChooseEnvelopeActivity.donee = donee

                    contentView.setDoneeName(donee.name)
                    contentView.setAmountText(amount.formatMoney())
                    contentView.loadHeaderImage(
                        url = donee.bannerImageUrl,
                        placeholderImage = if (donee.isRegistered) {
                            // The placeholder depends on registration and type. A registered
                            // NON_PROFIT gets congregation_bg, and an unregistered donee of any
                            // other type gets school_bg_unregistered.
                            if (donee.type == DoneeType.NON_PROFIT) {
                                R.drawable.congregation_bg
                            } else {
                                R.drawable.school_bg
                            }
                        } else {
                            if (donee.type == DoneeType.NON_PROFIT) {
                                R.drawable.congregation_bg_unregistered
                            } else {
                                R.drawable.school_bg_unregistered
                            }
                        }
                    ) { throwable ->
                        Logger.d(throwable, "Error loading donee [${donee.id} logo from: ${donee.logoImageUrl}")
                    }

                    runInteraction(
                        interactorMethod = { getEnvelopesInteractor.getEnvelopes(donee.id) },
                        onSuccess = { envelopes ->
                            val items = envelopes.mapIndexed { index, envelope ->
                                val contr = contributions?.firstOrNull { it.envelopeId == envelope.id }
                                // For a matched envelope, the name and formatted amount are taken
                                // from the contribution, not the envelope, and passed to the
                                // string format in that order.
                                val text = if (contr != null) {
                                    String.format(
                                        selectedEnvelopTextFormat,
                                        contr.envelopeName,
                                        contr.amount.formatMoney()
                                    )
                                } else {
                                    envelope.name
                                }
                                // The list index doubles as the item id, so the index sent back by
                                // submitEnvelopes can look up the same Envelope in
                                // handleSelection.
                                EnvelopeItem(index, text, contr != null)
                            }
                            contentView.submitEnvelopes(items) { newIndex ->
                                handleSelection(envelopes, newIndex)
                            }
                        }
                    )
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.Screen.ChooseEnvelopeScreen)
    }

    private fun handleSelection(envelopes: List<Envelope>, position: Int) {
        // The position must be within the envelopes list given to submitEnvelopes, because it is
        // used as a direct index.
        val selectedEnvelope = envelopes[position]

        // Any other action, including a missing one, makes the tap do nothing.
        when (action) {
            "new" -> {
                postAnalyticsEvent(
                    AnalyticsEvent.EnvelopeSelected(
                        selectedEnvelope.name,
                        doneeId,
                        donee.name,
                        contributions?.let { it.size > 1 },
                        false
                    )
                )

                // The new contribution uses the amount from the intent and the envelope just
                // tapped.
                val contribution = Contribution(
                    doneeId = doneeId,
                    doneeName = donee.name,
                    amount = amount,
                    envelopeId = selectedEnvelope.id,
                    envelopeName = selectedEnvelope.name,
                )

                // The listener is registered before the gift summary opens, with request code 217,
                // and only a RESULT_OK from it finishes this screen. Any other result leaves the
                // user here to choose again.
                addActivityResultListener { activityResult ->
                    if (activityResult.resultCode == RESULT_OK) finishAsOk()
                }
                givingNavigationManager.openGiftSummary(contribution, this, 217)
            }

            "add" -> {
                // Unlike the "new" branch, this event uses the loaded donee's id and passes true
                // as its last argument.
                postAnalyticsEvent(
                    AnalyticsEvent.EnvelopeSelected(
                        selectedEnvelope.name,
                        donee.id,
                        donee.name,
                        contributions?.let { it.size > 1 },
                        true
                    )
                )

                val resultIntent = Intent()
                // The caller reads the chosen envelope from this intent through the matching
                // giving-data helper.
                putEnvelope(resultIntent, selectedEnvelope)

                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    companion object {
        /**
         * Built on Activity.RESULT_FIRST_USER, so it cannot clash with RESULT_OK or
         * RESULT_CANCELED.
         */
        const val RESULT_SELECTED_ENVELOPE = RESULT_FIRST_USER

        /**
         * Returns Intent to create a new contribution
         */
        fun createIntent(doneeId: String, amount: Double, from: Activity): Intent {
            // Leaves out "contributions", so the screen has no header button and handles a tap as
            // "new".
            return Intent(from, ChooseEnvelopeActivity::class.java)
                .putExtra("id", doneeId)
                .putExtra("amount", amount)
                .putExtra("action", "new")
        }

        /**
         * Returns Intent to add to an existing contribution list
         */
        fun createAddIntent(
            doneeId: String,
            amount: Double,
            alreadySelectedContributions: List<Contribution>,
            from: Activity
        ): Intent {
            // The list is wrapped in an ArrayList because putParcelableArrayListExtra takes that
            // type. Its size sets the header label and the multi-contribution analytics flag.
            return Intent(from, ChooseEnvelopeActivity::class.java)
                .putExtra("id", doneeId)
                .putExtra("action", "add")
                .putExtra("amount", amount)
                .putParcelableArrayListExtra("contributions", ArrayList(alreadySelectedContributions))
        }
    }
}
