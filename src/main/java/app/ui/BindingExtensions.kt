package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/**
 * Sets the lifecycle owner of `this` binding to [context]
 * if it is an [AppCompatActivity].
 */
fun <T : ViewDataBinding> T.bindToActivity(context: Context) {
    (context as? AppCompatActivity)?.let { setLifecycleOwner(it) }
}
