/*
 * Shows a location-permission primer and finishes with RESULT_OK only when the permission is
 * granted; every other exit finishes with RESULT_CANCELED. onCreate registers the permission
 * service, picks one of two content views from a feature check and wires its listeners. The enable
 * button requests the permission, and onPermissionResult reports the outcome and finishes. A
 * first-launch flag decides the dismiss text and whether dismissing also turns off the location
 * prompt. onStart logs which experiment arm was shown each time the activity starts.
 */
package com.galdatia.android.presentation.features.permission

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.activityresult.BackPressBehavior
import app.donor.location.DonorSettingsUpdater as SetCanShowLocationPrimerUseCase
import app.donor.location.FeatureEnabledChecker as ShouldShowPrimerExperimentUseCase
import com.galdatia.android.domain.data.permission.LocationPermissionType
import com.galdatia.android.domain.data.permission.PermissionState
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.permission.view.EnableLocationTestAContentView
import com.galdatia.android.presentation.features.permission.view.EnableLocationTestBContentView
import donation.settings.actions.FlagReader as IsFirstDonorLaunchUseCase
import donation.settings.actions.FlagSetter as SetFirstDonorLaunchUseCase
import app.permission.service.LocationPermissionService
import resources.R
import analytics.AnalyticsEvent
import org.kodein.di.instance

class EnableLocationActivity : KtAndroidActivity() {
    companion object {
        fun createIntent(from: Context): Intent {
            return Intent(from, EnableLocationActivity::class.java)
        }
    }

    private val constraintLayout: ConstraintLayout by lazyFindView(R.id.main)

    private lateinit var contentView: EnableLocationContentView

    private val isFirstDonorLaunchUseCase: IsFirstDonorLaunchUseCase by instance()
    private val setFirstDonorLaunchUseCase: SetFirstDonorLaunchUseCase by instance()
    private val setCanShowLocationPrimerUseCase: SetCanShowLocationPrimerUseCase by instance()
    /**
     * The permission service is built with this activity as its argument.
     */
    private val locationPermissionService: LocationPermissionService by instance<AppCompatActivity, LocationPermissionService>(arg = this)
    private val shouldShowPrimerExperimentUseCase: ShouldShowPrimerExperimentUseCase by instance()

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        // Works on a copy of the incoming configuration and caps font scale at 1.3. For example,
        // 1.5 becomes 1.3 and 1.2 stays 1.2.
        val configuration = Configuration(context?.resources?.configuration)
        if (configuration.fontScale > 1.3f) configuration.fontScale = 1.3f
        applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enable_location)

        // Back cancels and finishes. The returned behavior consumes the press and removes this
        // resolver.
        addBackPressResolver {
            setResult(RESULT_CANCELED)
            finish()
            BackPressBehavior(consume = true, remove = true)
        }

        // Registered here, before the enable-button listener below can call requestPermission.
        locationPermissionService.register()

        // If the feature check is true, variant B is shown; otherwise variant A.
        contentView = if (shouldShowPrimerExperimentUseCase.isFeatureEnabled()) {
            EnableLocationTestBContentView(this)
        } else {
            EnableLocationTestAContentView(this)
        }
        // -1 is MATCH_PARENT, so the content view fills the layout in both directions.
        constraintLayout.addView(contentView, ConstraintLayout.LayoutParams(-1, -1))

        // EnableLocationTapped is logged only when updateCounter is true. The other two events are
        // always logged, then the request's result goes to onPermissionResult.
        contentView.enableLocationButtonListener = { updateCounter ->
            if (updateCounter) postAnalyticsEvent(AnalyticsEvent.EnableLocationTapped)
            postAnalyticsEvent(AnalyticsEvent.PermissionPromptShown)
            postAnalyticsEvent(AnalyticsEvent.PrimerCompleted)
            locationPermissionService.requestPermission(onRequestResult = ::onPermissionResult)
        }

        contentView.setIntroSlidesSlideListener {
            postAnalyticsEvent(AnalyticsEvent.IntroSlidesSlideSwiped)
        }

        // The flag is cleared as soon as it is read, so later creations take the else branch.
        val isFirstLaunch = isFirstDonorLaunchUseCase.isFlagSet()
        if (isFirstLaunch) {
            setFirstDonorLaunchUseCase.setFlag(false)
            contentView.setDismissButtonText(R.string.first_launch_dismiss_button)
            contentView.dismissButtonListener = {
                postAnalyticsEvent(AnalyticsEvent.DismissAfterSlides)
                setResult(RESULT_CANCELED)
                finish()
            }
        } else {
            contentView.setDismissButtonText(R.string.generic_dismiss_button)
            // Unlike the first-launch dismiss, this one also calls setShowLocationPrompt(false)
            // before cancelling.
            contentView.dismissButtonListener = {
                postAnalyticsEvent(AnalyticsEvent.DismissWithoutPermission)
                setCanShowLocationPrimerUseCase.setShowLocationPrompt(false)
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Repeats the check from onCreate. The logged arm matches the shown view only if the check
        // returns the same value both times.
        val armName = if (shouldShowPrimerExperimentUseCase.isFeatureEnabled()) {
            AnalyticsEvent.ExperimentArm.VARIATION
        } else {
            AnalyticsEvent.ExperimentArm.CONTROL
        }
        postAnalyticsEvent(AnalyticsEvent.PrimerExperimentExposed(armName))
    }

    /**
     * Any state other than GRANTED counts as denied, logs PermissionDenied and cancels.
     */
    private fun onPermissionResult(state: PermissionState, permissionType: LocationPermissionType) {
        if (state == PermissionState.GRANTED) {
            postAnalyticsEvent(AnalyticsEvent.PermissionGranted(permissionType))
            setResult(RESULT_OK)
            finish()
        } else {
            postAnalyticsEvent(AnalyticsEvent.PermissionDenied)
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
