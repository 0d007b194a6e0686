/*
 * A card-style button that inflates widget_primary_button and fills its image, label, activated
 * text and link text from XML attributes. At run time it switches between two states. In the label
 * state the label is shown and the extra texts are hidden. In the activated state
 * showActivatedText hides the label and shows the activated text and an optional link. A press
 * scales the whole view down, and release scales it back up. The child views are found lazily, so
 * they resolve only after initFromAttributes has inflated the layout.
 */
package com.galdatia.android.presentation.general.widgets.button

import generated.R
import androidx.annotation.UiThread
import app.extensions.inflate2
import app.ui.applyEnabledFromAttrs
import app.ui.findViewLazily
import com.galdatia.android.presentation.general.view.ImageView
import logging.Logger
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class OutlinedPrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs) {

    /**
     * Each child is looked up on first access. init inflates the layout before any of them is
     * touched.
     */
    private val image: ImageView by findViewLazily(R.id.buttonImage)
    private val label: TextView by findViewLazily(R.id.buttonLabel)
    private val activatedText: TextView by findViewLazily(R.id.buttonActivatedText)
    private val optionalLink: TextView by findViewLazily(R.id.buttonOptionalLinkText)

    init {
        initFromAttributes(attrs)
    }

    fun initFromAttributes(attrs: AttributeSet) {
        inflate2(R.layout.widget_primary_button)
        isClickable = true
        // The int focusable setter exists only from API 26 (O). On older versions the focusable
        // state is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            focusable = View.FOCUSABLE
        // Both default style arguments are 0, so values come only from attrs and the theme. The
        // TypedArray must be recycled, which is why recycle sits in finally.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.OutlinedPrimaryButton,
                0, 0
        ).apply {
            try {
                // getResourceId returns the default 0 when the attribute is absent. In that case a
                // message is logged and the child keeps its layout value.
                getResourceId(R.styleable.OutlinedPrimaryButton_image_res, 0).let {
                    if (it == 0) Logger.logMessage("text_res_id not found in attribute set")
                    else image.setImageResource(it)
                }
                getResourceId(R.styleable.OutlinedPrimaryButton_label_text, 0).let {
                    if (it == 0) Logger.logMessage("text_res_id not found in attribute set")
                    else label.setText(it)
                }
                getResourceId(R.styleable.OutlinedPrimaryButton_activated_text, 0).let {
                    if (it == 0) Logger.logMessage("text_res_id not found in attribute set")
                    else activatedText.setText(it)
                }
                getResourceId(R.styleable.OutlinedPrimaryButton_link_text, 0).let {
                    if (it == 0) Logger.logMessage("text_res_id not found in attribute set")
                    else optionalLink.setText(it)
                }
            } finally {
                recycle()
            }
        }
        // This runs last, after the children are inflated and filled.
        applyEnabledFromAttrs(attrs)
    }

    /**
     * A null linkTextResId leaves optionalLink untouched, so a link shown earlier stays visible.
     * The image keeps its current visibility.
     */
    fun showActivatedText(buttonText: String, linkTextResId: Int? = null) {
        label.visibility = View.GONE
        activatedText.text = buttonText
        linkTextResId?.let {
            optionalLink.setText(it)
            optionalLink.visibility = View.VISIBLE
        }
        activatedText.visibility = View.VISIBLE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super still runs its click handling, but its result is ignored. DOWN, UP and CANCEL
        // return true, and any other action, such as MOVE, returns false.
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press shrinks the button to 95% over 200 ms, and UP or CANCEL restores full size.
                animate().setDuration(200).scaleX(0.95f).scaleY(0.95f).start()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animate().setDuration(200).scaleX(1f).scaleY(1f).start()
                return true
            }
        }
        return false
    }

    /**
     * This is the label's laid-out height, which is 0 before the first layout.
     */
    val labelTextHeight: Int
        get() = label.height

    @UiThread
    fun setActivatedTextHeight(value: Int) {
        // post queues the change to run after the current pass, when label.lineCount reflects the
        // laid-out text. The activated text is then capped to the same number of lines.
        post {
            activatedText.layoutParams = activatedText.layoutParams.apply {
                height = value
            }
            activatedText.maxLines = label.lineCount
        }
    }


    /**
     * Unlike setButtonText, this keeps the image's current visibility.
     */
    fun setAsInactive(textResId: Int) {
        label.setText(textResId)
        label.visibility = View.VISIBLE
        optionalLink.visibility = View.GONE
        activatedText.visibility = View.GONE
    }

    /**
     * The label state with a literal string and no image, for example "Retry" shown alone.
     */
    fun setButtonText(text: String) {
        label.text = text
        label.visibility = View.VISIBLE
        optionalLink.visibility = View.GONE
        activatedText.visibility = View.GONE
        image.visibility = View.GONE
    }
}
