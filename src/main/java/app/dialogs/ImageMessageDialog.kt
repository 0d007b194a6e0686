/*
 * Shows a full-screen bottom sheet with an optional image and detail line, a message and a single
 * action button. Tapping the button runs the optional onAction and then dismisses. Every dismissal
 * detaches the button listener and then runs the optional onDismiss. An action tap therefore runs
 * onAction followed by onDismiss.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * detail and action are string resource ids and image is a drawable resource id, as they are
 * passed to setText and setImageResource.
 */
class ImageMessageDialog(
    context: Context,
    message: String,
    detail: Int?,
    action: Int,
    image: Int? = null,
    onAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) : BottomSheetDialog(context) {
    private val imageView: ImageView by findViewLazy(R.id.image_view)
    private val messageView: TextView by findViewLazy(R.id.message_text)
    private val detailView: TextView by findViewLazy(R.id.detail_label)
    private val actionButton: BaseButton by findViewLazy(R.id.action_button)

    init {
        setContentView(View.inflate(context, R.layout.wrong_ach_details, null))

        image?.let {
            imageView.setImageResource(it)
            imageView.visibility = View.VISIBLE
        }

        messageView.text = message
        actionButton.setText(action)

        // Without a detail id, the detail view keeps whatever visibility and text the layout gives
        // it.
        detail?.let {
            detailView.setText(it)
            detailView.visibility = View.VISIBLE
        }


        actionButton.setOnClickListener { onActionClick(onAction, it) }
        setOnDismissListener { onDismissListener(onDismiss, it) }
    }

    private fun onActionClick(onAction: (() -> Unit)?, v: View) {
        if (onAction != null) {
            onAction.invoke()
        }
        dismiss()
    }

    private fun onDismissListener(onDismiss: (() -> Unit)?, di: DialogInterface) {
        actionButton.setOnClickListener(null)
        onDismiss?.invoke()
    }

    override fun show() {
        super.show()
        window?.let {
            // Uses a drawable as the window background, rather than a color as the two confirm
            // dialogs do, and fills the screen.
            it.setBackgroundDrawable(ContextCompat.getDrawable(it.context, R.drawable.impression_toaster_border))
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }
}
