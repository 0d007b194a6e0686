/*
 * Shows a full-width dialog with a donee's name, type and images, plus close, give and later
 * buttons. A give tap runs onFinishGiving and records this in finishedGiving. Closing any other
 * way reports onDismiss. The two callbacks are exclusive for a single dismissal.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.galdatia.android.domain.data.Donee
import app.databinding.DonationDetailBinding
import resources.TextAppearanceRes
import app.ui.setFullWidthLayout

class DoneeDetailsDialog(
    context: Context,
    private val donee: Donee,
    private val onFinishGiving: () -> Unit,
    private val onDismiss: () -> Unit
) : AppCompatDialog(context, TextAppearanceRes.dialogTheme) {

    /**
     * Stays false unless the give button was tapped.
     */
    private var finishedGiving = false
    private var binding: DonationDetailBinding = DonationDetailBinding.inflate(layoutInflater)

    init {
        // The full-width layout is applied before the content view is set.
        setFullWidthLayout()
        setContentView(binding.root)
        populateViews()
        setOnDismissListener(this::onDialogDismissed)
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        // Only report a plain dismissal when the user did not continue to giving
        if (!finishedGiving) {
            onDismiss.invoke()
        }
    }

    private fun populateViews() {
        binding.name = donee.name
        binding.doneeType = donee.type
        // The title binding receives the banner image URL.
        binding.title = donee.bannerImageUrl
        binding.imageUrl = donee.logoImageUrl
        // isSelected is true when the banner URL is non-blank. For example, "" or "  " gives
        // false.
        binding.isSelected = !donee.bannerImageUrl.isBlank()
        binding.primaryClickListener = View.OnClickListener(this::onCloseClick)
        binding.secondaryClickListener = View.OnClickListener(this::onGiveClick)
        binding.tertiaryClickListener = View.OnClickListener(this::onLaterClick)
    }

    /**
     * Close and later both only dismiss, so each ends in onDismiss.
     */
    private fun onCloseClick(view: View) = dismiss()

    private fun onGiveClick(view: View) {
        // The flag is set before dismiss(), because the dismiss listener reads it to suppress
        // onDismiss.
        finishedGiving = true
        onFinishGiving.invoke()
        dismiss()
    }

    private fun onLaterClick(view: View) = dismiss()
}
