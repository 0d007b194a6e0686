/*
 * Hosts the DRP announcement screen as a single fragment inside a frame container, with a plain
 * BaseViewModel that needs no setup. After the base onCreate runs, showFragment puts a new
 * DRPAnnouncementFragment into frame_layout, and other screens open this activity through
 * createIntent.
 */
package com.galdatia.android.presentation.features.home.home.drp.announcement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.R
import app.databinding.FrameBinding
import app.navigation.model.NavigationItem
import app.ui.replaceFragment
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.base.mvvm.BaseViewModel

class DRPAnnouncementActivity : BaseDataBindingActivity<FrameBinding, BaseViewModel>() {
    /**
     * The title of a fresh HomeItem is used as the screen name, and the !! throws if that title is
     * null.
     */
    override val screenName: String = NavigationItem.HomeItem().title!!
    override val layoutId: Int
        get() = R.layout.activity_base
    override val viewModel: BaseViewModel by viewModels { viewModelFactory }

    override fun initViewModel() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs before the fragment is placed, so the activity_base layout
        // holding frame_layout is set up first.
        super.onCreate(savedInstanceState)
        showFragment()
    }

    private fun showFragment() = replaceFragment(
        containerId = R.id.frame_layout,
        fragment = DRPAnnouncementFragment.newInstance()
    )

    companion object {
        // This builds an explicit intent with no extras, because the screen reads no arguments.
        fun createIntent(from: Context): Intent = Intent(from, DRPAnnouncementActivity::class.java)
    }
}
