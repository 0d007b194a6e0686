/*
 * Runs a two-step reminder setup flow entirely in dialogs over this screen: a frequency dialog
 * opens on creation, and confirming it opens either a day-of-month or a day-of-week picker.
 * Picking a day builds a Reminder and saves it through the add-reminder use case in a coroutine.
 * On success the picker closes and the screen finishes with RESULT_OK and a readable summary of
 * the saved reminder, stored under the key the caller passed in. Cancelling or pressing back ends
 * the screen without a reminder. The two dialog fields let a new picker replace an old one and let
 * onDestroy close whatever is still open.
 */
package com.galdatia.android.presentation.features.profile.reminders.reminders.frequency

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import analytics.AnalyticsEvent
import app.R
import com.galdatia.android.domain.data.reminder.Reminder
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import app.reminder.usecase.AddReminderUseCase
import donation.settings.actions.DonorIdRemover as SetLastSeenReminderPromptUseCase
import com.galdatia.android.presentation.base.KtAndroidActivity
import app.analytics.AnalyticsReporter
import app.format.formatDayName
import app.format.formatTime
import app.format.getTodayDayOfMonth
import app.format.getTodayDayOfWeek
import app.reminders.dialog.SelectReminderDayOfMonthDialog
import app.reminders.dialog.SelectReminderDayOfWeekDialog
import reminder2.ReminderFrequencyDialog
import kotlinx.coroutines.launch
import app.model.GivingResult
import app.activityresult.BackPressBehavior
import org.kodein.di.instance

/**
 * Activity for creating a new reminder. The user picks a frequency and a day,
 * the reminder is saved and its description is returned under the result key.
 */
class CreateReminderActivity : KtAndroidActivity() {

    /**
     * Read lazily from the extras written by createIntent; each is null when the extra is absent.
     */
    private val resultKey: String? by lazy { intent.getStringExtra(EXTRA_RESULT_KEY) }
    private val cancelButtonText: String? by lazy { intent.getStringExtra(EXTRA_CANCEL_BUTTON_TEXT) }
    private val modalId: String? by lazy { intent.getStringExtra(EXTRA_MODAL_ID) }
    /**
     * The day picker opened after the frequency is confirmed, or null before that step.
     */
    private var pendingDialog: Dialog? = null
    private var frequencyDialog: ReminderFrequencyDialog? = null

    private val setLastSeenReminderPromptUseCase: SetLastSeenReminderPromptUseCase by di.instance()
    private val addReminderUseCase: AddReminderUseCase by di.instance()
    private val analyticsTracker: AnalyticsReporter by di.instance()

    /**
     * Pairs with the fade-in in onCreate, so the screen fades out rather than using the default
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_reminder)
        // Back press reports cancellation to the caller and closes the screen.
        addBackPressResolver {
            setResult(RESULT_CANCELED)
            finish()
            return@addBackPressResolver BackPressBehavior(true, true)
        }
        overridePendingTransition(android.R.anim.fade_in, 0)

        // Remember which reminder prompt was shown last
        modalId?.let { id -> setLastSeenReminderPromptUseCase.removeDonorId(id) }

        frequencyDialog?.dismiss()

        // Changing the selection only reports analytics; the screen moves on only when the
        // selection is confirmed, cancelled or dismissed.
        val dialog = ReminderFrequencyDialog(
            context = this,
            onFrequencySelected = { frequency ->
                postAnalyticsEvent(AnalyticsEvent.ReminderFrequencyChanged(frequency))
            },
            onConfirm = { reminderFrequency ->
                postAnalyticsEvent(AnalyticsEvent.ReminderFrequencyContinueClicked)
                when (reminderFrequency) {
                    // Monthly reminders need a day of the month, and any other frequency goes to
                    // the day-of-week picker.
                    ReminderFrequency.MONTHLY -> onMonthlyFrequencySelected(reminderFrequency)
                    else -> onWeeklyFrequencySelected(reminderFrequency)
                }
            },
            onCancelTapped = {
                postAnalyticsEvent(AnalyticsEvent.ReminderFrequencyCancelClicked)
                setResult(RESULT_CANCELED)
                finishAsCancelled()
            },
            messageText = cancelButtonText,
            onCancelledAction = { finishAsCancelled() },
        )
        frequencyDialog = dialog
        dialog.show()
    }

    /**
     * Dismissing before super closes any dialog still showing, so no dialog window outlives the
     * activity.
     */
    override fun onDestroy() {
        frequencyDialog?.dismiss()
        pendingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Because the when is used as a value, it must cover every frequency. Weekly and monthly share
     * one summary format and biweekly has its own, so only monthly reads dayOfMonth.
     */
    private fun describeReminder(reminder: Reminder): String = when (reminder.frequency) {
        ReminderFrequency.MONTHLY -> {
            // The day-of-month array starts at the 1st, so day n is at index n - 1.
            val dayOfMonth = resources.getStringArray(R.array.days_of_month)[reminder.dayOfMonth - 1]
            String.format(
                getString(R.string.reminder_summary),
                dayOfMonth,
                reminder.timeMillis.formatTime(),
            )
        }
        ReminderFrequency.BIWEEKLY -> String.format(
            getString(R.string.reminder_summary_biweekly),
            reminder.dayOfWeek.formatDayName(),
            reminder.timeMillis.formatTime(),
        )
        ReminderFrequency.WEEKLY -> String.format(
            getString(R.string.reminder_summary),
            reminder.dayOfWeek.formatDayName(),
            reminder.timeMillis.formatTime(),
        )
    }

    private fun onReminderSaved(reminder: Reminder) {
        // The summary is built from the reminder the use case returned, not the one that was
        // submitted.
        val data = Intent().putExtra(resultKey, describeReminder(reminder))
        finishWithResultCode(RESULT_OK, data)
    }

    /**
     * Dismisses any earlier picker first, so confirming the frequency again never stacks two
     * pickers. The new picker is stored so onDestroy can close it.
     */
    private fun onMonthlyFrequencySelected(frequency: ReminderFrequency) {
        pendingDialog?.dismiss()
        // The picker opens on today's day of the month.
        val dialog = SelectReminderDayOfMonthDialog(this, getTodayDayOfMonth(), analyticsTracker, cancelable = true).apply {
            setOnDaySelectedListener { day ->
                saveReminder(
                    reminder = Reminder(
                        frequency = frequency,
                        dayOfMonth = day,
                        isEnabled = true,
                    ),
                    dismiss = { dismiss() },
                    showError = { showError(it) },
                )
            }
        }
        dialog.show()
        pendingDialog = dialog
    }

    private fun onWeeklyFrequencySelected(frequency: ReminderFrequency) {
        pendingDialog?.dismiss()
        val dialog = SelectReminderDayOfWeekDialog(this, getTodayDayOfWeek(), analyticsTracker, cancelable = true).apply {
            // dayOfMonth is set to 0 for week-based reminders. describeReminder never reads it for
            // these, so no negative array index arises.
            setOnDaySelectedListener { newDayOfWeek ->
                saveReminder(
                    reminder = Reminder(
                        frequency = frequency,
                        dayOfMonth = 0,
                        dayOfWeek = newDayOfWeek,
                        isEnabled = true,
                    ),
                    dismiss = { dismiss() },
                    showError = { showError(it) },
                )
            }
        }
        dialog.show()
        pendingDialog = dialog
    }

    private fun saveReminder(
        reminder: Reminder,
        dismiss: () -> Unit,
        showError: (GivingResult.Error<*>) -> Unit,
    ) {
        // On an error the picker stays open and shows the error, so the user can pick again. Any
        // result other than success or error is ignored, and the picker stays open.
        activityScope.launch {
            when (val result = addReminderUseCase(reminder)) {
                is GivingResult.Success -> {
                    // The picker is dismissed before the activity finishes with its result.
                    dismiss()
                    onReminderSaved(result.data)
                }
                is GivingResult.Error<*> -> showError(result)
                else -> {}
            }
        }
    }

    companion object {
        private const val EXTRA_RESULT_KEY = "result_key"
        private const val EXTRA_CANCEL_BUTTON_TEXT = "EXTRA_CANCEL_BUTTON_TEXT"
        private const val EXTRA_MODAL_ID = "EXTRA_MODAL_ID"

        /**
         * The caller reads the reminder summary back under reminderDetailResultKey.
         * cancelButtonText is passed to the frequency dialog as its messageText.
         */
        fun createIntent(
            from: Activity,
            reminderDetailResultKey: String,
            cancelButtonText: String?,
            modalId: String?,
        ): Intent = Intent(from, CreateReminderActivity::class.java)
            .putExtra(EXTRA_RESULT_KEY, reminderDetailResultKey)
            .putExtra(EXTRA_CANCEL_BUTTON_TEXT, cancelButtonText)
            .putExtra(EXTRA_MODAL_ID, modalId)
    }
}
