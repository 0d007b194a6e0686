/*
 * Shows one contribution's receipt. It inflates view_contribution, binds its child views by id,
 * and lets a caller fill each field through plain setters. The member id row runs through a
 * three-state MemberIdState handled by setState, and the public member id methods pair a state
 * with a matching title. Taps go to three nullable callbacks that the owner assigns: the back
 * callback must be set before a back tap, and the others are skipped when unset. editMemberEnabled
 * can be changed at any time and decides whether a tap on the member row is passed on.
 */
package com.galdatia.android.presentation.features.profile.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.extensions.lazyFindAndCastView
import app.ui2.cardBrandIconResAlt
import app.ui2.cardBrandName
import com.galdatia.android.R
import com.galdatia.android.domain.data.payment.CardBrand
import com.galdatia.android.presentation.features.profile.view.ReadOnlyDonationList
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import navigation.BackNavigable
import app.ui.findViewLazily
import app.ui.setVisibleIf
import app.extensions.inflate2

class ContributionContentView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val backNavigation: BackNavigable by lazyFindAndCastView(R.id.fcv_backNavigation)
    private val repeatGiftNavBarButton: View by findViewLazily(R.id.navBarButton)
    private val contributionAmountText: TextView by findViewLazily(R.id.fcv_amount)
    private val doneeNameText: TextView by findViewLazily(R.id.doneeNameText)
    private val dateText: TextView by findViewLazily(R.id.fcv_dateText)
    private val donorImage: ImageView by findViewLazily(R.id.donorImage)

    private val doneeReplyText: TextView by findViewLazily(R.id.doneeReplyText)
    private val doneeReplyImage: ImageView by findViewLazily(R.id.doneeReplyImage)
    private val messageDetailRepeatGiftButton: View by findViewLazily(R.id.messageDetailRepeatGiftButton)

    private val numberText: TextView by findViewLazily(R.id.fh_numberText)
    private val paymentMethodImage: AppCompatImageView by findViewLazily(R.id.paymentMethodImage)
    private val paymentMethodText: TextView by findViewLazily(R.id.paymentMethodText)

    private val memoDetailView: View by findViewLazily(R.id.memoDetailView)
    private val memberDetailView: View by findViewLazily(R.id.memberDetailView)
    private val memberIdTitle: TextView by findViewLazily(R.id.memberIdTitleText)
    private val memberIdText: TextView by findViewLazily(R.id.memberIdText)
    private val memoTextView: TextView by findViewLazily(R.id.memoText)
    private val totalText: TextView by findViewLazily(R.id.fh_totalText)

    val donationList: ReadOnlyDonationList by findViewLazily(R.id.donationList)
    val bottomNavigationBar: BottomNavigationBar by findViewLazily(R.id.bottomNavBar)

    private var editMemberEnabled: Boolean = true

    init {
        // The layout is inflated before any delegated view is read in the rest of this block.
        inflate2(R.layout.view_contribution)

        // requireNotNull throws IllegalArgumentException on a back tap if onBackNavigationClick is
        // still null. The callback is read at tap time, so assigning it after construction works.
        backNavigation.setOnBackClickListener { requireNotNull(onBackNavigationClick).invoke() }

        // A tap on the member row reports an edit request only while editMemberEnabled is true;
        // otherwise the tap is dropped.
        memberDetailView.setOnClickListener {
            if (editMemberEnabled) {
                onEditMemberIdButtonClicked?.invoke()
            }
        }

        // Both repeat-gift buttons share one callback, so the owner cannot tell which one was
        // tapped.
        repeatGiftNavBarButton.setOnClickListener { onRepeatGiftClicked?.invoke() }
        messageDetailRepeatGiftButton.setOnClickListener { onRepeatGiftClicked?.invoke() }
    }

    /**
     * Removes the whole member row from layout and leaves the title text as it was.
     */
    fun hideMemberDetail() {
        setState(MemberIdState.Hidden)
    }

    fun loadDoneeReplyImage(
        url: String?,
        placeholder: Int,
        errorHandler: (Throwable) -> Unit
    ) {
        doneeReplyImage.loadFromUrl(url, placeholder, errorHandler)
        // The image view is shown right away, before the load finishes or fails, and errorHandler
        // receives any failure.
        doneeReplyImage.visibility = View.VISIBLE
    }

    fun loadDonorImage(url: String?, errorHandler: (Throwable) -> Unit) {
        donorImage.loadFromUrl(url, R.drawable.ic_galdatia_square, errorHandler)
    }

    fun setBottomNavigationVisible(visible: Boolean) {
        bottomNavigationBar.setVisibleIf(visible)
    }

    fun showMemberId(memberId: String) {
        setState(MemberIdState.View(memberId))
        showEditMemberIdTitle()
    }

    fun setContributionAmount(asText: String) {
        contributionAmountText.text = asText
    }

    fun setDonationDate(asText: String) {
        dateText.text = asText
    }

    fun setDoneeName(asText: String) {
        doneeNameText.text = asText
    }

    fun setDoneeReply(asText: String) {
        doneeReplyText.apply {
            visibility = View.VISIBLE
            text = asText
        }
    }

    fun setEditMemberEnabled(enabled: Boolean) {
        editMemberEnabled = enabled
    }

    /**
     * Null or blank text returns without touching the memo view, so an earlier memo stays shown.
     * For example, "  " leaves the row as it is, while "Gift" shows the row with that text.
     */
    fun setMemoText(text: String?) {
        text?.let {
            if (!text.isBlank()) {
                memoDetailView.visibility = View.VISIBLE
                memoTextView.text = text
            }
        }
    }

    fun setPaymentMethodImage(cardBrand: CardBrand) {
        paymentMethodImage.setImageResource(cardBrand.cardBrandIconResAlt())
        paymentMethodImage.contentDescription = cardBrand.cardBrandName()
    }

    fun setPaymentMethodText(asText: String) {
        paymentMethodText.text = asText
    }

    fun setReceiptNumber(asText: String) {
        numberText.text = asText
    }

    fun setTotalText(asText: String) {
        totalText.text = asText
    }

    /**
     * Unlike hideMemberDetail, this keeps the row visible but empty and puts back the default
     * title. After showMemberId("A12"), it clears "A12" and swaps the edit title back.
     */
    fun resetMemberId() {
        setState(MemberIdState.Empty)
        showDefaultMemberIdTitle()
    }

    /**
     * Each state sets the row's visibility, but only Empty and View write memberIdText. Hidden
     * therefore leaves the last id text behind the gone row until a later state overwrites it.
     */
    private fun setState(state: MemberIdState) {
        when (state) {
            is MemberIdState.Empty -> {
                memberIdText.text = ""
                memberDetailView.visibility = View.VISIBLE
            }

            is MemberIdState.Hidden -> {
                memberDetailView.visibility = View.GONE
            }

            is MemberIdState.View -> {
                memberIdText.text = state.memberIdText
                memberDetailView.visibility = View.VISIBLE
            }
        }
    }

    private fun showEditMemberIdTitle() = memberIdTitle.setText(R.string.contributionHistoryEditMemberIdTitle)

    private fun showDefaultMemberIdTitle() = memberIdTitle.setText(R.string.contributionHistoryMemberIdTitle)

    /**
     * Empty and View both show the row and differ only in its text, while Hidden removes the row
     * from layout.
     */
    sealed class MemberIdState {
        object Empty : MemberIdState()
        data class View(val memberIdText: String) : MemberIdState()
        object Hidden : MemberIdState()
    }

    var onEditMemberIdButtonClicked: (() -> Unit)? = null
    var onBackNavigationClick: (() -> Unit)? = null
    var onRepeatGiftClicked: (() -> Unit)? = null
}
