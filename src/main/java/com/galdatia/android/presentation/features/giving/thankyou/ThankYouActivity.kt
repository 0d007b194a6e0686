/*
 * A host activity for the post-donation thank-you screen. It reads a gift id from its launch
 * intent and shows a fragment for that gift in its frame. Its public methods let that fragment
 * clear a stored donor id, open reminder details, and show giving details. newIntent and the lazy
 * giftUuid share the "transactionId" extra key, so an intent built elsewhere must also set it.
 */
package com.galdatia.android.presentation.features.giving.thankyou

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FrameBinding
import logging.Logger
import app.navigation.model.NavigationItem
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.replaceFragment
import app.R
import app.ui.enableEdgeToEdge
import app.ui.setLightStatusBarIcons
import app.ui.setStatusBarColorPrimary
import donation.settings.actions.DonorIdRemover as SetLastSeenReminderPromptUseCase
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingActivity
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import org.kodein.di.instance

class ThankYouActivity : BaseDataBindingActivity<FrameBinding, BaseViewModel>() {
    /**
     * Falls back to an empty string when the home item has no title.
     */
    override val screenName: String = NavigationItem.HomeItem().title.orEmpty()
    override val layoutId: Int = LayoutIds.ACTIVITY_BASE
    override val viewModel: BaseViewModel by viewModels { viewModelFactory }
    private val setLastSeenReminderPromptUseCase: SetLastSeenReminderPromptUseCase by instance<SetLastSeenReminderPromptUseCase>()
    /**
     * Read on first access, which is the fragment load in onCreate; a missing extra throws
     * IllegalArgumentException with the message below.
     */
    private val giftUuid: String by lazy {
        requireNotNull(intent.getStringExtra("transactionId")) {
            "Gift uuid cannot be null"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorPrimary()
        setLightStatusBarIcons()
        enableEdgeToEdge()
        loadThankYouFragment()
    }

    private fun loadThankYouFragment() {
        replaceFragment(R.id.frame_layout, ThankYouFragment.newInstance(giftUuid))
    }

    /**
     * The use case is imported under an alias, so this calls removeDonorId with the given uuid.
     */
    fun markReminderPrompt(uuid: String) {
        setLastSeenReminderPromptUseCase.removeDonorId(uuid)
    }

    fun showReminderDetail(uuid: String) {
        // Clears the same stored id as markReminderPrompt before registering for the detail
        // screen's result.
        setLastSeenReminderPromptUseCase.removeDonorId(uuid)
        addActivityResultListener { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // This local uuid shadows the parameter and holds the id returned by the detail
                // screen.
                val uuid = result.data?.getStringExtra("reminder_detail_result")
                // Only a RESULT_OK result carrying a non-null string under this key leads to the
                // summary; any other result is ignored.
                if (uuid != null) {
                    // Fade out the content before opening the giving summary for the returned reminder.
                    findViewById<ConstraintLayout>(ViewIds.liGiveContainer)?.animate()?.setDuration(100)?.alpha(
                        0f
                    )?.start()
                    // The 100 ms fade is started but not awaited, so it runs at the same time as
                    // this navigation.
                    navigationManager.showGivingSummary(this, fromReminder = true, giftUuid = uuid)
                }
            }
        }
        // The string passed here is the same key the listener above reads from the result data.
        navigationManager.navigateShowGiving(this, "reminder_detail_result", null, null)
    }

    companion object {
        fun newIntent(context: Context, giftUuid: String): Intent {
            Logger.log("newIntent - giftuuid: " + giftUuid);
            return Intent(context, ThankYouActivity::class.java)
                .putExtra("transactionId", giftUuid)
        }
    }

    fun setRewardAmount(roundRewardAmount: Long) {
        // Passes the reward amount straight to the navigation manager along with this activity.
        navigationManager.navigateShowGivingDetail(roundRewardAmount, this)
    }

    override fun initViewModel() {
    }
}
