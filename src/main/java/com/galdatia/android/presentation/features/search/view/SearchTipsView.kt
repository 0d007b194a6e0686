/*
 * Shows a tips sheet inflated from OptionsSheetBinding and bound to the activity, with an option
 * that asks the host to enable location. The host switches its visibility with hide, showTips and
 * showTipsWithoutTitle, and calls setLocationPermissionState to choose which option row is shown.
 */
package com.galdatia.android.presentation.features.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.databinding.OptionsSheetBinding
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import app.ui.gone
import app.ui.setVisibleIf
import app.ui.visible
import com.galdatia.android.domain.data.permission.PermissionState
import res.StringIds

class SearchTipsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var enableLocationClickListener: (() -> Unit)? = null

    var binding: OptionsSheetBinding

    init {
        binding = OptionsSheetBinding.inflate(getLayoutInflater(), this, true)

        setUpBinding()
    }

    private fun setUpBinding() {
        binding.bindToActivity(context)

        // The item click handler ignores the clicked view and calls enableLocationClickListener if
        // it is set.
        binding.setOnItemClick(View.OnClickListener(::onEnableLocationClick))
        binding.setSelectedIndex(StringIds.search_tips_text)
    }

    private fun onEnableLocationClick(view: View) {
        enableLocationClickListener?.invoke()
    }

    fun hide() {
        this.gone()
    }

    fun showTips() {
        this.visible()
        binding.titleText.visible()
    }

    fun showTipsWithoutTitle() {
        this.visible()
        binding.titleText.gone()
    }

    fun setLocationPermissionState(permissionState: PermissionState) {
        // optionTwo is shown only for GRANTED and optionThree for any other state, so the two rows
        // swap when permission changes.
        binding.optionTwo.setVisibleIf(permissionState == PermissionState.GRANTED)
        binding.optionThree.setVisibleIf(permissionState != PermissionState.GRANTED)
    }
}
