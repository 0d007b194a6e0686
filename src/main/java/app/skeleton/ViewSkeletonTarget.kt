/*
 * Skeleton target for any View. It shows the given skeleton and ignores lifecycle start and stop.
 */
package app.skeleton

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import koleton.custom.KoletonView

open class ViewSkeletonTarget : SkeletonTarget<View>, DefaultLifecycleObserver {
  private var targetView: View? = null

  override val view: View?
    get() = targetView

  /**
   * Shows the skeleton without reading view, so this works even while view is null.
   */
  override fun applySkeleton(skeleton: KoletonView) {
    skeleton.showSkeleton()
  }

  override fun onStart(owner: LifecycleOwner) {
    // no-op
  }

  override fun onStop(owner: LifecycleOwner) {
    // no-op
  }
}
