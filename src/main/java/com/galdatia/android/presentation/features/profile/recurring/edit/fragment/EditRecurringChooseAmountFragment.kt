/*
 * Shows a grid of preset donation amounts for editing a recurring donation, with an "other" option
 * at the end, and passes the user's choice to the hosting EditRecurringActivity. The arguments set
 * by newInstance are read lazily. onViewCreated first sets up state collection, then the views,
 * and then asks the view model to load the donee. When donee info arrives, the grid is filled and
 * either the current amount or "other" is marked. A text watcher keeps the title's size and top
 * padding in proportion to the amount text.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit.fragment

import amount.AmountAdapter
import amount.AmountItem
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.EditRecurringAmountBinding
import app.ui.getParcelableArgument
import app.ui.setVisibleIf
import app.util.formatWholeAmount
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivity
import kotlinx.coroutines.launch
import logging.Logger
import resources.LayoutIds
import resources.R
import kotlin.math.roundToInt

class EditRecurringChooseAmountFragment
    : BaseDataBindingFragment<EditRecurringAmountBinding, EditRecurringChooseAmountFragmentViewModel>() {

    companion object {
        fun newInstance(
            doneeId: String,
            amount: Double,
            envelope: RecurringDonationEnvelope?,
        ): EditRecurringChooseAmountFragment =
            EditRecurringChooseAmountFragment().apply {
                // The envelope may be null; it is read back through getParcelableArgument.
                arguments = Bundle().apply {
                    putString(DONEE_ID, doneeId)
                    putDouble(DONATION_AMOUNT, amount)
                    putParcelable(DONATION_ENVELOPE, envelope)
                }
            }

        private const val DONEE_ID = "DONEE_ID"
        private const val DONATION_AMOUNT = "DONATION_AMOUNT"
        private const val DONATION_ENVELOPE = "DONATION_ENVELOPE"
    }

    override val layoutId: Int = LayoutIds.EDIT_RECURRING_CHOOSE_AMOUNT_FRAGMENT

    override val viewModel: EditRecurringChooseAmountFragmentViewModel by viewModels { viewModelFactory }

    private lateinit var listAdapter: AmountAdapter

    // Throws on first access if the fragment was created without a donee id.
    private val doneeId: String by lazy {
        arguments?.getString(DONEE_ID)
            ?: throw IllegalArgumentException("donee id cannot be null")
    }

    private val amount: Double by lazy {
        // getDouble returns 0.0 for a missing key, so this throw only happens when there is no
        // arguments bundle at all.
        arguments?.getDouble(DONATION_AMOUNT)
            ?: throw IllegalArgumentException("Donation amount cannot be null")
    }

    private val envelope: RecurringDonationEnvelope? by lazy {
        getParcelableArgument(DONATION_ENVELOPE, RecurringDonationEnvelope::class.java)
    }

    override fun initViewModel() = binding.run {
        setViewModel(viewModel)
        // The click listener pops the host activity's back stack, so it returns to the previous
        // screen.
        setClickListener { activity?.supportFragmentManager?.popBackStack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector uses listAdapter, which initializeViews assigns. Collection only begins
        // once the view lifecycle reaches STARTED, which is after onViewCreated returns.
        initializeStateChangeListeners()
        initializeViews()
        viewModel.getDonee(doneeId)
        exitTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.fade)
    }

    private fun initializeStateChangeListeners() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on each
            // STARTED, so the latest state is re-rendered.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.editRecurringChooseAmountFragmentStateFlow.collect { viewState ->
                    Logger.i(viewState.toString())
                    when (viewState) {
                        is EditRecurringChooseAmountFragmentViewModel.ViewState.DoneeInfoLoaded -> {
                            // If the donee has no offering amounts, the integer resource array
                            // default_donation_amounts is used instead.
                            val amounts = viewState.donee.offeringAmounts.takeIf { it.isNotEmpty() }
                                ?.map { it.toDouble() }
                                ?: resources.getIntArray(R.array.default_donation_amounts).map { it.toDouble() }

                            // The "other" option is preselected when the current amount is not one of the presets
                            val isCustomAmount = !amounts.map { getString(R.string.amount_format, it.formatWholeAmount()) }
                                .contains(getString(R.string.amount_format, amount.formatWholeAmount()))

                            // "Other" is appended last. For example, three amounts give four
                            // items, and index 3 is "other".
                            val items = amounts.map { getString(R.string.amount_format, it.formatWholeAmount()) } +
                                getString(R.string.other_amount)

                            // The selection compares formatted strings, not doubles, so the
                            // current amount matches any preset that formats to the same text.
                            val amountItems = items.mapIndexed { index, name ->
                                AmountItem(
                                    index,
                                    name,
                                    name == getString(R.string.amount_format, amount.formatWholeAmount()) ||
                                        (isCustomAmount && name == getString(R.string.other_amount)),
                                )
                            }

                            // The last position opens the custom amount flow. Every other position
                            // indexes straight into amounts, which lines up because "other" comes
                            // after all of them. The host activity must be an
                            // EditRecurringActivity, or the cast throws.
                            listAdapter.setItems(amountItems) { position ->
                                if (position == amountItems.size - 1) {
                                    (requireActivity() as EditRecurringActivity).chooseCustomAmount(envelope)
                                } else {
                                    (requireActivity() as EditRecurringActivity).applyEnvelopeAmount(amounts[position], envelope)
                                }
                            }
                        }

                        is EditRecurringChooseAmountFragmentViewModel.ViewState.Idle -> Unit
                        is EditRecurringChooseAmountFragmentViewModel.ViewState.FailureLoadingDoneeInfo ->
                            Logger.e(viewState.error)
                    }
                }
            }
        }
    }

    private fun initializeViews() = binding.run {
        // These sizes are captured before any text change and act as the fixed baselines for the
        // scaling below.
        val oldTextSize = amountText.textSize
        val newTitleTextSize = titleText.textSize
        val oldTitlePadding = titleText.paddingTop

        listAdapter = AmountAdapter(requireContext())
        amountGrid.adapter = listAdapter

        // With a font scale of 1.5 or more, two columns are used to leave room for the larger
        // text.
        if (resources.configuration.fontScale >= 1.5) {
            amountGrid.numColumns = 2
        } else {
            amountGrid.numColumns = 3
        }

        // The text is set before the watcher is added, so this first value does not trigger title
        // scaling.
        amountText.setText(amount.formatWholeAmount())

        // Scales the title text and its padding along with the amount text size
        amountText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable) {
                // post defers the update so that textSize is read after the text change has been
                // applied to the view.
                amountText.post {
                    // For example, if the amount text shrinks from 40px to 20px, the ratio is 0.5.
                    // A 30px title then becomes 15px, and a top padding of 16px becomes 8px.
                    val textSizeRatio = amountText.textSize / oldTextSize
                    // textSize is in pixels, but setTextSize takes sp by default, so the result is
                    // divided by scaledDensity.
                    titleText.setTextSize(newTitleTextSize * textSizeRatio / resources.displayMetrics.scaledDensity)
                    titleText.setPadding(
                        titleText.paddingLeft,
                        (oldTitlePadding * textSizeRatio).roundToInt(),
                        titleText.paddingRight,
                        titleText.paddingBottom,
                    )
                }
            }
        })

        // A null envelope clears the note and hides it.
        noteText.text = envelope?.name
        // The note is shown only when an envelope was passed.
        noteText.setVisibleIf(envelope != null)
    }
}
