/*
 * Shows the details of one past donation, looked up by the transaction id in the launching intent,
 * and lets the donor repeat the gift or add, change or remove a member id for the donee. onCreate
 * wires the back button and the bottom tabs, then starts a coroutine on activityScope that fetches
 * the receipt and fills ContributionContentView with it. Member id changes go through
 * EditMemberIdDialog: its actions lead to updateMembership or, after a ConfirmDialog, to
 * deleteDoneeMembership. Both disable the edit control while their coroutine runs and rebind the
 * edit click handler, so the next dialog opens with the current id.
 */
package com.galdatia.android.presentation.features.profile.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import analytics.AnalyticsEvent
import app.dialog.DismissActionDialog
import app.dialogs.ConfirmDialog
import app.format.formatDateTimeUs
import app.model.GivingResult
import app.navigation.model.NavigationItem
import app.ui.setImmersiveMode
import app.ui2.lastFourMasked
import app.util.formatMoney
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.donation.DonationReceipt
import com.galdatia.android.domain.data.member.DoneeMember
import com.galdatia.android.domain.data.type.DoneeType
import app.donation.usecase.GetDonationReceiptUseCase
import app.donee.DoneeLookup as DeleteDoneeMembershipUseCase
import app.donee.DoneeMemberLookup as UpdateDoneeMembershipUseCase
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.view.ReadOnlyDonationList
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import GeneratedResources.DrawableIds
import GeneratedResources.LayoutIds
import GeneratedResources.StringIds
import GeneratedResources.ViewIds
import kotlinx.coroutines.launch
import org.kodein.di.instance

class ContributionActivity : KtAndroidActivity() {

    /**
     * The !! throws when the activity is constructed if the profile item has no title. The value
     * is only used to tag tab-selection analytics.
     */
    private val navigationTag = NavigationItem.ProfileItem().title!!

    /**
     * Read on first access, which happens inside the receipt coroutine. A missing extra falls back
     * to 0, as does an explicit 0, and both fail the require with IllegalArgumentException.
     */
    private val transactionId by lazy {
        val id = intent.getLongExtra(EX_TRANSACTION_ID, 0)
        require(id != 0L) { "transactionId can't be null" }
        return@lazy id
    }

    /**
     * Defaults to false, so the bar stays hidden unless the caller asks for it through
     * createIntent.
     */
    private val showBottomNavigationBar by lazy {
        intent.getBooleanExtra(EX_SHOW_BOTTOM_NAVIGATION_BAR, false)
    }

    /**
     * Lazy, so the lookup happens on first use in onCreate, after setContentView has inflated the
     * layout.
     */
    private val contentView by lazyFindView<ContributionContentView>(ViewIds.contributionContent)

    /**
     * The four dependencies come from the Kodein container. Each is resolved when the field is
     * first read, so no use case is fetched unless the code that needs it runs.
     */
    private val updateDoneeMembershipUseCase by instance<UpdateDoneeMembershipUseCase>()
    private val deleteDoneeMembershipUseCase by instance<DeleteDoneeMembershipUseCase>()
    private val getDonationReceiptUseCase by instance<GetDonationReceiptUseCase>()
    private val navigationManager by instance<NavigationManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityContribution)


        contentView.onBackNavigationClick = { finish() }
        contentView.setBottomNavigationVisible(showBottomNavigationBar)
        // Every tab logs first and then finishes this activity. SEARCH, HOME and GIVING also open
        // their screen before finishing; any other tab just closes back to whatever lies beneath.
        contentView.bottomNavigationBar.onTabSelectedListener = { tab ->
            postTabSelectedEvent(navigationTag, tab)
            when (tab) {
                BottomNavigationBar.Tab.SEARCH -> {
                    navigationManager.showOnboarding(this)
                }
                BottomNavigationBar.Tab.HOME -> {
                    navigationManager.showCardList(this)
                }
                BottomNavigationBar.Tab.GIVING -> {
                    navigationManager.showGivingSummary(this)
                }
                else -> {}
            }
            finish()
        }

        // The result is either Success, whose payload is cast to DonationReceipt, or Error, whose
        // message is shown. Click handlers are only bound in the Success branch, so after an error
        // the repeat and edit buttons have no effect.
        activityScope.launch {
            when (val result = getDonationReceiptUseCase.getDonationReceipt(transactionId)) {
                is GivingResult.Success<*> -> {
                    val receipt = result.payload as DonationReceipt
                    val donationDetails = receipt.donationDetails

                    contentView.setContributionAmount(
                        donationDetails.donation.amount.formatMoney()
                    )
                    // If the donee cannot receive donations, only the unavailable event and a
                    // dismiss dialog appear and nothing is opened.
                    contentView.onRepeatGiftClicked = {
                        if (receipt.donee.canReceiveDonations) {
                            postAnalyticsEvent(
                                        AnalyticsEvent.DoneeSelected(
                                            doneeId = donationDetails.doneeId,
                                            doneeName = donationDetails.doneeName
                                        )
                                    )
                            // The listener is registered before navigating so the detail screen's
                            // result is caught. When it reports RESULT_OK, this screen passes
                            // RESULT_OK on and closes, so a completed repeat gift also unwinds
                            // past the receipt.
                            addActivityResultListener {
                                if (it.resultCode == RESULT_OK) {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                            navigationManager.showDonationDetail(
                                transactionId, this@ContributionActivity
                            )
                        } else {
                            postAnalyticsEvent(AnalyticsEvent.DoneeUnavailable(receipt.donee.name))
                            DismissActionDialog(this@ContributionActivity).show()
                        }
                    }
                    contentView.setDoneeName(donationDetails.doneeName)
                    contentView.setDonationDate(
                        donationDetails.donation.date.formatDateTimeUs()
                    )
                    contentView.setReceiptNumber(
                        donationDetails.donation.receiptNumber.toString()
                    )
                    contentView.setPaymentMethodImage(donationDetails.cardBrand)
                    contentView.setPaymentMethodText(
                        lastFourMasked(donationDetails.maskedAccountNumber)
                    )

                    // Only the first memo with non-empty text is shown; for memos "", "Thanks"
                    // that is "Thanks". With no such memo, the donor image, memo and reply are all
                    // skipped.
                    val memo = donationDetails.memos.find { it.memo.isNotEmpty() }
                    memo?.let {
                        contentView.loadDonorImage(receipt.donorImageUrl) { error ->
                            showError(getString(StringIds.imageLoadError))
                        }

                        contentView.setMemoText(it.memo)

                        // A reply made only of spaces passes the isNotEmpty check but fails
                        // isBlank, so neither the reply nor its logo is shown.
                        it.reply.takeIf { reply -> reply.isNotEmpty() }?.let { doneeReply ->
                            if (!doneeReply.isBlank()) {
                                contentView.setDoneeReply(doneeReply)
                                // The placeholder depends on the donee type: NON_PROFIT gets its
                                // own placeholder and every other type shares the generic one.
                                contentView.loadDoneeReplyImage(
                                    receipt.donee.logoImageUrl,
                                    when(receipt.donee.type){
                                        DoneeType.NON_PROFIT -> {
                                           DrawableIds.nonProfitLogoPlaceholder
                                        }
                                        else -> {
                                            DrawableIds.doneeLogoPlaceholder
                                        }
                                    }) {
                                    showErrorMessage(StringIds.imageLoadError)
                                }
                            }
                        }
                    }

                    // A null donorMemberId is passed to the dialog as an empty string. After a
                    // successful add or update this handler is replaced to carry the new id, and
                    // after a delete it carries null.
                    contentView.onEditMemberIdButtonClicked = {
                        showEditMemberIdDialog(
                            memberId = receipt.donorMemberId ?: "",
                            donation = donationDetails.donation
                        )
                    }
                    // When member ids are supported, the member detail shows the stored id if
                    // there is one; a null or empty id resets the field instead.
                    if (!receipt.doneeSupportsMemberId) {
                        contentView.hideMemberDetail()
                    } else {
                        val memberId = receipt.donorMemberId
                        if (memberId != null && memberId.isNotEmpty()) {
                            contentView.showMemberId(memberId)
                        } else {
                            contentView.resetMemberId()
                        }
                    }
                    with(contentView) {
                        setTotalText(
                            getString(
                                StringIds.totalAmount,
                                donationDetails.donation.amount.formatMoney()
                            )
                        )
                        // Each envelope becomes one read-only row: its name as the title and its
                        // formatted amount as the subtitle. The subtitle getter calls getString
                        // again on every read.
                        donationList.setList(donationDetails.envelopes.map { envelope ->
                            object : ReadOnlyDonationList.DonationItem {
                                override val title: String get() = envelope.name
                                override val subtitle: String get() = getString(
                                    StringIds.envelopeAmount,
                                    envelope.amount.formatMoney()
                                )
                            }
                        })
                    }
                }
                is GivingResult.Error -> {
                    showError(result.message)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen from the background logs another
        // screen view.
        postAnalyticsEvent(AnalyticsEvent.ContributionScreenView)
    }

    /**
     * The Cancel action only logs an event. Add, Update and Delete hand off to the methods below,
     * with the value typed into the dialog.
     */
    private fun showEditMemberIdDialog(memberId: String?, donation: Donation) {
        EditMemberIdDialog(memberId) { singleClickResult ->
            when (singleClickResult) {
                is EditMemberIdDialog.MemberIdAction.Cancel -> {
                    postAnalyticsEvent(
                        AnalyticsEvent.DoneeMembershipEvent(AnalyticsEvent.Action.CANCEL))
                }
                is EditMemberIdDialog.MemberIdAction.Add -> {
                    addDoneeMembership(donation, singleClickResult.value)
                }
                is EditMemberIdDialog.MemberIdAction.Update -> {
                    editDoneeMembership(donation, singleClickResult.value)
                }
                is EditMemberIdDialog.MemberIdAction.Delete -> {
                    confirmRemoveDonee(donation)
                }
            }
        }.show(supportFragmentManager, "EditMemberId")
        // These attributes belong to this activity's window. They are set to full width and
        // height, centred, and then immersive mode is applied again after the dialog appears.
        window.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
        setImmersiveMode()
    }

    private fun addDoneeMembership(donation: Donation, memberId: String) {
        postAnalyticsEvent(
            AnalyticsEvent
                .DoneeMembershipEvent(AnalyticsEvent.Action.ADD))
        // The only difference from editDoneeMembership is the analytics action and isAddMember,
        // which picks the success message.
        updateMembership(
            donation = donation,
            memberId = memberId,
            isAddMember = true)
    }

    private fun editDoneeMembership(donation: Donation, memberId: String) {
        postAnalyticsEvent(
            AnalyticsEvent
                .DoneeMembershipEvent(AnalyticsEvent.Action.UPDATE))
        updateMembership(
            donation = donation,
            memberId = memberId,
            isAddMember = false)
    }

    private fun confirmRemoveDonee(donation: Donation) {
        // The REMOVE event is logged before the user confirms, so it is recorded even when the
        // removal is then cancelled.
        postAnalyticsEvent(
            AnalyticsEvent
                .DoneeMembershipEvent(AnalyticsEvent.Action.REMOVE))
        // Posting to the view's queue defers the confirmation until the current dialog callback
        // has returned.
        contentView.post {
            showRemoveConfirmation(this, donation)
        }
    }

    private fun updateMembership(
        donation: Donation,
        memberId: String,
        isAddMember: Boolean) {
        contentView.setEditMemberEnabled(false)
        activityScope.launch {
            // The new id is sent as a DoneeMember paired with this donation's doneeId. Success
            // shows the id and makes later edits start from it; an error leaves the displayed id
            // and the click handler as they were.
            when (val result = updateDoneeMembershipUseCase.loadMemberRecords(
                DoneeMember(
                    doneeId = donation.doneeId,
                    memberId = memberId
                )
            )) {
                is GivingResult.Success<*> -> {
                    contentView.onEditMemberIdButtonClicked = {
                        showEditMemberIdDialog(memberId, donation)
                    }
                    contentView.showMemberId(memberId)
                    // The same call used for errors also shows the added or updated confirmation
                    // text.
                    showError(getString(if (isAddMember) StringIds.memberIdAdded else StringIds.memberIdUpdated))
                }
                is GivingResult.Error -> {
                    showError(result.message)
                }
            }
            contentView.setEditMemberEnabled(true)
        }
    }

    private fun deleteDoneeMembership(donation: Donation) {
        // The edit control is turned back on in both branches: on success through
        // showEditMemberIdButton, and on error right after the message.
        contentView.setEditMemberEnabled(false)
        activityScope.launch {
            when (val result = deleteDoneeMembershipUseCase.searchDonees(donation.doneeId)) {
                is GivingResult.Success<*> -> {
                    showEditMemberIdButton(donation)
                }
                is GivingResult.Error -> {
                    showError(result.message)
                    contentView.setEditMemberEnabled(true)
                }
            }
        }
    }

    /**
     * After a removal the member field is cleared and the next edit opens the dialog with a null
     * id. The control is then re-enabled and the removed message is shown.
     */
    private fun showEditMemberIdButton(donation: Donation) {
        contentView.resetMemberId()
        contentView.onEditMemberIdButtonClicked = {
            showEditMemberIdDialog(null, donation)
        }
        contentView.setEditMemberEnabled(true)
        showErrorMessage(StringIds.memberIdRemoved)
    }

    companion object {
        /**
         * These keys have to match between createIntent and the lazy reads at the top of the
         * class.
         */
        private const val EX_TRANSACTION_ID = "transactionId"
        private const val EX_SHOW_BOTTOM_NAVIGATION_BAR = "isShowingBottomNavigationBar"

        /**
         * Builds the only intent shape this activity reads. A transactionId of 0 would fail when
         * the receipt is loaded.
         */
        fun createIntent(
            from: Context, transactionId: Long,
            isShowingBottomNavigationBar: Boolean
        ): Intent {
            return Intent(from, ContributionActivity::class.java)
                .putExtra(EX_TRANSACTION_ID, transactionId)
                .putExtra(EX_SHOW_BOTTOM_NAVIGATION_BAR, isShowingBottomNavigationBar)
        }

        /**
         * Takes the activity as a parameter because it lives in the companion object. Only a
         * confirmed choice triggers the delete; declining does nothing further.
         */
        private fun showRemoveConfirmation(
            activity: ContributionActivity,
            donation: Donation) {
            ConfirmDialog(
                activity,
                StringIds.removeMemberIdTitle,
                null,
                StringIds.removeMemberIdConfirm,
                StringIds.removeMemberIdCancel) { isRemoveConfirmed ->
                if (isRemoveConfirmed) {
                    activity.deleteDoneeMembership(donation = donation)
                }
            }.show()
        }
    }
}
