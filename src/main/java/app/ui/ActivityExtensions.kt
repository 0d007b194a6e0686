/*
 * Helpers for an activity's window, fragments and messages. Edge-to-edge layout, system bar
 * visibility and status bar color all go through WindowCompat and the insets controller.
 * setStatusBarColor2 passes the color through calculateLuminance to pick dark or light status bar
 * icons. replaceFragment makes one fragment transaction, and showSnackbar shows a message that
 * stays until the user taps it.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.R
import com.google.android.material.snackbar.Snackbar
import compat.ContextUtils

fun Activity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // The content view must exist, since the !! throws otherwise. After this, each insets dispatch
    // runs applyBottomInset on that view.
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView.findViewById<View>(android.R.id.content)!!) { view, insets ->
        applyBottomInset(view, insets)
    }
}

private fun applyBottomInset(view: View, windowInsets: WindowInsetsCompat):  WindowInsetsCompat{
    val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    // The cast throws unless the content view's layout params are MarginLayoutParams. For example,
    // a 48px navigation bar becomes a 48px bottom margin.
    val params = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        bottomMargin = systemBars.bottom
    }
    view.layoutParams = params
    // Returning CONSUMED stops the insets from reaching child views, so they don't pad for the
    // bars a second time.
    return WindowInsetsCompat.CONSUMED
}

fun Activity.disableFitsSystemWindows() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

fun Activity.enableTransientSystemBars() {
    val controller = WindowInsetsControllerCompat(window, window.decorView).apply {
        setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
    }

    // The bars are hidden again on every insets dispatch, so a swipe shows them only for a moment.
    // Passing the insets on to onApplyWindowInsets keeps the view's default handling.
    window.decorView.setOnApplyWindowInsetsListener { view, insets ->
        controller.hide(WindowInsetsCompat.Type.systemBars())
        view.onApplyWindowInsets(insets)
    }
}

fun AppCompatActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    transactionTag: String? = null
) {
    supportFragmentManager.beginTransaction().apply {
        replace(containerId, fragment)
        // Only a tagged transaction goes on the back stack, so only then can Back pop it.
        if (transactionTag != null) {
            addToBackStack(transactionTag)
        }
        // commit() runs later, not right away, and it throws if the activity's state is already
        // saved.
        commit()
    }
}

fun Activity.setStatusBarColor2(@ColorInt color: Int) {
    window?.apply {
        statusBarColor = color
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    // The luminance score runs from 0 to 255, so 127 is about the midpoint. White scores 255 and
    // counts as light, while pure blue scores about 18 and counts as dark.
    val isLightColor = calculateLuminance(color) > 127

    // setAppearanceLightStatusBars(true) draws dark icons, which stand out on a light bar.
    if (isLightColor) {
        setLightStatusBarIcons()
    } else {
        setDarkStatusBarIcons()
    }
}

fun Activity.setLightStatusBarIcons() {
    val wic = WindowCompat.getInsetsController(window, window.decorView)
    wic.setAppearanceLightStatusBars(true)
}

fun Activity.setDarkStatusBarIcons() {
    val wic = WindowCompat.getInsetsController(window, window.decorView)
    wic.setAppearanceLightStatusBars(false)
}

fun AppCompatActivity.setStatusBarColorPrimary() {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Unlike setStatusBarColor2, this leaves the icon appearance as it is.
        statusBarColor = ContextCompat.getColor(this@setStatusBarColorPrimary, R.color.primary)
    }
}

fun Activity.setImmersiveMode() {
    // Content is fitted inside the system bars again, and then the bars are shown.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
}

fun AppCompatActivity.showSnackbar(
    parentView: View,
    message: String,
    dismissButtonText: String = getString(R.string.dismiss),
    action: (() -> Unit)? = null
) {
    // LENGTH_INDEFINITE keeps the snackbar up until a tap dismisses it. Tapping either the body or
    // the button dismisses it and runs action.
    val snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_INDEFINITE)
    val textView = snackbar.view
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)

    // This lets long messages wrap over several lines. The lookup can miss, so the call is
    // null-safe.
    textView?.isSingleLine = false
    snackbar.view.setOnClickListener {
        snackbar.dismiss()
        action?.invoke()
    }

    snackbar.setAction(dismissButtonText) { // Handle close button click here
        snackbar.dismiss()
        action?.invoke()
    }
    snackbar.view.background = ContextUtils.getDrawable(snackbar.context, R.drawable.bg_snackbar)
    snackbar.show()
}
