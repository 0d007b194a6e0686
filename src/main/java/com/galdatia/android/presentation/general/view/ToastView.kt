/*
 * A FrameLayout that inflates an action item binding and starts hidden, acting as an in-layout
 * message banner. show reveals it, with optional new text. showFor also posts a delayed hide, and
 * the binding's click listener hides it on a click.
 */
package com.galdatia.android.presentation.general.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.databinding.ActionItemBinding
import app.ui.bindToActivity
import app.ui.gone
import app.ui.getLayoutInflater
import app.ui.visible

class ToastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    var binding: ActionItemBinding

    init {
        binding = ActionItemBinding.inflate(getLayoutInflater(), this, true)
        initialize()

        // The view stays hidden until show or showFor is called.
        gone()
    }

    private fun initialize() {
        binding.bindToActivity(context)

        binding.clickListener = View.OnClickListener { gone() }
    }

    fun show(message: String? = null) {
        // A null message keeps the previous text.
        message?.run { setMessage(this) }

        visible()
    }

    fun showFor(message: String? = null, duration: Int = 5) {
        show(message)
        // The duration is in seconds: the default 5 gives 5000 ms. Earlier posted hides are not
        // cancelled, so showFor at 0 s and again at 3 s still hides the view at 5 s.
        postDelayed(
            {
                gone()
            }, duration * 1000L)
    }

    fun setMessage(message: String?) {
        binding.text = message
    }
}
