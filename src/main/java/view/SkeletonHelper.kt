package view

import android.view.View

object SkeletonHelper {
    /**
     * Hides the loading animation on a view through the view's handler.
     * Use this function instead of KoletonView.hide().
     */
    @JvmStatic
    fun hideSkeleton(view: View) {
        // Reads the handler from the view's tag, creating and registering one if the view has none
        // yet.
        view.koletonHandler.hide()
    }
}
