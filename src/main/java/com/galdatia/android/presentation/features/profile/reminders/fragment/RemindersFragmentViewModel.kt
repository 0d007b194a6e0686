/*
 * Loads one reminder when created, holds it, and saves edits through the add and update use cases,
 * all on the IO dispatcher. Within this class, _reminder is assigned only by onReminderChanged,
 * which also posts the value to the reminder LiveData, so every load, add and update result passes
 * through it. Toggling picks between adding a reminder that has no id and updating an existing
 * one. The per-field update methods copy _reminder with one field changed and send it through
 * updateReminder. The select methods post the current reminder to one-shot events so the UI can
 * open a picker.
 */
package com.galdatia.android.presentation.features.profile.reminders.fragment

import app.analytics.AnalyticsReporter
import app.analytics.PostUserProfileToAnalyticsUseCase
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galdatia.android.domain.data.reminder.Reminder
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import app.format.currentTimeMillis
import app.format.getTodayDayOfWeek
import app.format.roundUpToQuarterHour
import coroutines.CoroutineDispatchers
import analytics.AnalyticsEvent
import java.time.DayOfWeek
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import app.reminder.usecase.AddReminderUseCase
import app.reminder.usecase.GetReminderUseCase
import app.reminder.usecase.UpdateReminderUseCase
import app.model.GivingResult

@Keep
class RemindersFragmentViewModel(
    private val getReminderUseCase: GetReminderUseCase,
    private val addReminderUseCase: AddReminderUseCase,
    private val updateReminderUseCase: UpdateReminderUseCase,
    private val postUserProfileToAnalyticsUseCase: PostUserProfileToAnalyticsUseCase,
    postAnalyticsEventUseCase: AnalyticsReporter,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, dispatchers) {

    /**
     * Read directly by the toggle and per-field update methods, while the reminder LiveData is
     * filled by postValue and may briefly lag this value.
     */
    var _reminder: Reminder = Reminder.EMPTY

    @Volatile
    private var addingReminder = false

    /**
     * Starts as true because init begins loading straight away.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val reminder: MutableLiveData<Reminder> = MutableLiveData(_reminder)

    /**
     * One-shot events that carry the current reminder to the UI, so a picker opens once per
     * request.
     */
    val selectFrequencyEvent: SingleLiveEvent<Reminder> = SingleLiveEvent()
    val selectDayOfWeekEvent: SingleLiveEvent<Reminder> = SingleLiveEvent()
    val selectTimeEvent: SingleLiveEvent<Reminder> = SingleLiveEvent()
    val selectDayOfMonthEvent: SingleLiveEvent<Reminder> = SingleLiveEvent()

    init {
        postAnalyticsEvent(AnalyticsEvent.ReminderScreenOpened)

        // Runs on the IO dispatcher, so results go out through postValue. Loading is cleared
        // whether the result is a success, an error or neither.
        viewModelScope.launch(coroutineDispatchers.io()) {
            val result = getReminderUseCase.invoke()
            if (result is GivingResult.Success) {
                onReminderChanged(result.payload)
            } else if (result is GivingResult.Error) {
                handleError(result)
            }
            loading.postValue(false)
        }
    }

    fun addReminder(reminder: Reminder) {
        loading.postValue(true)
        viewModelScope.launch(coroutineDispatchers.io()) {
            val result = addReminderUseCase.invoke(reminder)
            if (result is GivingResult.Success) {
                onReminderChanged(result.payload)
            } else if (result is GivingResult.Error) {
                handleError(result)
            }
            // Cleared only after the add returns, so the guard in onToggleReminder blocks further
            // adds for the whole request.
            addingReminder = false
            loading.postValue(false)
        }
    }

    /**
     * Keeps the id, frequency and day of month, but enables the reminder and resets the day of
     * week to today and the time to now, rounded by roundUpToQuarterHour.
     */
    fun getDefaultReminder(reminder: Reminder): Reminder {
        return Reminder(
            reminderId = reminder.reminderId,
            frequency = reminder.frequency,
            dayOfMonth = reminder.dayOfMonth,
            dayOfWeek = getTodayDayOfWeek(),
            isEnabled = true,
            timeMillis = currentTimeMillis().roundUpToQuarterHour()
        )
    }

    fun onReminderChanged(reminder: Reminder) {
        this._reminder = reminder
        this.reminder.postValue(reminder)
    }

    fun onToggleReminder() {
        val enabled = !this._reminder.isEnabled
        // If the user enables a reminder that has no id while an add is already running, nothing
        // happens: no analytics, no second add.
        if (enabled && this._reminder.reminderId.isEmpty() && addingReminder) return
        // The analytics profile update must complete even if the screen goes away
        viewModelScope.launch(coroutineDispatchers.io().plus(NonCancellable)) {
            postUserProfileToAnalyticsUseCase(hasReminder = enabled)
        }
        postAnalyticsEvent(if (enabled) AnalyticsEvent.ReminderEnabled else AnalyticsEvent.ReminderDisabled)
        // Disabling changes only isEnabled. Enabling without an id adds a default reminder.
        // Enabling with an id updates it with defaults, which also resets its day of week and
        // time.
        if (!enabled) {
            updateReminder(this._reminder.copy(isEnabled = false))
        } else if (enabled && this._reminder.reminderId.isEmpty()) {
            val reminder = getDefaultReminder(this._reminder)
            // Set before the add starts, so a second tap that arrives before the add finishes hits
            // the guard above.
            addingReminder = true
            addReminder(reminder)
        } else {
            val reminder = getDefaultReminder(this._reminder)
            updateReminder(reminder)
        }
    }

    fun selectDay() {
        postAnalyticsEvent(AnalyticsEvent.ReminderDaySelected)
        // Which picker opens depends on _reminder, but the event carries reminder.value, the
        // posted LiveData copy.
        if (this._reminder.isUsingDayOfMonth()) {
            selectDayOfMonthEvent.postValue(reminder.value)
        } else {
            selectDayOfWeekEvent.postValue(reminder.value)
        }
    }

    fun selectFrequency() {
        postAnalyticsEvent(AnalyticsEvent.ReminderFrequencySelected)
        selectFrequencyEvent.postValue(reminder.value)
    }

    fun selectTime() {
        postAnalyticsEvent(AnalyticsEvent.ReminderTimeSelected)
        selectTimeEvent.postValue(reminder.value)
    }

    fun updateReminder(
        reminder: Reminder,
        onSuccess: (() -> Unit)? = null,
        onError: ((GivingResult.Error<Reminder>) -> Unit)? = null
    ) {
        loading.postValue(true)
        viewModelScope.launch(coroutineDispatchers.io()) {
            val result = updateReminderUseCase.invoke(reminder)
            if (result is GivingResult.Success) {
                onReminderChanged(result.payload)
                // Runs on the IO dispatcher, unlike onError, which is switched to the main
                // dispatcher below.
                onSuccess?.invoke()
            } else if (result is GivingResult.Error) {
                // Publishes the reminder that was sent, not the one held before, so the screen
                // shows the attempted edit even though saving it failed.
                onReminderChanged(reminder)
                // A caller-supplied onError replaces the default handleError, so the caller owns
                // reporting the failure; it runs on the main thread, as it shows the error in a
                // dialog.
                if (onError != null) {
                    withContext(coroutineDispatchers.main()) { onError.invoke(result) }
                } else {
                    handleError(result)
                }
            }
            loading.postValue(false)
        }
    }

    fun updateReminderDayOfMonth(
        dayOfMonth: Int,
        onSuccess: () -> Unit,
        onError: ((GivingResult.Error<Reminder>) -> Unit)? = null
    ) {
        // Starts from _reminder as it is at call time and changes only the day of month. The three
        // methods below follow the same pattern.
        val updated = this._reminder.copy(dayOfMonth = dayOfMonth)
        updateReminder(updated, onSuccess, onError)
    }

    fun updateReminderDayOfWeek(
        dayOfWeek: DayOfWeek,
        onSuccess: () -> Unit,
        onError: ((GivingResult.Error<Reminder>) -> Unit)? = null
    ) {
        val updated = this._reminder.copy(dayOfWeek = dayOfWeek)
        updateReminder(updated, onSuccess, onError)
    }

    fun updateReminderFrequency(
        selectedFrequency: ReminderFrequency,
        onSuccess: () -> Unit,
        onError: ((GivingResult.Error<Reminder>) -> Unit)? = null
    ) {
        val updated = this._reminder.copy(frequency = selectedFrequency)
        updateReminder(updated, onSuccess, onError)
    }

    fun updateReminderTime(
        time: Long,
        onSuccess: () -> Unit,
        onError: ((GivingResult.Error<Reminder>) -> Unit)? = null
    ) {
        val updated = this._reminder.copy(timeMillis = time)
        updateReminder(updated, onSuccess, onError)
    }
}
