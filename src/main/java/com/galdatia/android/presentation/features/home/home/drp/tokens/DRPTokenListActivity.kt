/*
 * Hosts the DRP token list in one frame container, following the same pattern as the announcement
 * activity. After the base onCreate, showFragment places a new DRPTokenListFragment into
 * frame_layout, and createIntent builds the explicit intent that opens it.
 */
package com.galdatia.android.presentation.features.home.home.drp.tokens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.R
import app.databinding.FrameBinding
import app.ui.replaceFragment
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.base.mvvm.BaseViewModel

class DRPTokenListActivity : BaseDataBindingActivity<FrameBinding, BaseViewModel>() {
    /**
     * This screen name is left empty instead of being read from a navigation item.
     */
    override val screenName: String = ""
    override val layoutId: Int
        get() = R.layout.activity_base
    override val viewModel: BaseViewModel by viewModels { viewModelFactory }

    override fun initViewModel() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base layout holding frame_layout is inflated before
        // the replacement.
        showFragment()
    }

    private fun showFragment() = replaceFragment(
        containerId = R.id.frame_layout,
        fragment = DRPTokenListFragment.newInstance()
    )

    companion object {
        // The intent carries no extras.
        fun createIntent(from: Context): Intent =
            Intent(from, DRPTokenListActivity::class.java)
    }
}
