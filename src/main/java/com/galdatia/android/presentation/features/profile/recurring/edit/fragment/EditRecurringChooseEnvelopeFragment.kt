/*
 * Lists a donee's recurring donation envelopes with their summed total in the header. The donee id
 * and envelope list arrive as arguments set by newInstance. Tapping an envelope posts an analytics
 * event and asks the hosting EditRecurringActivity to show the amount chooser for that envelope. A
 * new amount comes back through onEnvelopeAmountChanged: the adapter updates that envelope, every
 * row is redrawn, and the header total is recomputed. The back click pops the activity's back
 * stack.
 */
package com.galdatia.android.presentation.features.profile.recurring.edit.fragment

import resources.LayoutIds
import app.databinding.ChooseEnvelopeBinding
import recurring.RecurringDonationAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import com.galdatia.android.presentation.extensions.setVertical
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivity
import androidx.fragment.app.viewModels
import app.ui.getParcelableArrayListArgument
import app.util.formatWholeAmount

/**
 * We are going to display this kind of layout:
 *Total Donation Amount
 * Recycler view
 *
 */
class EditRecurringChooseEnvelopeFragment :
    BaseDataBindingFragment<ChooseEnvelopeBinding, EditRecurringChooseEnvelopeFragmentViewModel>() {

    override val layoutId: Int = LayoutIds.EDIT_RECURRING_CHOOSE_ENVELOPE_FRAGMENT
    override val viewModel: EditRecurringChooseEnvelopeFragmentViewModel by viewModels { viewModelFactory }
    /**
     * Read on first use. It throws if the fragment was created without this key, so instances
     * should come from newInstance.
     */
    private val doneeId: String by lazy {
        arguments?.getString(KEY_DONEE_ID)
            ?: throw IllegalArgumentException("donee id cannot be null")
    }
    /**
     * Copied once into a mutable list. The adapter and refreshTotalAmount both read this same list
     * object. It throws if the argument is missing.
     */
    private val envelopes: MutableList<RecurringDonationEnvelope> by lazy {
        getParcelableArrayListArgument(
            KEY_DONATION_ENVELOPES,
            RecurringDonationEnvelope::class.java
        )?.toMutableList()
            ?: throw IllegalArgumentException("Donation amount cannot be null")
    }
    /**
     * First accessed in onViewCreated, where requireContext and requireActivity are valid. The
     * cast throws if the host is not EditRecurringActivity.
     */
    private val adapter: RecurringDonationAdapter by lazy {
        RecurringDonationAdapter(
            envelopes,
            requireContext(),
        ) { envelope ->

            viewModel.setGoingToChangeEnvelopeAmount()
            (requireActivity() as EditRecurringActivity).showChooseAmount(doneeId, envelope.amount, envelope)
        }
    }


    companion object {
        private const val KEY_DONEE_ID = "DONEE_ID"
        private const val KEY_DONATION_ENVELOPES = "DONATION_ENVELOPES"

        fun newInstance(
            doneeId: String,
            envelopes: java.util.ArrayList<RecurringDonationEnvelope>
        ): EditRecurringChooseEnvelopeFragment {
            return EditRecurringChooseEnvelopeFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_DONEE_ID, doneeId)
                    putParcelableArrayList(KEY_DONATION_ENVELOPES, envelopes)
                }

                arguments = bundle
            }
        }
    }

    /**
     * For example, envelopes of 10.0 and 15.5 sum to 25.5, which is then passed to
     * formatWholeAmount for display.
     */
    private fun refreshTotalAmount() {
        binding.headerText.text =
            EditRecurringChooseEnvelopeFragmentViewModel.calculateTotalAmount(envelopes).formatWholeAmount()
    }


    /**
     * Uses binding, so this must only be called while the fragment's view exists.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onEnvelopeAmountChanged(amount: Double, envelope: RecurringDonationEnvelope) {
        adapter.updateAmount(amount, envelope)
        adapter.notifyDataSetChanged()
        refreshTotalAmount()
    }

    override fun initViewModel() {
        binding.setViewModel(viewModel)
        binding.setClickListener {
            // Does nothing when the fragment is detached, because activity is then null.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.envelopeRecycler.setVertical()
        binding.envelopeRecycler.adapter = adapter
        // The adapter is attached before the header total is set, so both read the same initial
        // list.
        refreshTotalAmount()
    }
}
