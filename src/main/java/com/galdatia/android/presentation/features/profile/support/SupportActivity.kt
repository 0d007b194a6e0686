/*
 * Hosts the support screen: this activity places a SupportFragment in its content frame and turns
 * navigation items into moves to other screens. Its data-binding layout gets
 * SupportActivityViewModel, whose tab handlers produce the items that navigate receives. Profile
 * items close this activity, and items it does not match go to the base class.
 */
package com.galdatia.android.presentation.features.profile.support

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.databinding.SupportActivityBinding
import app.navigation.model.NavigationItem
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.features.profile.support.fragment.SupportFragment
import resources.R
import app.ui.replaceFragment

class SupportActivity
    : BaseDataBindingActivity<SupportActivityBinding, SupportActivityViewModel>() {

    // Uses the ProfileItem title as the screen name; orEmpty keeps it non-null when that title is
    // missing.
    override val screenName = NavigationItem.ProfileItem().title.orEmpty()

    override val layoutId: Int = R.layout.activity_support

    override val viewModel: SupportActivityViewModel by viewModels { viewModelFactory }

    private fun showSupportFragment() {
        replaceFragment(R.id.contentFrame, SupportFragment.newInstance())
    }

    override fun initViewModel() {
        // Binds the view model into the layout so the layout can call its tab handlers.
        binding.setViewModel(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // No transition animation when leaving the screen.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but adds a SupportFragment only while the container is empty,
        // so an existing one is kept when the screen comes back to the foreground.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            showSupportFragment()
        }
    }

    override fun navigate(navEvent: NavigationItem) {
        when (navEvent) {
            is NavigationItem.SearchItem -> {
                navigationManager.showOnboarding(this)
            }
            is NavigationItem.YourGivingItem -> {
                navigationManager.showGivingSummary(this)
            }
            is NavigationItem.HomeItem -> {
                navigationManager.showCardList(this)
            }
            is NavigationItem.ProfileItem -> finish()
            else -> super.navigate(navEvent)
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the caller starts it.
         */
        fun createIntent(from: Context): Intent {
            return Intent(from, SupportActivity::class.java)
        }
    }
}
