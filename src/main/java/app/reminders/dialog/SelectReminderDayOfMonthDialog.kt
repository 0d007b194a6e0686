/*
 * Shows a full-width dialog with a scrolling list of the days of the month and remembers the last
 * valid day tapped. All setup runs in the constructor: the layout is inflated and bound, the list
 * scrolls to the initial day, and a shown event is tracked. Tapping a row only updates the stored
 * day. The caller hears about it only when the secondary button is pressed, and closing the dialog
 * is left to the caller.
 */
package app.reminders.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.AnalyticsReporter
import analytics.AnalyticsEvent
import app.databinding.ScrollContentBinding
import app.model.GivingResult
import app.reminders.adapters.DayOfMonthAdapter
import app.ui.setFullWidthLayout
import app.ui.showSnackbar
import com.galdatia.android.presentation.extensions.addVerticalDivider
import com.galdatia.android.presentation.extensions.setOnItemSelectedListener
import com.galdatia.android.presentation.extensions.setVertical
import kotlinx.coroutines.launch

class SelectReminderDayOfMonthDialog(
    activity: AppCompatActivity,
    initialDayOfMonth: Int,
    private val postAnalyticsEventUseCase: AnalyticsReporter,
    private val cancelable: Boolean,
) : AppCompatDialog(
    activity,
    R.style.DialogTheme
) {
    /**
     * Defaults to a no-op, so a secondary click before setOnDaySelectedListener is called reaches
     * no one.
     */
    private var onDaySelectedListener: (Int) -> Unit = {}
    private var selectedDayOfMonth : Int = initialDayOfMonth
    private val coroutineScope = activity.lifecycleScope
    private val dayAdapter: DayOfMonthAdapter by lazy {
        DayOfMonthAdapter().apply {
            setDays(context.resources.getStringArray(R.array.days_of_month).toList())
        }
    }

    /**
     * Inflated eagerly. It must stay declared above init, because Kotlin runs initializers and
     * init blocks top to bottom and bindViews reads it.
     */
    private val binding: ScrollContentBinding = ScrollContentBinding.inflate(layoutInflater)

    init {
        setFullWidthLayout()
        setContentView(binding.root)
        bindViews(activity)
        postAnalyticsEvent(AnalyticsEvent.ReminderDayOfMonthDialogShown)
    }

    private fun bindViews(lifecycleOwner: LifecycleOwner){
        with(binding){
            this.lifecycleOwner = lifecycleOwner
            setLoading(this@SelectReminderDayOfMonthDialog.cancelable)
            setOnPrimaryClick {
                this@SelectReminderDayOfMonthDialog.dismiss()
            }
            // Sends the stored day, which is still initialDayOfMonth if no row was tapped. The
            // dialog stays open after this.
            setOnSecondaryClick {
                setEnabled(true)
                onDaySelectedListener(selectedDayOfMonth)
                postAnalyticsEvent(AnalyticsEvent.ReminderDayOfMonthSelected(selectedDayOfMonth.toString()))
            }
            setEnabled(false)
            setupRecycler(recyclerView)
        }
    }

    /**
     * The adapter is created here on its first access and filled from the days_of_month string
     * array.
     */
    private fun setupRecycler(recyclerView: RecyclerView) {
        with(recyclerView) {
            setVertical()
            addVerticalDivider(R.drawable.divider_day_of_month)
            adapter = dayAdapter
            setOnItemSelectedListener {
                // Values outside 1..31, such as 0 or 32, are ignored, so the previous day stays
                // selected.
                if (it in 1..31) setSelectedDayOfMonth(it)
            }
            // Days start at 1, list positions at 0
            scrollToPosition(selectedDayOfMonth - 1)
        }
    }

    /**
     * Sets the enabled flag, which the secondary click set to true, back to false.
     */
    fun showError(errorResource: GivingResult.Error<*>) {
        showSnackbar(binding.root, errorResource.message)
        binding.setEnabled(false)
    }

    /**
     * Tracking runs on the activity's lifecycleScope, so it is cancelled with the activity rather
     * than when the dialog is dismissed.
     */
    fun postAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        coroutineScope.launch { postAnalyticsEventUseCase.track(analyticsEvent) }
    }

    fun setOnDaySelectedListener(listener: (Int) -> Unit) {
        onDaySelectedListener = listener
    }

    fun setSelectedDayOfMonth(day: Int) {
        selectedDayOfMonth = day
    }
}
