package app.skeleton

import koleton.custom.KoletonView

/**
 * Single hook through which a caller hands over a KoletonView to be shown.
 */
interface SkeletonCallback {
  fun applySkeleton(skeleton: KoletonView)
}
