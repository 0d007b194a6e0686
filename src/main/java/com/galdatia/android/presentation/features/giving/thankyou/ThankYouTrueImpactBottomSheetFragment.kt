/*
 * A fragment that binds DRPTokenListViewModel to its layout and tints the status bar with the
 * background color of the current tier. An error observer shows a snackbar whose action navigates
 * back, and a tier observer updates the status bar color.
 */
package com.galdatia.android.presentation.features.giving.thankyou

import androidx.fragment.app.viewModels
import app.databinding.DrpTokenLegendBinding
import app.navigation.model.NavigationItem
import app.res.LayoutIds
import app.res.StringIds
import app.ui.setStatusBarColor
import app.ui.showSnackbar
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel

class ThankYouTrueImpactBottomSheetFragment : BaseDataBindingFragment<DrpTokenLegendBinding, DRPTokenListViewModel>() {
    override val viewModel: DRPTokenListViewModel by viewModels { viewModelFactory }
    override val layoutId: Int get() = LayoutIds.FRAGMENT_THANKYOU_TRUE_IMPACT_BOTTOM_SHEET

    override fun initViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the color on resume only when tier info is already loaded, so the bar is not
        // reset when data is absent.
        viewModel.drpTrueImpact.value?.drpTierInfo?.let {
            setStatusBarColor(it.gradientColors.background)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.error.observe(this) { error ->
            if (error) {
                showSnackbar(
                    binding.root,
                    getString(StringIds.general_error_message),
                    action = {
                        navigate(NavigationItem.BackItem)
                    }
                )
            }
        }
        viewModel.drpTrueImpact.observe(this) {
            // Falls back to 0 when the value or any link in the chain is null. As an ARGB color
            // int, 0 is fully transparent.
            val backgroundColor = it?.drpTierInfo?.gradientColors?.background ?: 0
            setStatusBarColor(backgroundColor)
        }
    }
}
