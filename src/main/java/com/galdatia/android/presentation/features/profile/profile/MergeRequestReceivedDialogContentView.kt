/*
 * Holds the merge-request result dialog's title, message, icon and button, and exposes setters
 * that the activity calls to fill them. The layout is inflated in init before the button is
 * touched, because the bound views are found by id inside that layout. Clicks reach onButtonClick
 * only when it is assigned.
 */
package com.galdatia.android.presentation.features.profile.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.extensions.lazyFindAndCastView as bindView
import com.galdatia.android.R
import com.galdatia.android.presentation.general.widgets.button.FilledButton
import app.extensions.inflate2 as inflateLayout

class MergeRequestReceivedDialogContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var onButtonClick: (() -> Unit)? = null

    private val button by bindView<FilledButton>(R.id.merge_request_received_button)
    private val titleView by bindView<TextView>(R.id.merge_request_received_title)
    private val messageView by bindView<TextView>(R.id.merge_request_received_message)
    private val icon by bindView<ImageView>(R.id.merge_request_received_icon)

    init {
        inflateLayout(R.layout.view_merge_request_received_dialog_content)
        button.setOnClickListener(::onButtonClicked)
    }

    private fun onButtonClicked(view: View) = onButtonClick?.invoke()

    /**
     * GONE also frees the icon's space in the layout, unlike INVISIBLE.
     */
    fun hideIcon() { icon.visibility = GONE }
    fun setButtonText(@StringRes res: Int) = button.setText(res)
    fun setMessage(message: String) { messageView.text = message }

    fun setTitle(title: String) { titleView.text = title }
}
