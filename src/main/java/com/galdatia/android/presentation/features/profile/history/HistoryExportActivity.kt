/*
 * Shows a screen where the user asks for a history export report to be emailed for one year, which
 * comes from the launch intent. On creation it loads export info through one interactor and fills
 * in the email. Only when the year is among the available years does it set the instruction
 * message and wire the send button; otherwise it shows an error. Sending goes through a second
 * interactor, with the content view's progress state toggled around the call. Editing the name
 * opens profile details and passes the returned data back as this activity's result.
 */
package com.galdatia.android.presentation.features.profile.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsEvent
import app.dialogs.ImageMessageDialog
import app.navigation.model.NavigationItem
import com.galdatia.android.R
import com.galdatia.android.base.navigation.NavigationManager
import app.interactor.GetHistoryExportInfoInteractor
import app.interactor.PostSendHistoryExportEmailInteractor
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import org.kodein.di.instance

class HistoryExportActivity : KtAndroidActivity() {

    /**
     * Used as the screen name in tab-selected analytics; the !! throws if the profile item has no
     * title.
     */
    val screenTag = NavigationItem.ProfileItem().title!!

    /**
     * Read lazily, first inside onSuccess; requireNotNull throws if the activity was started
     * without extras, and getInt yields 0 when the "year" key is absent.
     */
    private val year: Int by lazy { requireNotNull(intent.extras).getInt("year") }
    private val contentView: HistoryExportContentView by lazyFindView(R.id.content_view)
    private val navigationBar: BottomNavigationBar by lazyFindView(R.id.bottom_nav)
    private val navigationManager: NavigationManager by di.instance()
    private val getHistoryExportInfoInteractor: GetHistoryExportInfoInteractor by di.instance()
    private val postSendHistoryExportEmailInteractor: PostSendHistoryExportEmailInteractor by di.instance()
    private val accountNavigationManager: AccountNavigationManager by di.instance()

    companion object {

        // Builds the launch intent; the "year" key must match the lazy read above. Of the other
        // two extras, only "extra_incomplete_profile_key" is read back here, when opening profile
        // details.
        fun createIntent(
            year: Int,
            from: Context,
            donorNameExtraKey: String,
            incompleteProfileExtraKey: String
        ): Intent {
            return Intent(from, HistoryExportActivity::class.java).apply {
                putExtra("year", year)
                putExtra("extra_donor_name", donorNameExtraKey)
                putExtra("extra_incomplete_profile_key", incompleteProfileExtraKey)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.history_export_activity)

        // Every tab, including those falling to the else branch, ends by finishing this screen
        // after navigating.
        navigationBar.onTabSelectedListener = { tab ->
            postTabSelectedEvent(screenTag, tab)
            when (tab) {
                BottomNavigationBar.Tab.SEARCH -> navigationManager.showOnboarding(this)
                BottomNavigationBar.Tab.HOME -> navigationManager.showCardList(this)
                BottomNavigationBar.Tab.GIVING -> navigationManager.showGivingSummary(this)
                else -> Unit
            }
            this.finish()
        }

        contentView.onBackNavigation = ::finish

        // Progress is shown inside interactorMethod and hidden in onComplete, so the spinner
        // brackets the fetch.
        runInteraction(interactorMethod = {
            contentView.showMainContentProgress()
            getHistoryExportInfoInteractor.getHistoryExportInfo()
        }, onComplete = {
            contentView.hideMainContentProgress()
        }, onSuccess = { exportInfo ->
            contentView.setEmail(exportInfo.sendToEmail)
            if (exportInfo.availableYears.contains(year)) {
                // Example: year 2020 with availableYears [2019, 2020] sets a message containing
                // "2020" and the send handler. With [2019] the handler stays null, so tapping send
                // does nothing.
                val message = getString(R.string.history_export_instruction, year.toString())
                contentView.setMessage(message)
                contentView.onSendReportTapped = {
                    handleSendReportButtonClick(this, year)
                }
            } else {
                showErrorMessage(R.string.history_export_error_wrong_year)
            }
        })

        // The result listener is registered before profile details open, so the returned result is
        // caught.
        contentView.editEmailClicked = {
            postAnalyticsEvent(AnalyticsEvent.EDIT_NAME_FROM_HISTORY_EXPORTS)

            // Shows the edited donor name and hands the result back to the caller
            addActivityResultListener { profileDetailActivityResult ->
                profileDetailActivityResult.data?.let { data ->
                    data.getStringExtra("extra_donor_name")?.let(contentView::setName)
                    // Forwards the profile details data unchanged as this screen's result, so the
                    // caller also receives the edited name.
                    setResult(RESULT_OK, data)
                }
            }

            accountNavigationManager.openProfileDetails(
                this,
                "extra_donor_name",
                intent.getStringExtra("extra_incomplete_profile_key") ?: ""
            )
        }
    }

    /**
     * onStart runs each time the screen becomes visible, so the opened event is also posted on
     * return from profile details.
     */
    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.HISTORY_EXPORTS_OPENED)
    }

    private fun handleSendReportButtonClick(
        activity: HistoryExportActivity,
        selectedYear: Int
    ) {
        // The analytics event carries the selected year, the same value later sent to the
        // interactor.
        activity.postAnalyticsEvent(AnalyticsEvent.TAPPED_SEND_HISTORY_EXPORTS(selectedYear))

        // onComplete re-enables the send button, undoing showSendReportProgress. The success
        // dialog finishes the activity when dismissed.
        activity.runInteraction(interactorMethod = {
            contentView.showSendReportProgress()
            postSendHistoryExportEmailInteractor.sendHistoryExportEmail(selectedYear)
        }, onComplete = {
            contentView.resetSendReportButton()
        }, onSuccess = { _: String ->
            val msg = activity.getString(R.string.history_export_post_report_success, selectedYear.toString())
            ImageMessageDialog(activity,
                msg, R.string.close, R.string.track_giving,
                R.drawable.ic_check,
                onDismiss = { activity.finish() }).show()
        })
    }
}
