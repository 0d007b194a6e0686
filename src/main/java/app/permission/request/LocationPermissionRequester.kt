/*
 * Asks for fine and coarse location through the activity result API and maps the answer to a
 * PermissionState plus the precision granted. register() must run first because it creates the
 * launcher. requestPermission() then snapshots the current state and stores the callback.
 * handlePermissionResult() compares the answer with that snapshot to tell a first refusal from a
 * repeated one. A FlagStore flag keeps the permanently denied case between checks.
 */
package app.permission.request

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.api.FlagStore
import app.permission.service.LocationPermissionService
import com.galdatia.android.domain.data.permission.LocationPermissionType
import com.galdatia.android.domain.data.permission.PermissionState

class LocationPermissionRequester(
    // Required to register the activity result launcher in the onCreate() method
    private val activity: AppCompatActivity,
    private val appSettingsRepository: FlagStore,
) : LocationPermissionService {

    /**
     * Null until register() runs, and requestPermission() throws while it is still null.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var resultCallback: ((PermissionState, LocationPermissionType) -> Unit)? = null
    /**
     * State read just before the latest request; it is used to escalate DENIED_ONCE to
     * DENIED_PERMANENTLY when no rationale is offered any more.
     */
    private var currentState: PermissionState = PermissionState.DENIED

    override fun register() {
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            handlePermissionResult(it)
        }
    }

    /**
     * Either location grant counts as GRANTED. A rationale for either permission on API 23+ means
     * DENIED_ONCE. Otherwise the stored flag decides between permanent and plain denial.
     */
    override fun getPermissionState(): PermissionState {
        return when {
            ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                PermissionState.GRANTED
            }

            ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                PermissionState.GRANTED
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    activity.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) -> {
                PermissionState.DENIED_ONCE
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    activity.shouldShowRequestPermissionRationale(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) -> {
                PermissionState.DENIED_ONCE
            }

            // A stored flag marks the permission as permanently denied
            appSettingsRepository.isNotificationsEnabled() -> PermissionState.DENIED_PERMANENTLY

            else -> PermissionState.DENIED
        }
    }

    override fun requestPermission(onRequestResult: (PermissionState, LocationPermissionType) -> Unit) {
        if (permissionLauncher == null) {
            throw IllegalStateException("register() must be called in the activity onCreate method")
        }

        currentState = getPermissionState()
        resultCallback = onRequestResult

        permissionLauncher?.launch(
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        var permissionType: LocationPermissionType = LocationPermissionType.NONE

        val result = when {
            permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                permissionType = LocationPermissionType.FiNE
                PermissionState.GRANTED
            }

            permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                permissionType = LocationPermissionType.COARSE
                PermissionState.GRANTED
            }

            // After a refusal the rationale check still passes while the user can be asked again,
            // so the result stays DENIED_ONCE.
            getPermissionState() == PermissionState.DENIED_ONCE -> PermissionState.DENIED_ONCE

            else -> {
                // No rationale after a refusal means a second refusal if the snapshot was
                // DENIED_ONCE. For example, DENIED_ONCE before and no rationale now gives
                // DENIED_PERMANENTLY, while a plain DENIED snapshot stays DENIED.
                when (currentState) {
                    PermissionState.DENIED_ONCE -> PermissionState.DENIED_PERMANENTLY
                    PermissionState.DENIED_PERMANENTLY -> PermissionState.DENIED_PERMANENTLY
                    else -> PermissionState.DENIED
                }
            }
        }

        // Persists the outcome so a later getPermissionState() reports DENIED_PERMANENTLY without
        // asking; any other result sets the flag to false.
        appSettingsRepository.setNotificationsEnabled(enabled = result == PermissionState.DENIED_PERMANENTLY)

        resultCallback?.invoke(result, permissionType)
    }
}
