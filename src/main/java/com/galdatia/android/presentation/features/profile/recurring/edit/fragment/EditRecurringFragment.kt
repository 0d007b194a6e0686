/*
 * Shows one recurring gift for editing and sends the user's edits and cancel requests to
 * EditRecurringFragmentViewModel. The view model's state flow drives the screen: loaded gift data
 * fills the rows, and save and cancel results show a dialog or close the activity. Button taps
 * either change the view model directly or ask EditRecurringActivity to open an envelope, amount
 * or payment picker. The activity then returns the picks through onDonationAmountSelected and
 * onPaymentInstrumentSelected, which update both the labels and the view model. The gift id must
 * be in the arguments, which newInstance sets, before the view is created.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit.fragment

import android.app.Activity
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui2.cardBrandIconResAlt
import app.ui2.maskDigitsForDisplay
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import com.galdatia.android.presentation.features.giving.giftsummary.DisplayedPaymentInstruments
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivity
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragmentViewModel.EditRecurringState
import app.databinding.RecurringEditBinding
import app.dialogs.ImageConfirmDialog
import app.dialogs.ImageMessageDialog
import app.format.formatLocalDate
import kotlinx.coroutines.launch
import logging.Logger
import res.R
import app.donation.usecase.GetRecurringDonationUseCase
import app.util.formatMoney

class EditRecurringFragment : BaseDataBindingFragment<RecurringEditBinding, EditRecurringFragmentViewModel>() {

    override val layoutId = R.layout.edit_recurring_fragment
    override val viewModel: EditRecurringFragmentViewModel by viewModels { viewModelFactory }
    /**
     * One animation object is shared by every highlighted view; fillAfter keeps them at full
     * opacity once the 100 ms fade ends.
     */
    private val fadeAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 100
        fillAfter = true
    }
    private val frequencyNames by lazy {
        resources.getStringArray(R.array.recurring_frequency_names)
    }
    /**
     * Lazy because binding only exists after the view is created, so this list must not be read
     * earlier.
     */
    private val highlightViews: List<View> by lazy {
        listOf(
            binding.titleText,
            binding.firstOptionRow.label,
            binding.secondOptionRow.label,
            binding.thirdOptionRow.label,
            binding.iconView, binding.valueText
        )
    }

    /**
     * Read on first use and throws if the fragment was built without newInstance, which is the
     * only place the key is set here.
     */
    private val recurringDonationId by lazy {
        arguments?.getString(RECURRING_DONATION_ID) ?: throw IllegalArgumentException(
            "recurring donation id cannot be null"
        )
    }

    /**
     * Fills every row from a loaded gift, but edits already held by the view model win over the
     * loaded values: its envelopes decide the total, and its chosen card decides the number and
     * icon.
     */
    private fun bindRecurringInfo(recurringInfo: GetRecurringDonationUseCase.RecurringContribution) {
        val donationAmount = getString(
            R.string.donation_amount_format,
            EditRecurringFragmentViewModel.totalAmount(viewModel.envelopes ?: recurringInfo.recurringDonation.envelopes).formatMoney()
        )
        // A card already chosen on this page stays shown when the gift is loaded again.
        val chosenInstrument = viewModel.paymentInstrument?.paymentInstrument
        val accountNumber = maskDigitsForDisplay(chosenInstrument?.maskedNumber ?: recurringInfo.paymentInstrumentAccountNumber)
        val instrumentIconRes = (chosenInstrument?.cardBrand ?: recurringInfo.paymentInstrumentCardBrand).cardBrandIconResAlt()
        // Frequency codes 1 to 5 map to array positions 0 to 4, so a code of "3" shows
        // frequencyNames[2]; any other number logs a warning and leaves the frequency row blank.
        // toInt throws if the code is not numeric.
        val recurringFrequency = recurringInfo.recurringDonation.frequencyCode.toInt()
        val paymentFrequency = if (recurringFrequency in 1..5) {
            frequencyNames[recurringFrequency - 1]
        } else {
            Logger.warning("invalid frequency index in recurring info: $recurringFrequency")
            ""
        }
        val paymentDate = recurringInfo.recurringDonation.nextRunDate.formatLocalDate()

        binding.titleText.text = recurringInfo.recurringDonation.doneeName
        binding.firstOptionRow.label.text = donationAmount
        binding.secondOptionRow.label.text = paymentFrequency
        binding.thirdOptionRow.label.text = paymentDate
        binding.iconView.setImageResource(instrumentIconRes)
        binding.valueText.text = accountNumber

        highlightViews.forEach { it.startAnimation(fadeAnimation) }
    }

    private fun updateAmountText(newAmountText: String) {
        binding.firstOptionRow.label.text = newAmountText
    }

    private fun onSaveClick(view: View) {
        viewModel.saveChanges()
    }

    /**
     * With unsaved edits the dialog's callback gets true for save and false for discard. Saving
     * does not finish here; the activity closes later when DonationSaveFinished arrives without an
     * error.
     */
    private fun onBackClick(view: View) {
        if (viewModel.hasChanges) {
            ImageConfirmDialog(
                requireContext(),
                getString(R.string.edit_recurring_unsaved_changes_message),
                R.string.edit_recurring_save_changes,
                R.string.edit_recurring_discard_changes,
                R.drawable.ic_unsaved_changes
            ) { saveChanges ->
                if (!saveChanges) {
                    activity?.finish()
                } else {
                    viewModel.saveChanges()
                }
            }.show()
        } else {
            activity?.finish()
        }
    }

    /**
     * Confirming only starts the cancel; the result comes back through the state flow as
     * CancelSucceeded, which closes the activity, or CancelFailed, which shows a dialog.
     */
    private fun onCancelClick(view: View) {
        ImageConfirmDialog(
            requireContext(),
            getString(R.string.cancel_recurring_confirm_message, viewModel.doneeName),
            R.string.cancel_recurring_confirm,
            R.string.cancel_recurring_keep,
            R.drawable.ic_dialog_warning
        ) { proceedWithCancel ->
            if (proceedWithCancel) {
                viewModel.cancelRecurringDonation()
            }
        }.show()
    }

    /**
     * Does nothing until the gift is loaded and has a donee and envelopes. With more than one
     * envelope the user picks an envelope first; with one or none the amount editor opens with the
     * summed total. For example, envelopes of 20 and 30 give 50.
     */
    private fun onEnvelopeClick(view: View) {
        val doneeId = viewModel.doneeId ?: return
        val envelopes = viewModel.envelopes ?: return
        // The view model is told which editor is opening before the activity opens it.
        if (envelopes.size > 1) {
            viewModel.setGoingToChooseEnvelope()
            (activity as EditRecurringActivity).showChooseEnvelope(doneeId, envelopes)
        } else {
            viewModel.setGoingToEditAmount()
            (activity as EditRecurringActivity).showChooseAmount(
                doneeId,
                EditRecurringFragmentViewModel.totalAmount(envelopes)
            )
        }
    }

    private fun onPaymentClick(view: View) {
        viewModel.setGoingToEditPayment()
        val paymentInstrumentId = viewModel.paymentInstrumentId ?: return
        (requireActivity() as EditRecurringActivity).choosePaymentInstrument(paymentInstrumentId)
    }

    private fun showCancelFailedDialog() {
        ImageMessageDialog(
            requireActivity(),
            getString(R.string.cancel_recurring_failed_message),
            detail = null,
            action = R.string.dialog_ok,
            image = R.drawable.ic_dialog_warning
        ).show()
    }

    private fun showUpdateFailedDialog() {
        ImageMessageDialog(
            requireActivity(),
            getString(R.string.update_recurring_failed_message),
            detail = null,
            action = R.string.dialog_ok,
            image = R.drawable.ic_dialog_warning
        ).show()
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts when it returns there,
     * so dialogs and bindings never touch a stopped or destroyed view.
     */
    private fun observeEditState() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.editRecurringFragmentStateFlow.collect { editState ->
                    Logger.info(editState.toString())
                    when (editState) {
                        // The continue button is enabled only once the view model reports that
                        // changes were applied.
                        EditRecurringState.ChangesApplied -> {
                            binding.continueButton.isEnabled = true
                        }

                        is EditRecurringState.Cancelling -> {
                            // noop
                        }

                        EditRecurringState.CancelFailed -> {
                            showCancelFailedDialog()
                        }

                        EditRecurringState.CancelSucceeded -> {
                            activity?.finish()
                        }

                        EditRecurringState.Idle -> {
                            // noop
                        }

                        is EditRecurringState.DisplayingRecurringDonation -> {
                            bindRecurringInfo(editState.recurringDonation)
                        }

                        is EditRecurringState.DonationSaveFinished -> {
                            // A non-null error message means the save failed; otherwise RESULT_OK
                            // tells the calling screen that the gift changed.
                            if (editState.errorMessage != null) {
                                showUpdateFailedDialog()
                            } else {
                                activity?.apply {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        }

                        is EditRecurringState.ErrorDisplayingRecurringDonation -> {
                            showCancelFailedDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * With no envelope the amount is the whole gift. If the formatted text already matches the
     * row, the view model is left alone, so picking the same amount counts as no change.
     */
    fun onDonationAmountSelected(amount: Double, envelope: RecurringDonationEnvelope?) {
        if (envelope == null) {
            val newAmountText = getString(R.string.donation_amount_format, amount.formatMoney())
            if (newAmountText == binding.firstOptionRow.label.text) return
            viewModel.updateDonationAmount(amount, null)
            binding.firstOptionRow.label.text = newAmountText
            // The same text is written again 500 ms later through the row's view.
            binding.firstOptionRow.root.postDelayed({ updateAmountText(newAmountText) }, 500)
        } else {
            // With an envelope, the row shows the total over all envelopes held by the view model
            // after updateDonationAmount has run.
            val envelopes = viewModel.envelopes ?: return
            viewModel.updateDonationAmount(amount, envelope)
            binding.firstOptionRow.label.text =
                getString(
                    R.string.donation_amount_format,
                    EditRecurringFragmentViewModel.totalAmount(ArrayList(envelopes)).formatMoney()
                )
        }
    }

    /**
     * A pick showing the same masked number is ignored unless forceUpdate is set, so picking the
     * current card again does not count as a change.
     */
    fun onPaymentInstrumentSelected(paymentInstrument: DisplayedPaymentInstruments, forceUpdate: Boolean) {
        val maskedPaymentNumber = maskDigitsForDisplay(paymentInstrument.paymentInstrument.maskedNumber)
        if (binding.valueText.text != maskedPaymentNumber || forceUpdate) {
            binding.iconView.setImageResource(paymentInstrument.paymentInstrument.cardBrand.cardBrandIconResAlt())
            viewModel.updatePaymentInstrument(paymentInstrument)
            binding.valueText.text = maskedPaymentNumber
        }
    }

    /**
     * This mapping links layout variables to actions: add saves, delete goes back, save asks to
     * cancel the gift, cancel opens the envelope or amount editor, and edit opens the payment
     * picker.
     */
    override fun initViewModel() {
        binding.setViewModel(viewModel)
        binding.setOnAddClick { onSaveClick(it) }
        binding.setOnDeleteClick { onBackClick(it) }

        binding.setOnSaveClick { onCancelClick(it) }
        binding.setOnCancelClick { onEnvelopeClick(it) }
        binding.setOnEditClick { onPaymentClick(it) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is started before the load request, so the states the load produces are
        // handled by observeEditState.
        observeEditState()
        Logger.debug("is enabled: ${binding.continueButton.isEnabled}.")
        viewModel.getRecurringDonation(recurringDonationId)
        // The page fades out when another screen replaces it.
        exitTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.fade)
        binding.firstOptionRow.label.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.recurring_value_text
            )
        )
        binding.valueText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.recurring_value_text
            )
        )
    }

    companion object {
        private const val RECURRING_DONATION_ID = "RECURRING_DONATION_ID"

        /**
         * The only place the gift id argument is set; recurringDonationId reads it back under the
         * same key.
         */
        fun newInstance(recurringDonationId: String): EditRecurringFragment {
            return EditRecurringFragment().apply {
                arguments = Bundle().apply {
                    putString(RECURRING_DONATION_ID, recurringDonationId)
                }
            }
        }
    }
}
