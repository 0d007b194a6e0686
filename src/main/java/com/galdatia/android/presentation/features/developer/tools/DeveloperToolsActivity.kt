/*
 * Hosts the developer tools screen by putting DeveloperToolsFragment into the activity's frame
 * layout when it is created. It does no view model work of its own; initViewModel is empty and
 * viewModel only exposes a lazily built base model. Other screens launch it through createIntent.
 */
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

    /**
     * Reuses the title of the profile navigation item, falling back to an empty string when the
     * title is null.
     */
    override val screenName = NavigationItem.ProfileItem().title.orEmpty()
    override val layoutId: Int = R.layout.activity_developer_tools

    override fun initViewModel() {
        // Do nothing
    }

    override val viewModel: BaseViewModel
        get() = lazyViewModel

    /**
     * The delegate builds the model on first access of viewModel, using the factory supplied by
     * the base activity.
     */
    private val lazyViewModel: BaseViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tools fragment fills R.id.frame_layout of activity_developer_tools.
        showDeveloperToolsFragment()
    }

    private fun showDeveloperToolsFragment() {
        replaceFragment(
            R.id.frame_layout,
            fragment = DeveloperToolsFragment.createFragment()
        )
    }

    companion object {
        fun createIntent(from: Context): Intent {
            return Intent(from, DeveloperToolsActivity::class.java)
        }
    }
}
