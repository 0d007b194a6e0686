/*
 * Fragment helpers for reading Parcelable arguments on any API level, for setting the status bar
 * color through the host activity, and for an indefinite snackbar.
 */
package app.ui

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.R
import com.google.android.material.snackbar.Snackbar
import compat.ContextUtils

fun <T : Parcelable> Fragment.getParcelableArgument(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Returns null when the fragment has no arguments or the key is absent. API 33 and later
        // also check the value's type against clazz.
        arguments?.getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable(key)
    }
}

fun <T : Parcelable> Fragment.getParcelableArrayListArgument(
    key: String,
    clazz: Class<T>
): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelableArrayList(key, clazz)
    } else {
        // Before API 33, clazz is ignored and the element type is not checked.
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList(key)
    }
}

fun Fragment.setStatusBarColor(@ColorInt color: Int) {
    // Does nothing while the fragment is detached. Otherwise icon contrast follows
    // setStatusBarColor2.
    activity?.setStatusBarColor2(color)
}

fun Fragment.showSnackbar(
    parentView: View,
    message: String,
    dismissButtonText: String = getString(R.string.dismiss),
    action: (() -> Unit)? = null
) {
    // The snackbar stays until a tap on its body or button, and either tap dismisses it and runs
    // action.
    val snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_INDEFINITE)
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
    // requireContext() throws if the fragment isn't attached when this runs.
    snackbar.view.background = ContextUtils.getDrawable(requireContext(), R.drawable.bg_snackbar)
    snackbar.show()
}
