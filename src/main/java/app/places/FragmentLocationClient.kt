/*
 * Runs a location settings check for a fragment and suspends until that check finishes. The
 * caller's block runs after both listeners are attached, so a check that ends while the block is
 * running still resumes the coroutine. The outcome of the check is not returned: success and
 * failure both just resume with Unit.
 */
package app.places

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.service.LocationSettingsRequester
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import kotlin.coroutines.resume

class FragmentLocationClient(
    private val fragment: Fragment
) : LocationSettingsRequester {

    /**
     * Lazy because requireContext throws until the fragment is attached, so the first
     * awaitTaskResult call must come after attachment.
     */
    private val client: SettingsClient by lazy {
        LocationServices.getSettingsClient(fragment.requireContext())
    }

    /** The settings AndroidLocationService's one-off lookups need: balanced-power accuracy. */
    private val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 0L).build())
        .build()

    override suspend fun awaitTaskResult(block: () -> Unit) {
        suspendCancellableCoroutine<Unit> { cont ->
            val settingsTask = client.checkLocationSettings(settingsRequest)
            // Both listeners can fire for one failed task, and the isActive check in each keeps
            // the continuation from being resumed more than once.
            settingsTask.addOnFailureListener(ResumeOnFailure(cont))
            settingsTask.addOnCompleteListener(ResumeOnComplete(cont))
            // The block runs synchronously inside the suspend lambda, on the caller's thread,
            // before the coroutine actually suspends.
            block()
        }
    }

    private class ResumeOnFailure(
        private val continuation: CancellableContinuation<Unit>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }

    private class ResumeOnComplete<TResult>(
        private val continuation: CancellableContinuation<Unit>
    ) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {
            // Resumes when the task ends, cancelled or not, if the continuation is still active.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
