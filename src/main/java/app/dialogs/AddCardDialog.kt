/*
 * Builds a themed dialog that offers to add a card or to decline, with a choice between two button
 * labels. Each button runs its own callback and then closes the dialog.
 */
package app.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.databinding.InfoCardBinding
import resources.StringIds
import resources.TextAppearanceRes
import app.ui.bindToActivity

class AddCardDialog(
        context: Context,
        private val onAddNewCard: () -> Unit,
        private val onNegativeButtonSelected: () -> Unit,
        private val useAlternateLabel: Boolean
) : AppCompatDialog(context, TextAppearanceRes.dialogTheme) {
    private val binding: InfoCardBinding = InfoCardBinding.inflate(layoutInflater)

    /**
     * The content view is set before the binding is attached and its buttons are wired.
     */
    init {
        setContentView(binding.root)
        binding.bindToActivity(context)
        bindButtons()
    }

    private fun bindButtons() {
        binding.primaryClickListener = View.OnClickListener(this::onAddNewCardClick)
        binding.secondaryClickListener = View.OnClickListener(this::onNegativeClick)
        // useAlternateLabel chooses which of the two string resources becomes the primary button's
        // text.
        binding.buttonText = context.getString(if (useAlternateLabel) StringIds.addCardAlternateLabel else StringIds.addCardLabel)
    }

    private fun onAddNewCardClick(view: View) {
        // The callback runs before dismiss.
        onAddNewCard()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        onNegativeButtonSelected()
        dismiss()
    }
}
