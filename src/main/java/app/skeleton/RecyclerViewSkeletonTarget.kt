/*
 * Skeleton target for a RecyclerView given at construction. Applying a skeleton just shows it, and
 * the lifecycle callbacks do nothing.
 */
package app.skeleton

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import koleton.custom.KoletonView

open class RecyclerViewSkeletonTarget(
        override val view: RecyclerView
) : SkeletonTarget<RecyclerView>, DefaultLifecycleObserver {
  override fun applySkeleton(skeleton: KoletonView) {
    skeleton.showSkeleton()
  }

  /**
   * Starting or stopping the owner neither shows nor hides the skeleton.
   */
  override fun onStart(owner: LifecycleOwner) {
    // no-op
  }

  override fun onStop(owner: LifecycleOwner) {
    // no-op
  }
}
