/*
 * Shows a full-width dialog with the days of the week in a seven-column grid and remembers the day
 * last tapped. The adapter reports taps through a callback that overwrites selectedDayOfWeek. The
 * caller's listener only fires on the secondary button, after that choice is tracked. The
 * constructor does all binding and logs a shown event, and the dialog is not closed on selection.
 */
package app.reminders.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.AnalyticsReporter
import analytics.AnalyticsEvent
import app.databinding.ActionButtonsBinding2
import app.model.GivingResult
import app.reminders.adapters.DayOfWeekAdapter
import app.ui.setFullWidthLayout
import app.ui.showSnackbar
import com.galdatia.android.presentation.extensions.addVerticalDivider
import java.time.DayOfWeek
import kotlinx.coroutines.launch

class SelectReminderDayOfWeekDialog(
    activity: AppCompatActivity,
    initialDayOfWeek: DayOfWeek,
    private val postAnalyticsEventUseCase: AnalyticsReporter,
    private val cancelable: Boolean,
) : AppCompatDialog(
    activity,
    R.style.DialogTheme
) {
    /**
     * No-op by default, so the secondary click does nothing for the caller until
     * setOnDaySelectedListener is called.
     */
    private var onDaySelectedListener: (DayOfWeek) -> Unit = {}
    private var selectedDayOfWeek : DayOfWeek = initialDayOfWeek
    private val coroutineScope = activity.lifecycleScope
    /**
     * Built lazily on its first access in setupRecycler. It receives the initial day and a
     * callback that stores each tapped day.
     */
    private val adapter: DayOfWeekAdapter by lazy {
        DayOfWeekAdapter(initialDayOfWeek){
            setSelectedDayOfWeek(it)
        }
    }

    /**
     * Must be declared above init, because initializers run in order and bindViews uses it.
     */
    private val binding: ActionButtonsBinding2 = ActionButtonsBinding2.inflate(layoutInflater)

    init {
        setFullWidthLayout()
        setContentView(binding.root)
        bindViews(activity)
        postAnalyticsEvent(AnalyticsEvent.ReminderDayOfWeekDialogShown)
    }

    private fun bindViews(lifecycleOwner: LifecycleOwner){
        with(binding){
            this.lifecycleOwner = lifecycleOwner
            setChecked(this@SelectReminderDayOfWeekDialog.cancelable)
            setPrimaryClickListener {
                this@SelectReminderDayOfWeekDialog.dismiss()
            }
            // Tracks the event before calling the listener. If no day was tapped, both receive
            // initialDayOfWeek.
            setSecondaryClickListener {
                setDisabled(true)
                postAnalyticsEvent(AnalyticsEvent.ReminderDayOfWeekSelected(selectedDayOfWeek))
                onDaySelectedListener(selectedDayOfWeek)
            }
            setDisabled(false)
            setupRecycler(itemList)
        }
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        with(recyclerView) {
            // Seven columns per row, one for each day of the week.
            layoutManager = GridLayoutManager(context, 7)
            addVerticalDivider(R.drawable.divider_day_of_week)
            adapter = this@SelectReminderDayOfWeekDialog.adapter
        }
    }

    /**
     * Shows the message and returns the disabled flag, set to true by the secondary click, to
     * false.
     */
    fun showError(errorResource: GivingResult.Error<*>) {
        showSnackbar(binding.root, errorResource.message)
        binding.setDisabled(false)
    }

    /**
     * Uses the activity's lifecycleScope, so pending tracking is cancelled when the activity is
     * destroyed, not when the dialog closes.
     */
    fun postAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        coroutineScope.launch { postAnalyticsEventUseCase.track(analyticsEvent) }
    }

    fun setOnDaySelectedListener(listener: (DayOfWeek) -> Unit) {
        onDaySelectedListener = listener
    }

    fun setSelectedDayOfWeek(dayOfWeek: DayOfWeek) {
        selectedDayOfWeek = dayOfWeek
    }
}
