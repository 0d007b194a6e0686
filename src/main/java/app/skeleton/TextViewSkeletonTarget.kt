/*
 * Skeleton target for a TextView. Applying a skeleton only calls showSkeleton, and the lifecycle
 * callbacks are empty.
 */
package app.skeleton

import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import koleton.custom.KoletonView

open class TextViewSkeletonTarget : SkeletonTarget<TextView>, DefaultLifecycleObserver {
  private var textView: TextView? = null

  override val view: TextView?
    get() = textView

  /**
   * Shows the skeleton without reading view, so this works even while view is null.
   */
  override fun applySkeleton(skeleton: KoletonView) {
    skeleton.showSkeleton()
  }

  override fun onStart(owner: LifecycleOwner) {
    //no-op
  }

  override fun onStop(owner: LifecycleOwner) {
    //no-op
  }
}
