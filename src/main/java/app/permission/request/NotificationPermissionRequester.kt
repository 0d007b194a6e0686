package app.permission.request

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.api.FlagStore
import app.permission.service.NotificationPermissionService
import com.galdatia.android.domain.data.permission.PermissionState

class NotificationPermissionRequester(
    private val activity: AppCompatActivity,
    private val appSettingsRepository: FlagStore
) : NotificationPermissionService {

    /**
     * Below API 23 there is no rationale check, so a missing permission is always DENIED.
     */
    private fun checkPermissionState(permission: String): PermissionState {
        return if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            PermissionState.GRANTED
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PermissionState.DENIED
        } else if (activity.shouldShowRequestPermissionRationale(permission)) {
            PermissionState.DENIED_ONCE
        } else {
            PermissionState.DENIED
        }
    }

    private fun requestSinglePermission(
        permission: String,
        onPermissionResult: (Boolean) -> Unit
    ) {
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            onPermissionResult(it)
        }

        launcher.launch(permission)
    }

    /**
     * Apply Android 13+ behaviour for requesting notification permissions
     * if SDK version is lower than 13, auto accept the permission.
     *
     * @param onPermissionResult callback with two boolean parameters:
     *  - isPermissionRequested: false if the permission is already granted or the request is treated as skipped.
     *  - isPermissionGranted: true if the permission is granted.
     */
    override fun requestPermission(onPermissionResult: (Boolean, Boolean) -> Unit) {
        // Before Android 13 there is no runtime grant for notifications, so the result is reported
        // as not requested but granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onPermissionResult(false, true)
            return
        }

        val permission = Manifest.permission.POST_NOTIFICATIONS
        // Captured before the dialog, because the rationale answer changes after the user
        // responds.
        val oldPermissionState = checkPermissionState(permission)

        // Already granted means no dialog, so the result is reported as not requested.
        if (oldPermissionState == PermissionState.GRANTED) {
            onPermissionResult(false, true)
        } else {
            requestSinglePermission(permission) {
                if (it) {
                    onPermissionResult(true, true)
                    appSettingsRepository.setLocationEnabled(false)
                } else if (oldPermissionState == PermissionState.DENIED &&
                	appSettingsRepository.isOnboardingShown()) {
                    // If onboarding is already shown and the permission is denied,
                    // the request is reported as not asked
                    onPermissionResult(false, false)
                } else if (oldPermissionState == PermissionState.DENIED_ONCE) {
                    onPermissionResult(true, false)

                    // Read again after the denial. No rationale following a DENIED_ONCE state
                    // means the system will not show the dialog again, and only then is the flag
                    // set.
                    val shouldShowRationale = activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.POST_NOTIFICATIONS
                    )

                    if (!shouldShowRationale)
                        appSettingsRepository.setLocationEnabled(true)
                } else {
                    onPermissionResult(true, false)
                }
            }
        }
    }
}
