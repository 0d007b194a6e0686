package app.activityresult

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/** Checks if the top activity on [task] matches the [context]. */
fun ActivityManager.AppTask.isTopActivity(context: Context): Boolean {
  return isTopActivityMatch(context)
}

/** Checks if the top activity on an [task] matches the [context]. */
private fun ActivityManager.AppTask.isTopActivityMatch(context: Context): Boolean {
  // Null for a non-Activity context, which then matches only a task whose topActivity is null.
  val topActivityName = (context as? Activity)?.javaClass?.name
  return taskInfo.topActivity?.className == topActivityName
}
