/*
 * Swaps views for Koleton placeholder views that carry shimmer attributes. Each to...Koleton
 * function follows the same steps. It builds a placeholder with the original's id, layout params
 * and translation, and removes the original from its parent. It then nests the original inside the
 * placeholder using FrameLayout params, adds the placeholder to the parent, and applies the
 * attributes. A KoletonHandler is kept in the view's tag and registered as a global layout
 * listener on first access. The other helpers cover visibility, parent lookup and size checks.
 */
package view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.shimmer.RecyclerViewShimmerAttributes
import app.shimmer.ShimmerAttributes
import app.shimmer.TextViewShimmerAttributes
import app.skeleton.KoletonHandler
import app.tags.ViewTagIds
import koleton.custom.RecyclerKoletonView
import koleton.custom.SimpleKoletonView
import koleton.custom.TextKoletonView

internal inline val ViewGroup.childViews: List<View>
    get() {
        // Returns a snapshot by index; later changes to the group do not show in it.
        return (0 until childCount).map { getChildAt(it) }
    }

internal inline fun View.resetTranslation() {
    translationX = 0f
    translationY = 0f
}

/**
 * Moves the offset onto this view and zeros it on other, so a nested original is not shifted
 * twice.
 */
internal fun View.copyTranslation(other: View) {
    translationX = other.translationX
    translationY = other.translationY
    other.resetTranslation()
}

fun RecyclerView.toRecyclerKoleton(attrs: RecyclerViewShimmerAttributes): RecyclerKoletonView {
    val parent = parent as? ViewGroup
    val recyclerKoleton = RecyclerKoletonView(context).apply {
        id = this@toRecyclerKoleton.id
        layoutParams = this@toRecyclerKoleton.layoutParams
        copyTranslation(this@toRecyclerKoleton)
    }

    // The original must leave its parent before the placeholder can adopt it, because a view has
    // only one parent.
    parent?.removeView(this)

    ViewCompat.setLayoutDirection(recyclerKoleton, ViewCompat.getLayoutDirection(this))
    // The original's own params are rewrapped as FrameLayout params so it fits inside the
    // placeholder.
    recyclerKoleton.addView(copyLayoutParams(this.layoutParams))
    // With no index given, the placeholder is appended after the parent's other children.
    parent?.addView(recyclerKoleton)
    recyclerKoleton.setAttributes(attrs)
    return recyclerKoleton
}

fun View.toSimpleKoleton(attrs: ShimmerAttributes): SimpleKoletonView {
    val parent = parent as? ViewGroup
    val simpleKoleton = SimpleKoletonView(context).apply {
        // Runs on the original view, so a FrameLayout being replaced gets a transparent
        // background.
        this@toSimpleKoleton.clearFrameBackground()
        id = this@toSimpleKoleton.id
        layoutParams = this@toSimpleKoleton.layoutParams
        copyTranslation(this@toSimpleKoleton)
    }

    parent?.removeView(this)

    ViewCompat.setLayoutDirection(simpleKoleton, ViewCompat.getLayoutDirection(this))
    simpleKoleton.addView(copyLayoutParams(this.layoutParams))
    parent?.addView(simpleKoleton)
    simpleKoleton.setAttributes(attrs)
    return simpleKoleton
}

fun TextView.toTextKoleton(attrs: TextViewShimmerAttributes): TextKoletonView {
    val parent = parent as? ViewGroup
    val textKoleton = TextKoletonView(context).apply {
        id = this@toTextKoleton.id
        layoutParams = this@toTextKoleton.layoutParams
        copyTranslation(this@toTextKoleton)
    }

    parent?.removeView(this)

    ViewCompat.setLayoutDirection(textKoleton, ViewCompat.getLayoutDirection(this))
    textKoleton.addView(copyLayoutParams(this.layoutParams))
    parent?.addView(textKoleton)
    textKoleton.setAttributes(attrs)
    return textKoleton
}

/** Returns the handler stored in the view's tag, creating and registering one if missing. */
internal val View.koletonHandler: KoletonHandler
    get() {
        val existedHandler = getTag(ViewTagIds.koletonHandler) as? KoletonHandler
        return if (existedHandler != null) {
            existedHandler
        } else {
            KoletonHandler().apply {
                // Once tagged, later reads return this same handler, so the listener is added once
                // per view.
                viewTreeObserver.addOnGlobalLayoutListener(this)
                setTag(ViewTagIds.koletonHandler, this)
            }
        }
    }

internal fun View.requireParent(): ViewParent {
    // Throws IllegalStateException when the view has no parent.
    return checkNotNull(parent) { "The view has not attach to any view" }
}

internal fun View.requireViewGroup(): ViewGroup {
    // Throws ClassCastException if the parent is not a ViewGroup.
    return requireParent() as ViewGroup
}

internal fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

internal val View.hasMeasuredSize
    /**
     * Reads layoutParams, so the view must have params. True for wrap_content in either dimension,
     * or when both measured sizes are positive.
     */
    inline get() = layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ||
            layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            (measuredWidth > 0 && measuredHeight > 0)

internal fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

internal fun <T : View> T.copyLayoutParams(copyParams: ViewGroup.LayoutParams): T {
    val copiedParams = FrameLayout.LayoutParams(copyParams)
    if (copiedParams.width.isZero) {
        // A zero size, such as 0dp in a ConstraintLayout, takes the view's laid-out size. For
        // example, a width of 300 gives 300. When that size is also 0 and the params come from a
        // ConstraintLayout, MATCH_PARENT is used instead.
        copiedParams.width = if (width.isZero && copyParams is ConstraintLayout.LayoutParams)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            width
    }

    if (copiedParams.height.isZero) {
        copiedParams.height = if (height.isZero && copyParams is ConstraintLayout.LayoutParams)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            height
    }

    layoutParams = copiedParams
    return this
}

internal inline fun View.removeLayoutListener(viewTreeObserver: ViewTreeObserver.OnGlobalLayoutListener) {
    this.viewTreeObserver.removeOnGlobalLayoutListener(viewTreeObserver)
}

internal inline fun View.clearFrameBackground() {
    if (this is FrameLayout) setBackgroundColor(Color.TRANSPARENT)
}

internal fun View.makeVisible() {
    visibility = View.VISIBLE
}
