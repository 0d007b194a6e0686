/*
 * Builds the gift-summary screen as a FrameLayout that inflates its own layout and gives a caller
 * setters to fill in the header, contribution list, total, payment account and action buttons.
 * Child views come from findViewLazily delegates, and the init block inflates the layout before it
 * reads any of them. The caller supplies every click behaviour as a plain lambda, which each
 * setter wraps into the matching view's listener. The give-now button moves between enabled,
 * disabled and in-progress through paired show and reset calls.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.galdatia.android.GeneratedResources.ArrayIds
import com.galdatia.android.GeneratedResources.ColorIds
import com.galdatia.android.GeneratedResources.LayoutIds
import com.galdatia.android.GeneratedResources.StringIds
import com.galdatia.android.GeneratedResources.ViewIds
import contribution.ListableContribution
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.domain.data.payment.CardBrand
import app.extensions.inflate2
import com.galdatia.android.presentation.extensions.setVertical
import giving.flow.ItemAdapter
import com.galdatia.android.presentation.features.giving.view.GivingHeaderView
import com.galdatia.android.presentation.general.view.ToastView
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.button.OutlinedPrimaryButton
import app.ui.findViewLazily
import app.ui2.cardBrandIconResAlt
import app.ui2.cardBrandName

class GiftSummaryContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val headerView by findViewLazily<GivingHeaderView>(ViewIds.header)
    private val contributionRecycler by findViewLazily<RecyclerView>(ViewIds.contributionRecycler)
    private val totalText by findViewLazily<TextView>(ViewIds.totalText)
    private val viewMoreLink by findViewLazily<View>(ViewIds.viewMoreLink)

    private val paymentAccountLayout by findViewLazily<View>(ViewIds.paymentAccountLayout)
    private val changePaymentButton by findViewLazily<TextView>(ViewIds.changePaymentButton)
    private val paymentAccountTypeImage by findViewLazily<ImageView>(ViewIds.paymentAccountTypeImage)
    private val paymentAccountNumberText by findViewLazily<TextView>(ViewIds.paymentAccountNumberText)

    private val addMessageButton by findViewLazily<OutlinedPrimaryButton>(ViewIds.addMessageButton)
    private val addDonationButton by findViewLazily<OutlinedPrimaryButton>(ViewIds.addDonationButton)
    private val setRecurringButton by findViewLazily<OutlinedPrimaryButton>(ViewIds.setRecurringButton)
    private val giveNowButton by findViewLazily<BaseButton>(ViewIds.giveNowButton)
    private val giveNowProgressBar by findViewLazily<ProgressBar>(ViewIds.giveNowProgressBar)
    private val successToastView by findViewLazily<ToastView>(ViewIds.successToastView)

    /**
     * The cast depends on init having set an ItemAdapter on the recycler. If another adapter type
     * were set before the first use, the cast would throw ClassCastException.
     */
    private val contributionListAdapter: ItemAdapter by lazy {
        contributionRecycler.adapter as ItemAdapter
    }

    private val processingAnimationContainer by findViewLazily<ConstraintLayout>(ViewIds.processingAnimationContainer)
    private val processingAnimator by findViewLazily<LottieAnimationView>(ViewIds.processingAnimator)

    init {
        // Inflation has to run before the recycler and progress bar below are read, so that the
        // delegates can find those children.
        inflate2(LayoutIds.giftSummaryContent)

        contributionRecycler.setVertical()
        contributionRecycler.adapter = ItemAdapter(context)

        // The accent colour is wrapped in a single-colour ColorStateList, so the indeterminate
        // spinner uses that tint in every state.
        giveNowProgressBar.indeterminateTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                ColorIds.accent,
            )
        )
    }

    /**
     * post defers the update to the view's message queue, so the frequency label and the height
     * copied from the add-donation button are applied after the current call returns.
     */
    private fun showRecurringFrequency(frequency: String) {
        post {
            applyRecurringFrequency(frequency)
        }
    }

    private fun applyRecurringFrequency(frequency: String) {
        setRecurringButton.showActivatedText(frequency)
        // This copies the add-donation button's label height so that the recurring button's
        // activated text matches it.
        setRecurringButton.setActivatedTextHeight(addDonationButton.labelTextHeight)
    }

    private fun setRecurringInactive() {
        setRecurringButton.setAsInactive(StringIds.recurringInactive)
    }

    fun setContributionItems(
        withList: List<ListableContribution>,
        removeItemClickListener: (position: Int) -> Unit,
    ) {
        // Each call hands the whole list to the adapter. The remove callback receives the position
        // of the tapped item.
        contributionListAdapter.setItems(withList, removeItemClickListener)
    }

    fun showSuccessToast() {
        successToastView.show(
            context.getString(StringIds.successToast)
        )
    }

    fun setAddMessageText(message: String) {
        addMessageButton.showActivatedText(message, StringIds.addMessageActivated)
    }

    fun setAddMessageInactive() {
        addMessageButton.setAsInactive(StringIds.addMessageInactive)
    }

    /**
     * Shows the chosen card's brand icon, accessible name and number, and makes the section
     * visible. A later call overwrites all of these and replaces the listeners.
     */
    fun setPaymentAccount(
        cardBrand: CardBrand,
        number: String,
        clickListener: () -> Unit,
    ) {
        paymentAccountTypeImage.setImageResource(
            cardBrand.cardBrandIconResAlt(),
        )
        paymentAccountTypeImage.contentDescription =
            cardBrand.cardBrandName()
        paymentAccountNumberText.text = number
        paymentAccountLayout.visibility = View.VISIBLE
        // The whole row and the change button run the same callback, so tapping either one opens
        // the same flow.
        paymentAccountLayout.setOnClickListener { clickListener() }
        changePaymentButton.setOnClickListener { clickListener() }
    }

    fun showViewMoreLink() {
        viewMoreLink.visibility = View.VISIBLE
    }

    fun showDonorSuccessToast(donorName: String) {
        successToastView.show(context.getString(StringIds.donorSuccessToast, donorName))
    }

    /**
     * Showing the overlay starts the Lottie animation before the container is made visible. Hiding
     * it changes only the container's visibility.
     */
    fun setProcessingVisible(visible: Boolean) {
        if (visible) {
            processingAnimator.playAnimation()

            processingAnimationContainer.visibility = View.VISIBLE
        } else {
            processingAnimationContainer.visibility = View.GONE
        }
    }

    /**
     * Unlike showGiveNowProgress, this leaves the progress bar's visibility unchanged.
     */
    fun disableGiveNowButton() {
        giveNowButton.isEnabled = false
    }

    /**
     * This pairs with resetGiveNowButton, which restores both the enabled state and the hidden
     * spinner.
     */
    fun showGiveNowProgress() {
        giveNowButton.isEnabled = false
        giveNowProgressBar.visibility = View.VISIBLE
    }

    fun loadHeaderImage(
        url: String,
        placeholderRes: Int,
        errorHandler: (Throwable) -> Unit,
    ) {
        headerView.loadBanner(url, placeholderRes, errorHandler)
    }

    fun setHeaderButton(label: String, clickListener: () -> Unit) {
        headerView.showCounterCoin(label, clickListener)
    }

    fun resetGiveNowButton() {
        giveNowButton.isEnabled = true
        giveNowProgressBar.visibility = View.GONE
    }

    /**
     * Only visibility changes here. The image, number and click listeners set by setPaymentAccount
     * stay on the views.
     */
    fun hidePaymentAccount() {
        paymentAccountLayout.visibility = View.GONE
    }

    fun hideViewMoreLink() {
        viewMoreLink.visibility = View.GONE
    }

    fun setAddDonationListener(listener: () -> Unit) {
        addDonationButton.setOnClickListener { listener() }
    }

    fun setSetRecurringListener(listener: () -> Unit) {
        setRecurringButton.setOnClickListener { listener() }
    }

    fun setBackNavigationAction(listener: () -> Unit) {
        headerView.setBackNavigationAction { listener() }
    }

    /**
     * ONCE shows the inactive recurring label. Any other value picks its label by ordinal minus
     * one; for example, a constant with ordinal 2 reads array entry 1. An ordinal beyond the
     * array's length would throw ArrayIndexOutOfBoundsException.
     */
    fun setDonationFrequency(donationFrequency: DonationFrequency) {
        when (donationFrequency) {
            DonationFrequency.ONCE -> setRecurringInactive()
            else -> {
                // The label array is indexed from the constant after the first one
                val frequency =
                    context.resources.getStringArray(ArrayIds.donationFrequencies)[donationFrequency.ordinal - 1]
                // The label goes through the posted path, so it appears after this call returns
                // and not at once.
                showRecurringFrequency(frequency)
            }
        }
    }

    fun setDoneeName(to: String) {
        headerView.setTitle(to)
    }

    fun setGiveNowButtonText(recurring: Boolean) {
        // Picks between two string resources, so the button wording follows whether the gift is
        // recurring.
        giveNowButton.setText(if (recurring) StringIds.giveNowRecurring else StringIds.giveNow)
    }

    fun setTotal(to: String) {
        totalText.text = to
    }

    /**
     * Each of these listener setters replaces any listener already set on that view, and the view
     * calls the caller's lambda with no arguments.
     */
    fun setGiveNowListener(listener: () -> Unit) {
        giveNowButton.setOnClickListener { listener() }
    }

    fun setAddMessageListener(listener: () -> Unit) {
        addMessageButton.setOnClickListener { listener() }
    }

    fun setViewMoreListener(listener: () -> Unit) {
        viewMoreLink.setOnClickListener { listener() }
    }
}
