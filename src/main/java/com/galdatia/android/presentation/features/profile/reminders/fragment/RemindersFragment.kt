/*
 * Shows the reminder settings and opens a picker dialog when the view model asks for one. Each of
 * four view model events carries the current Reminder, which seeds a frequency, day-of-week,
 * day-of-month or time dialog. The chosen value goes back to a matching update call on the view
 * model, whose success callback closes the dialog and whose error callback shows the error inside
 * it. Only one dialog is tracked at a time in frequencyDialog: each opener dismisses it first, and
 * onDestroy dismisses it last.
 */
package com.galdatia.android.presentation.features.profile.reminders.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsReporter as PostAnalyticsEventUseCase
import app.databinding.RemindersFragmentBinding
import app.reminders.dialog.SelectReminderDayOfMonthDialog
import app.reminders.dialog.SelectReminderDayOfWeekDialog
import app.reminders.dialog.SelectReminderFrequencyDialog
import app.reminders.dialog.SelectReminderTimeDialog
import com.galdatia.android.domain.data.reminder.Reminder
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import GeneratedResources.LayoutIds
import org.kodein.di.instance
import java.time.DayOfWeek

@SuppressLint("UseRequireInsteadOfGet")
class RemindersFragment : BaseDataBindingFragment<RemindersFragmentBinding, RemindersFragmentViewModel>() {

    override val viewModel: RemindersFragmentViewModel by viewModels { viewModelFactory }
    override val layoutId = LayoutIds.fragmentReminders

    /**
     * Resolved from the DI container and passed into each of the four dialogs.
     */
    val postAnalyticsEventUseCase: PostAnalyticsEventUseCase by di.instance()

    /**
     * Holds whichever picker was opened last, of any of the four kinds despite its name; after a
     * successful update it still points to the dismissed dialog until the next one replaces it.
     */
    private var frequencyDialog: Dialog? = null

    companion object {
        fun createInstance(): RemindersFragment {
            return RemindersFragment()
        }
    }

    override fun initViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        // Closes any picker still open before the fragment goes away, since the dialog's listeners
        // call into this fragment's view model.
        frequencyDialog?.dismiss()
        super.onDestroy()
    }

    override fun setupListeners() {
        super.setupListeners()

        // Each event opens one dialog; the fragment itself, not its view, is the lifecycle owner
        // of these observers.
        viewModel.selectFrequencyEvent.observe(this) {
            showSelectFrequencyDialog(it)
        }
        viewModel.selectDayOfWeekEvent.observe(this) {
            showSelectDayOfWeekDialog(it)
        }
        viewModel.selectDayOfMonthEvent.observe(this) {
            showSelectDayOfMonthDialog(it)
        }
        viewModel.selectTimeEvent.observe(this) {
            showSelectTimeDialog(it)
        }
    }

    private fun showSelectDayOfMonthDialog(reminder: Reminder) {
        // Dismissed first so a new event never stacks a second picker on top of the one already
        // open.
        frequencyDialog?.dismiss()
        // The cast throws if the host is not an AppCompatActivity; cancelable = false is passed
        // here and to the day-of-week picker but not to the frequency or time pickers.
        val dialog = SelectReminderDayOfMonthDialog(
            activity = requireActivity() as AppCompatActivity,
            initialDayOfMonth = reminder.dayOfMonth,
            postAnalyticsEventUseCase = postAnalyticsEventUseCase,
            cancelable = false
        )
        // On a failed update the dialog stays open and shows the error through showError; only
        // onSuccess closes it.
        dialog.setOnDaySelectedListener { newDayOfMonth: Int ->
            viewModel.updateReminderDayOfMonth(
                dayOfMonth = newDayOfMonth,
                onSuccess = { dialog.dismiss() },
                onError = dialog::showError
            )
        }
        dialog.show()
        // Stored only after show(), so frequencyDialog refers to the picker now on screen.
        frequencyDialog = dialog
    }

    private fun showSelectDayOfWeekDialog(reminder: Reminder) {
        frequencyDialog?.dismiss()
        val dialog = SelectReminderDayOfWeekDialog(
            activity = requireActivity() as AppCompatActivity,
            initialDayOfWeek = reminder.dayOfWeek,
            postAnalyticsEventUseCase = postAnalyticsEventUseCase,
            cancelable = false
        )
        dialog.setOnDaySelectedListener { newDayOfWeek: DayOfWeek ->
            viewModel.updateReminderDayOfWeek(
                dayOfWeek = newDayOfWeek,
                onSuccess = { dialog.dismiss() },
                onError = { dialog.showError(it) }
            )
        }
        dialog.show()
        frequencyDialog = dialog
    }

    private fun showSelectFrequencyDialog(reminder: Reminder) {
        frequencyDialog?.dismiss()
        val dialog = SelectReminderFrequencyDialog(
            activity = requireActivity() as AppCompatActivity,
            initialFrequency = reminder.frequency,
            postAnalyticsEventUseCase = postAnalyticsEventUseCase
        )
        dialog.setOnFrequencySelectedListener { newFrequency: ReminderFrequency ->
            viewModel.updateReminderFrequency(
                selectedFrequency = newFrequency,
                onSuccess = { dialog.dismiss() },
                onError = { dialog.showError(it) }
            )
        }
        dialog.show()
        frequencyDialog = dialog
    }

    private fun showSelectTimeDialog(reminder: Reminder) {
        frequencyDialog?.dismiss()
        val dialog = SelectReminderTimeDialog(
            context = requireActivity() as AppCompatActivity,
            timeMillis = reminder.timeMillis,
            postAnalyticsEventUseCase = postAnalyticsEventUseCase
        )
        // Unlike the other three pickers, this one takes its listener as an assigned property,
        // starts from the reminder's time in milliseconds and reports failures through
        // onUpdateError.
        dialog.onTimeSelectedListener = { newTimeMillis: Long ->
            viewModel.updateReminderTime(
                time = newTimeMillis,
                onSuccess = { dialog.dismiss() },
                onError = { dialog.onUpdateError(it) }
            )
        }
        dialog.show()
        frequencyDialog = dialog
    }

}
