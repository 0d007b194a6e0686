package com.galdatia.android.presentation.features.developer.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.R
import app.databinding.FrameLayoutBinding
import app.navigation.model.NavigationItem
import app.ui.replaceFragment
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.base.mvvm.BaseViewModel

class DeveloperToolsActivity : BaseDataBindingActivity<FrameLayoutBinding, BaseViewModel>() {

    private val screenName = NavigationItem.ProfileItem().title
    override fun getLayoutId(): Int {
        return R.layout.frame_layout
    }

    /**
     * Nothing to bind, because this screen only hosts DeveloperToolsFragment.
     */
    override fun initViewModel() {
        // Do nothing
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun getViewModel(): BaseViewModel {
        return lazyViewModel
    }

    /**
     * The factory is only read on first access, after viewModelFactory is available.
     */
    private val lazyViewModel: BaseViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tools fragment fills R.id.fragment_container of frame_layout.
        showDeveloperToolsFragment()
    }

    private fun showDeveloperToolsFragment() {
        replaceFragment(
            R.id.fragment_container,
            fragment = DeveloperToolsFragment.createFragment()
        )
    }

    companion object {
        /**
         * Plain explicit intent with no extras.
         */
        fun createIntent(from: Context): Intent {
            return Intent(from, DeveloperToolsActivity::class.java)
        }
    }
}
