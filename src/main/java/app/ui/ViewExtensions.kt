/*
 * View helpers for visibility, padding, string resources and lookups. They cover reading the
 * enabled state from XML, one-shot layout callbacks and an indefinite snackbar attached to the
 * view itself.
 */
package app.ui

import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import app.R
import app.extensions.dpToPx
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt

/**
 * Apply `enable` attribute from layout xml to android view.
 */
fun View.applyEnabledFromAttrs(attrs: AttributeSet) {
    context.theme.obtainStyledAttributes(attrs, R.styleable.ViewEnabled, 0, 0).use { typedArray ->
        var enabled = true
        // When the attribute is absent, the view stays enabled. The use block recycles the
        // TypedArray afterward.
        enabled = typedArray.getBoolean(R.styleable.ViewEnabled_enabled, enabled)
        isEnabled = enabled
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findViewLazily(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
   findViewById<T>(id) as T
}

fun View.getStringFromRes(@StringRes id: Int): String = context.getString(id)
fun View.getFormattedString(@StringRes id: Int, param: String): String =
    context.getString(id, param)

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.doOnNextLayout(callback: () -> Unit) {
    val viewTreeObserver = this.viewTreeObserver
    viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The observer captured at registration can die when the view gets a new one. In that
            // case the listener is removed from the current observer and the callback is skipped.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The listener is removed before the callback runs, so the callback fires at most
                // once.
                callback()
            } else {
                this@doOnNextLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

fun View.setVerticalPadding(padding: Int) {
    // The padding value is run through dpToPx and rounded to the nearest pixel. Top and bottom get
    // the same value, and left and right are kept.
    setPadding(
        paddingLeft,
        resources.displayMetrics.dpToPx(padding.toFloat()).roundToInt(),
        paddingRight,
        resources.displayMetrics.dpToPx(padding.toFloat()).roundToInt()
    )
}

fun View.showSnackbar(
    message: String,
    dismissButtonText: String,
    action: (() -> Unit)?
){
    // Unlike the other variants, this has no default arguments, and the snackbar attaches to this
    // view.
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    val textView = snackbar.view
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)

    textView?.isSingleLine = false
    snackbar.view.setOnClickListener {
        snackbar.dismiss()
        action?.invoke()
    }

    snackbar.setAction(dismissButtonText) { // Handle close button click here
        snackbar.dismiss()
        action?.invoke()
    }
    snackbar.view.background = ContextCompat.getDrawable(snackbar.context, R.drawable.bg_snackbar)
    snackbar.show()
}

fun View.setVisibleIf(visible: Boolean?) {
    // Both null and false hide the view with GONE, so it takes no layout space.
    this.visibility = if (visible == true) View.VISIBLE else View.GONE
}

fun View.setInvisibleIf(visible: Boolean?) {
    // Both null and false use INVISIBLE, so the view keeps its layout space.
    this.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}
