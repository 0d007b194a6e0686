package app.reminders.dialog

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import app.R
import app.analytics.AnalyticsReporter
import app.format.getHourOfDay
import app.format.getMinuteOfHour
import app.format.todayAtTime
import app.model.GivingResult
import app.ui.showSnackbar

/**
 * Picks the time of day of a reminder, opening on [timeMillis]. Confirming reports the picked time
 * as today's date at that hour and minute, in milliseconds; the dialog stays open until the caller
 * dismisses it, so a failed update can be retried.
 */
class SelectReminderTimeDialog(
    context: AppCompatActivity,
    timeMillis: Long,
    private val postAnalyticsEventUseCase: AnalyticsReporter,
) : AppCompatDialog(
    context,
    R.style.DialogTheme
) {
    var onTimeSelectedListener: (Long) -> Unit = {}

    private val timePicker = TimePicker(context).apply {
        hour = timeMillis.getHourOfDay()
        minute = timeMillis.getMinuteOfHour()
    }
    private val confirmButton = Button(context).apply {
        setText(android.R.string.ok)
    }
    private val layout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The picker gives up height so the button keeps its room on a short screen.
        addView(timePicker, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(confirmButton)
    }

    init {
        setContentView(layout)
        confirmButton.setOnClickListener {
            confirmButton.isEnabled = false
            onTimeSelectedListener(todayAtTime(hour = timePicker.hour, minute = timePicker.minute))
        }
    }

    fun onUpdateError(errorResource: GivingResult.Error<*>) {
        showSnackbar(layout, errorResource.message)
        confirmButton.isEnabled = true
    }
}
