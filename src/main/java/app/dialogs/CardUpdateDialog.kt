/*
 * Shows a dialog offering to update the saved card or use a different one. The filled and
 * secondary views run the matching constructor callback and then dismiss. The root and primary
 * views only dismiss, so neither callback runs for them.
 */
package app.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.R
import app.databinding.CardActionsBinding
import app.ui.bindToActivity

class CardUpdateDialog(
    context: Context,
    private val onUpdateCard: () -> Unit,
    private val onUseDifferentCard: () -> Unit
) : AppCompatDialog(context, R.style.Theme_Material3_DayNight_Dialog) {
    private val binding = CardActionsBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.bindToActivity(context)
        bindListeners()
    }

    private fun bindListeners() {
        binding.setFilledClickListener(::onUpdateCardClick)
        binding.setSecondaryClickListener(::onUseDifferentCardClick)
        // Tapping anywhere on the root view closes the dialog without running either callback.
        binding.setRootClickListener(::onCloseClick)
        binding.setPrimaryClickListener(::onSecondaryCloseClick)
    }

    private fun onUpdateCardClick(v: View) {
        onUpdateCard()
        dismiss()
    }

    private fun onUseDifferentCardClick(v: View) {
        onUseDifferentCard()
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSecondaryCloseClick(v: View) {
        dismiss()
    }
}
