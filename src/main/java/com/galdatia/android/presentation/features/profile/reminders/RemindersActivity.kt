/*
 * Hosts the reminders screen: it binds its view model to the layout, puts a RemindersFragment into
 * the container and turns NavigationItem values into screen changes. navigate sends search, giving
 * and home to the navigation manager, closes the activity for the profile item and hands anything
 * else to the base class.
 */
package com.galdatia.android.presentation.features.profile.reminders

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.navigation.model.NavigationItem
import app.databinding.RemindersBinding
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragment
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds
import app.ui.replaceFragment

class RemindersActivity
    : BaseDataBindingActivity<RemindersBinding, RemindersActivityViewModel>() {

    override val viewModel: RemindersActivityViewModel by viewModels { viewModelFactory }
    override val layoutId = LayoutIds.activityReminders
    // Falls back to an empty string when the profile item has no title, so screenName is never
    // null.
    override val screenName = NavigationItem.ProfileItem().title.orEmpty()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RemindersActivity::class.java)
        }
    }

    override fun initViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so each return to this screen swaps a new
        // fragment instance into the container.
        openRemindersFragment()
    }

    private fun openRemindersFragment() {
        replaceFragment(ViewIds.container,
            RemindersFragment.createInstance()
        )
    }

    override fun navigate(navEvent: NavigationItem) {
        when (navEvent) {
            is NavigationItem.SearchItem -> navigationManager.showSearch(this)
            is NavigationItem.YourGivingItem -> {
                navigationManager.showGivingSummary(this)
            }
            is NavigationItem.HomeItem -> {
                navigationManager.showCardList(this)
            }

            is NavigationItem.ProfileItem -> { finish() }
            else -> super.navigate(navEvent)
        }
    }
}
