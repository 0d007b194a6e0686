/*
 * Shows a full-width alert dialog with favorite and home actions whose flags come from the
 * constructor. Each button only records its action and dismisses. The overridden dismiss() then
 * runs the callback for the recorded action, once per call.
 */
package app.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.R
import app.databinding.RuleTextBinding
import app.ui.bindToActivity
import app.ui.setFullWidthLayout

class NavigationDialog(
    context: Context,
    isFavorite: Boolean,
    isHome: Boolean,
    private val onFavoriteClick: () -> Unit,
    private val onHomeClick: () -> Unit,
    private val onDismiss: () -> Unit = {}
) : AppCompatDialog(context, R.style.Theme_Material3_DayNight_Dialog_Alert) {
    private val binding = RuleTextBinding.inflate(layoutInflater)
    // Stays DISMISS unless a button changes it, so any close that goes through dismiss() without a
    // button tap runs onDismiss.
    private var selectedAction = NavigationAction.DISMISS

    init {
        setContentView(binding.root)
        binding.bindToActivity(context)
        setFullWidthLayout()

        binding.setSecondFlag(isHome)
        binding.setFirstFlag(isFavorite)

        binding.setSecondClickListener(::onHomeButtonClick)
        binding.setFirstClickListener(::onFavoriteButtonClick)
        binding.setThirdClickListener(::onDismissClick)
    }

    private fun onHomeButtonClick(v: View) {
        selectedAction = NavigationAction.HOME
        dismiss()
    }

    private fun onFavoriteButtonClick(v: View) {
        selectedAction = NavigationAction.FAVORITE
        dismiss()
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }

    // Runs the callback of the action that closed the dialog
    override fun dismiss() {
        when (selectedAction) {
            NavigationAction.FAVORITE -> onFavoriteClick()
            NavigationAction.HOME -> onHomeClick()
            NavigationAction.DISMISS -> onDismiss()
        }

        // The callback runs before the dialog itself is dismissed.
        super.dismiss()
    }

    private enum class NavigationAction {
        FAVORITE, HOME, DISMISS
    }
}
