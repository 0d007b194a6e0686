/*
 * Shows a full-width dialog for choosing a ReminderFrequency. Row taps go to a presenter object
 * that stores the choice and recomputes three boolean binding flags, one per frequency. The first
 * button dismisses the dialog. The second button tracks the stored frequency and passes it to the
 * caller's listener without closing the dialog.
 */
package app.reminders.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.R
import app.analytics.AnalyticsReporter
import analytics.AnalyticsEvent
import app.databinding.SurveyListBinding
import app.model.GivingResult
import app.ui.setFullWidthLayout
import app.ui.showSnackbar
import com.galdatia.android.domain.data.reminder.ReminderFrequency
import kotlinx.coroutines.launch

class SelectReminderFrequencyDialog(
    activity: AppCompatActivity,
    initialFrequency: ReminderFrequency,
    private val postAnalyticsEventUseCase: AnalyticsReporter,
) : AppCompatDialog(
    activity,
    R.style.DialogTheme
) {
    /**
     * No-op until setOnFrequencySelectedListener is called, so an earlier second click only tracks
     * analytics.
     */
    private var onFrequencySelectedListener: (ReminderFrequency) -> Unit = {}
    private var selectedFrequency : ReminderFrequency = initialFrequency
    private val coroutineScope = activity.lifecycleScope

    /**
     * Declared above init so that it is inflated before bindViews runs.
     */
    private val binding: SurveyListBinding = SurveyListBinding.inflate(layoutInflater)

    init {
        setFullWidthLayout()
        setContentView(binding.root)
        bindViews(activity)
        postAnalyticsEvent(AnalyticsEvent.ReminderFrequencyDialogShown)
    }

    private fun bindViews(lifecycleOwner: LifecycleOwner){
        with(binding){
            this.lifecycleOwner = lifecycleOwner
            setFirstClickListener {
                this@SelectReminderFrequencyDialog.dismiss()
            }
            // Each tap stores the frequency and then calls refreshChecks, so the flags always
            // match the stored value.
            setPresenter(object : ReminderFrequencyListener{
                override fun onFrequencySelected(reminderFrequency: ReminderFrequency) {
                    this@SelectReminderFrequencyDialog.setSelectedFrequency(reminderFrequency)
                    refreshChecks()
                }
            })
            // Sends the stored frequency, which is initialFrequency if no row was tapped.
            setSecondClickListener {
                setVisible(true)
                postAnalyticsEvent(AnalyticsEvent.ReminderFrequencySelected(selectedFrequency))
                onFrequencySelectedListener(selectedFrequency)
            }
            setVisible(false)
            // Applies the flags once at setup so the initial frequency is shown before any tap.
            refreshChecks()
        }
    }

    /**
     * Each flag is true only for its own frequency. For BIWEEKLY this gives setSelected(false),
     * setLoading(true) and setEmpty(false). For any value other than WEEKLY, BIWEEKLY or MONTHLY,
     * all three are false.
     */
    private fun refreshChecks() = with(binding){
        setSelected(selectedFrequency == ReminderFrequency.WEEKLY)
        setLoading(selectedFrequency == ReminderFrequency.BIWEEKLY)
        setEmpty(selectedFrequency == ReminderFrequency.MONTHLY)
    }

    /**
     * Resets the visible flag, which the second click set to true, to false.
     */
    fun showError(errorResource: GivingResult.Error<*>) {
        showSnackbar(binding.root, errorResource.message)
        binding.setVisible(false)
    }

    fun postAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        coroutineScope.launch { postAnalyticsEventUseCase.track(analyticsEvent) }
    }

    fun setOnFrequencySelectedListener(listener: (ReminderFrequency) -> Unit) {
        onFrequencySelectedListener = listener
    }

    fun setSelectedFrequency(frequency: ReminderFrequency) {
        selectedFrequency = frequency
    }
}
