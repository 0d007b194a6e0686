/*
 * Shows a form for inviting a donee. It loads prefilled invite info by one of two lookups, chosen
 * by the "action" extra that the companion factories write. onCreate runs the lookup, and
 * populateInviteInfo copies the result into the content view and attaches the submit handler. On
 * submit the handler logs analytics, builds a Donee from the form and invite info, and posts the
 * invitation. A dialog opens on success and closes the screen when dismissed.
 */
package com.galdatia.android.presentation.features.search.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galdatia.android.R
import analytics.AnalyticsEvent
import app.dialogs.ImageMessageDialog
import app.extensions.getStringExtraOrFail
import app.interactor.GetInviteDoneeInfoInteractor
import app.interactor.InviteInfo
import app.interactor.PostDoneeInvitationInteractor
import app.navigation.model.NavigationItem
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.presentation.base.KtAndroidActivity
import org.kodein.di.instance

class InviteDoneeActivity : KtAndroidActivity() {

    /**
     * Falls back to an empty title when the navigation item has none.
     */
    override val navigationTitle: String = NavigationItem.InviteItem().title.orEmpty()

    /**
     * Read once, on first use in onCreate. The factories set only the two values the when handles,
     * so any other value leaves the form empty and unwired.
     */
    private val action: String by lazy { this.intent.getStringExtraOrFail("action") }
    /**
     * Nullable because only fromDoneeId writes this extra. requireNotNull throws if the intent
     * carries no extras at all. It is also sent as-is in the submit analytics event, so it is null
     * for launches by donee data.
     */
    private val doneeId: String? by lazy { requireNotNull(this.intent.extras).getString("donee_id") }
    /**
     * These three extras are written only by fromDoneeData. Because they are lazy, they are read
     * only in that branch, and the id path never touches them.
     */
    private val doneeName: String by lazy { this.intent.getStringExtraOrFail("donee_name") }
    private val doneeCity: String by lazy { this.intent.getStringExtraOrFail("donee_city") }
    private val doneeState: String by lazy { this.intent.getStringExtraOrFail("donee_state") }

    private val contentView by lazyFindView<InviteDoneeContentView>(R.id.findInstitution_activity_invite)
    private val getInviteDoneeInfoInteractor: GetInviteDoneeInfoInteractor by instance()
    private val postDoneeInviteInteractor: PostDoneeInvitationInteractor by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_invite_donee)

        // Back closes the screen whether or not loading has finished.
        this.contentView.setOnBackListener { this.finish() }

        // The invite info is loaded either by donee id or by the donee's name and location
        when (action) {
            "invite_from_donee_id" -> runInteraction(
                interactorMethod = {
                    this.getInviteDoneeInfoInteractor.getInviteInfoWithDonee(requireNotNull(doneeId))
                }
            ) {
                // The submit handler is set inside populateInviteInfo, so the form cannot post
                // until this lookup succeeds.
                this.populateInviteInfo(it)
            }
            "invite_from_donee_data" -> runInteraction(
                interactorMethod = {
                    this.getInviteDoneeInfoInteractor.getInviteInfoForDoneeData(
                        doneeName, doneeCity, doneeState
                    )
                }
            ) {
                this.populateInviteInfo(it)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so one instance may log this event
        // several times.
        this.postAnalyticsEvent(AnalyticsEvent.InviteScreenOpened)
    }

    /**
     * Null fields are skipped, so the view keeps whatever value it already shows for them.
     */
    private fun populateInviteInfo(inviteInfo: InviteInfo) {
        inviteInfo.donorName?.apply { this@InviteDoneeActivity.contentView.setDonorName(this) }
        inviteInfo.doneeName?.apply { this@InviteDoneeActivity.contentView.setDoneeName(this) }
        inviteInfo.doneeCity?.apply { this@InviteDoneeActivity.contentView.setCity(this) }
        inviteInfo.doneeState?.apply { this@InviteDoneeActivity.contentView.setState(this) }

        // The submitted analytics event, with the current field errors, is posted before the
        // request starts. Submit is disabled inside the interaction and re-enabled only in
        // onFailure. The Donee id falls back to an empty string when the loaded invite info has
        // none. On success, the returned value is the dialog's message, and its OK action finishes
        // the activity.
        this.contentView.onFormSubmitted = {
            this.postAnalyticsEvent(

                AnalyticsEvent.InviteSubmitted(
                    inviterId = null,
                    doneeId = this.doneeId,
                    inviterName = it.name,
                    inviterEmail = null,
                    inviterPhone = it.contactNumber,
                    inviterState = it.state,
                    inviterCity = it.city,
                    errors = this.contentView.getFieldsWithErrors()
                )

            )

            this.runInteraction(
                interactorMethod = {
                    this.contentView.disableSubmit()
                    val doneeData = Donee(
                        id = inviteInfo.doneeId ?: "",
                        name = it.organizationName,
                        city = it.city,
                        state = it.state
                    )

                    this.postDoneeInviteInteractor.post(
                        relationship = it.name,
                        donee = doneeData,
                        adminFirstName = it.contactName.orEmpty(),
                        adminLastName = it.contactNumber.orEmpty()
                    )
                },
                onFailure = {
                    this.contentView.enableSubmit()
                    postAnalyticsEvent(AnalyticsEvent.InviteFailed(it.message))
                    return@runInteraction false
                },
                onComplete = {
                    this.postAnalyticsEvent(AnalyticsEvent.InviteDone)
                },
                onSuccess = {
                    ImageMessageDialog(
                        this@InviteDoneeActivity,
                        it,
                        null,
                        onAction = { finish() },
                        action = R.string.action_ok,
                        image = R.drawable.ic_two_hands_with_heart
                    ).show()
                }
            )
        }

    }

    companion object IntentFactory {

        /**
         * Writes the keys that the lazy name, city and state properties read. A null argument is
         * still put under its key.
         */
        fun fromDoneeData(
            name: String?,
            city: String?,
            state: String?,
            from: Context
        ): Intent {
            val intent = Intent(from, InviteDoneeActivity::class.java)
            intent.putExtra("action", "invite_from_donee_data")
            intent.putExtra("donee_name", name)
            intent.putExtra("donee_city", city)
            intent.putExtra("donee_state", state)
            return intent
        }

        /**
         * Sets only the id and action, which is all that the id branch of onCreate reads.
         */
        fun fromDoneeId(doneeId: String, from: Context): Intent {
            val intent = Intent(from, InviteDoneeActivity::class.java)
            intent.putExtra("action", "invite_from_donee_id")
            intent.putExtra("donee_id", doneeId)
            return intent
        }
    }

}
