/*
 * Shows the DRP announcement layout and hands its view model to data binding, so the layout's
 * binding expressions can call it.
 */
package com.galdatia.android.presentation.features.home.home.drp.announcement

import androidx.fragment.app.viewModels
import app.R
import app.databinding.DrpAnnouncementFragmentBinding
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment

class DRPAnnouncementFragment : BaseDataBindingFragment<DrpAnnouncementFragmentBinding, DRPAnnouncementFragmentViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_drp_announcement
    /**
     * The view model comes from the base viewModelFactory and is scoped to this fragment.
     */
    override val viewModel: DRPAnnouncementFragmentViewModel by viewModels<DRPAnnouncementFragmentViewModel> { viewModelFactory }

    override fun initViewModel() = binding.setViewModel(viewModel)

    companion object {
        fun newInstance() = DRPAnnouncementFragment()
    }
}
