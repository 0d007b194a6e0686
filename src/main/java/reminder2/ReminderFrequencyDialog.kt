/*
 * Shows a bottom sheet where the user picks a weekly, biweekly or monthly reminder frequency and
 * confirms it. Weekly starts selected, and the current choice lives in selectedFrequency. Each
 * option handler hides the previously shown panel, swaps the option highlights, shows its own
 * panel and records the new choice. Every tap on an option is reported through
 * onFrequencySelected, even a repeated one, while confirm reports the stored choice. The message
 * view acts as a cancel control that reports the tap and then dismisses; cancelling reports
 * through onCancelledAction, and dismissal removes the cancel listener.
 */
package reminder2

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.dialogs.findViewLazy
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import com.galdatia.android.presentation.general.widgets.form.SelectOptionView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import generatedresources.ColorIds
import generatedresources.LayoutIds
import generatedresources.ViewIds

class ReminderFrequencyDialog(
    context: Context,
    onFrequencySelected: ((ReminderFrequency) -> Unit)?,
    onConfirm: ((ReminderFrequency) -> Unit)?,
    onCancelTapped: (() -> Unit)?,
    messageText: String?,
    onCancelledAction: (() -> Unit)?,
) : BottomSheetDialog(context) {

    private val weeklyButton by findViewLazy<View>(ViewIds.weeklyButton)
    private val weeklyOption by findViewLazy<SelectOptionView>(ViewIds.weeklyOption)
    private val weeklyPanel by findViewLazy<View>(ViewIds.weeklyPanel)
    private val biweeklyButton by findViewLazy<View>(ViewIds.biweeklyButton)
    private val biweeklyOption by findViewLazy<SelectOptionView>(ViewIds.biweeklyOption)
    private val biweeklyPanel by findViewLazy<View>(ViewIds.biweeklyPanel)
    private val monthlyButton by findViewLazy<View>(ViewIds.monthlyButton)
    private val monthlyOption by findViewLazy<SelectOptionView>(ViewIds.monthlyOption)
    private val monthlyPanel by findViewLazy<View>(ViewIds.monthlyPanel)
    private val confirmButton by findViewLazy<View>(ViewIds.confirmButton)
    private val messageView by findViewLazy<View>(ViewIds.messageView)

    /**
     * Must stay in step with the highlighted option and visible panel, because each handler reads
     * it to decide which panel to hide.
     */
    private var selectedFrequency = ReminderFrequency.WEEKLY

    init {
        setContentView(View.inflate(context, LayoutIds.reminderFrequencyDialog, null))
        // The window can be null, in which case the background is left as it was.
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, ColorIds.dialogBackground)))
        val bottomSheet = findViewById<FrameLayout>(materialresources.ViewIds.bottomSheet)
        bottomSheet?.let {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of
            // peeking.
            BottomSheetBehavior.from(it).setState(3)
        }
        setOnCancelListener { onCancelled(onCancelledAction, it) }
        // The starting UI must match the WEEKLY default of selectedFrequency; 0 is View.VISIBLE.
        weeklyButton.setSelected(true)
        weeklyOption.updateSelectedState(true)
        weeklyPanel.setVisibility(0)
        // Captured so each listener lambda can pass the dialog to the companion's handlers.
        val dialog = this
        weeklyButton.setOnClickListener { onWeeklyClicked(onFrequencySelected, dialog, it) }
        biweeklyButton.setOnClickListener { onBiweeklyClicked(onFrequencySelected, dialog, it) }
        monthlyButton.setOnClickListener { onMonthlyClicked(onFrequencySelected, dialog, it) }
        setOnDismissListener { onDialogDismissed(dialog, it) }
        confirmButton.setOnClickListener { onConfirmClicked(onConfirm, dialog, it) }
        // The cast runs only when text is supplied; otherwise the layout's own text is left in
        // place.
        messageText?.let { (messageView as AppCompatTextView).setText(it) }
        messageView.setOnClickListener { onCancelClicked(onCancelTapped, dialog, it) }
    }

    /**
     * Highlights one option and clears one other; the caller hides the matching panel itself.
     */
    private fun updateSelection(selectedView: SelectOptionView, otherView: SelectOptionView) {
        selectedView.updateSelectedState(true)
        otherView.updateSelectedState(false)
    }

    companion object {
        /**
         * The tap is reported before the change check, so tapping the current option still calls
         * back but leaves the UI alone.
         */
        private fun onWeeklyClicked(onFrequencySelected: ((ReminderFrequency) -> Unit)?, dialog: ReminderFrequencyDialog, view: View) {
            onFrequencySelected?.invoke(ReminderFrequency.WEEKLY)
            val oldFreq = dialog.selectedFrequency
            val newFreq = ReminderFrequency.WEEKLY
            if (oldFreq != newFreq) {
                when (oldFreq) {
                    ReminderFrequency.BIWEEKLY -> {
                        // 8 is View.GONE, which removes the old panel from the layout.
                        dialog.biweeklyPanel.setVisibility(8)
                        dialog.updateSelection(dialog.weeklyOption, dialog.biweeklyOption)
                    }
                    ReminderFrequency.MONTHLY -> {
                        dialog.monthlyPanel.setVisibility(8)
                        dialog.updateSelection(dialog.weeklyOption, dialog.monthlyOption)
                    }
                    else -> {}
                }
                // Set again so weekly is highlighted even when the old value took the empty
                // branch.
                dialog.weeklyOption.updateSelectedState(true)
                dialog.weeklyPanel.setVisibility(0)
                dialog.selectedFrequency = newFreq
            }
        }

        private fun onBiweeklyClicked(onFrequencySelected: ((ReminderFrequency) -> Unit)?, dialog: ReminderFrequencyDialog, view: View) {
            onFrequencySelected?.invoke(ReminderFrequency.BIWEEKLY)
            val oldFreq = dialog.selectedFrequency
            val newFreq = ReminderFrequency.BIWEEKLY
            if (oldFreq != newFreq) {
                when (oldFreq) {
                    ReminderFrequency.WEEKLY -> {
                        dialog.weeklyPanel.setVisibility(8)
                        dialog.updateSelection(dialog.biweeklyOption, dialog.weeklyOption)
                    }
                    ReminderFrequency.MONTHLY -> {
                        dialog.monthlyPanel.setVisibility(8)
                        dialog.updateSelection(dialog.biweeklyOption, dialog.monthlyOption)
                    }
                    else -> {}
                }
                dialog.biweeklyOption.updateSelectedState(true)
                dialog.biweeklyPanel.setVisibility(0)
                dialog.selectedFrequency = newFreq
            }
        }

        private fun onMonthlyClicked(onFrequencySelected: ((ReminderFrequency) -> Unit)?, dialog: ReminderFrequencyDialog, view: View) {
            onFrequencySelected?.invoke(ReminderFrequency.MONTHLY)
            val oldFreq = dialog.selectedFrequency
            val newFreq = ReminderFrequency.MONTHLY
            if (oldFreq != newFreq) {
                when (oldFreq) {
                    ReminderFrequency.WEEKLY -> {
                        dialog.weeklyPanel.setVisibility(8)
                        dialog.updateSelection(dialog.monthlyOption, dialog.weeklyOption)
                    }
                    ReminderFrequency.BIWEEKLY -> {
                        dialog.biweeklyPanel.setVisibility(8)
                        dialog.updateSelection(dialog.monthlyOption, dialog.biweeklyOption)
                    }
                    else -> {}
                }
                dialog.monthlyOption.updateSelectedState(true)
                dialog.monthlyPanel.setVisibility(0)
                dialog.selectedFrequency = newFreq
            }
        }

        private fun onDialogDismissed(dialog: ReminderFrequencyDialog, dialogInterface: DialogInterface) {
            // Cancelling runs this listener before dismissal, so onCancelledAction has already
            // fired; clearing it stops a later cancel of this dialog from reporting again.
            dialog.setOnCancelListener(null)
        }

        private fun onConfirmClicked(onConfirm: ((ReminderFrequency) -> Unit)?, dialog: ReminderFrequencyDialog, view: View) {
            // Sends the stored choice but does not dismiss the dialog itself.
            onConfirm?.invoke(dialog.selectedFrequency)
        }

        private fun onCancelClicked(onCancelTapped: (() -> Unit)?, dialog: ReminderFrequencyDialog, view: View) {
            // dismiss does not go through cancel, so this path calls onCancelTapped but never
            // onCancelledAction.
            onCancelTapped?.invoke()
            dialog.dismiss()
        }

        private fun onCancelled(onCancelledAction: (() -> Unit)?, dialogInterface: DialogInterface) {
            // Reached for cancels such as back presses or outside taps, before the dismiss
            // listener runs.
            onCancelledAction?.invoke()
        }
    }
}
