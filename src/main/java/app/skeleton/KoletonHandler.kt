package app.skeleton

import android.view.ViewTreeObserver
import koleton.custom.KoletonView
import view.hasMeasuredSize

/**
 * Holds the skeleton of one view: shows it once it has a size to cover, hides it on request.
 */
class KoletonHandler : ViewTreeObserver.OnGlobalLayoutListener {
  private var skeleton: KoletonView? = null
  private var pending = false

  fun show(skeleton: KoletonView) {
    this.skeleton = skeleton
    pending = true
    onGlobalLayout()
  }

  override fun onGlobalLayout() {
    val current = skeleton ?: return
    if (pending && current.layoutParams != null && current.hasMeasuredSize) {
      pending = false
      current.showSkeleton()
    }
  }

  fun hide() {
    pending = false
    skeleton?.hideSkeleton()
  }
}
