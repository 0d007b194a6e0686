/*
 * Shows a full-width dialog with a close control and a show-me control, bound to the visible and
 * enabled flags given at construction. The show-me control runs onShowMe and then dismisses, while
 * close only dismisses.
 */
package app.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.R
import app.databinding.BottomNavigationLayoutBinding
import app.ui.setFullWidthLayout

/**
 * showIcon has no default and follows parameters that do, so callers that skip those must pass it
 * by name.
 */
class ShowMeDialog(
    context: Context,
    private val showMeEnabled: Boolean = false,
    private val onShowMe: () -> Unit = {},
    private val showIcon: Boolean
) : AppCompatDialog(context, R.style.Theme_Material3_DayNight_Dialog) {
    private val binding = BottomNavigationLayoutBinding.inflate(layoutInflater)

    init {
        setFullWidthLayout()
        setContentView(binding.root)
        bindViews()
    }

    private fun bindViews() {
        // showMeEnabled drives the enabled state and showIcon the visible state.
        binding.setVisibleState(showIcon)
        binding.setEnabledState(showMeEnabled)
        binding.setListener(::onCloseClick)
        binding.setSecondaryListener(::onShowMeClick)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onShowMeClick(v: View) {
        onShowMe()
        dismiss()
    }
}
