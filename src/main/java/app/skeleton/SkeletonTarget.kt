/*
 * Ties a skeleton callback to the view it covers, which may be null.
 */
package app.skeleton

import android.view.View

interface SkeletonTarget<T : View> : SkeletonCallback {
  val view: T?
}
