package app.activityresult

import android.content.Intent

/**
 * This class represents the result from an activity.
 *
 * @param requestCode the request code
 * @param resultCode the result code from the activity
 * @param data an optional intent from the activity
 */
data class ActivityResult(
  val requestCode: Int,
  val resultCode: Int,
  val data: Intent?,
)
