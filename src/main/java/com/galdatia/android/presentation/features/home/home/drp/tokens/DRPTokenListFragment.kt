/*
 * Shows the DRP token list, with the status bar colour following the donor tier's background
 * gradient. Setup binds the view model to the layout and observes two LiveData values: an error
 * flag that brings up a snackbar, and the true-impact data that sets the colour. onResume applies
 * the colour again from the current value.
 */
package com.galdatia.android.presentation.features.home.home.drp.tokens

import androidx.fragment.app.viewModels
import app.R
import app.databinding.DrpTokenListBinding3
import app.navigation.model.NavigationItem
import app.ui.setStatusBarColor
import app.ui.showSnackbar
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment

class DRPTokenListFragment : BaseDataBindingFragment<DrpTokenListBinding3, DRPTokenListViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_drp_token_list
    override val viewModel: DRPTokenListViewModel by viewModels<DRPTokenListViewModel> { viewModelFactory }

    override fun initViewModel() = binding.setViewModel(viewModel)
    override fun onResume() {
        super.onResume()
        // LiveData does not deliver a value an observer has already seen, so coming back to this
        // screen reapplies the tier colour here, for example after another screen changed the bar.
        viewModel.drpTrueImpact.value?.let {
            it.drpTierInfo?.colors?.backgroundGradient?.let { statusBarColor ->
                setStatusBarColor(color = statusBarColor)
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.error.observe(this) {
            // The flag starts as false, so the snackbar appears only once the view model posts
            // true, and its action navigates with BackItem.
            if (it) {
                showSnackbar(
                    binding.root,
                    getString(R.string.something_went_wrong),
                    action = {
                        navigate(NavigationItem.BackItem)
                    }
                )
            }
        }
        viewModel.drpTrueImpact.observe(this) { trueImpact ->
            trueImpact.drpTierInfo?.colors?.let {
                setStatusBarColor(color = it.backgroundGradient)
            }
        }
    }

    companion object {
        fun newInstance() = DRPTokenListFragment()
    }
}
