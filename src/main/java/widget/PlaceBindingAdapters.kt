package widget

import android.graphics.drawable.Drawable
import android.widget.TextView

object PlaceBindingAdapters {
    /**
     * Shows [text] with [icon] after it; the icon is shown only when [showIcon] is true.
     */
    @JvmStatic
    fun setTextWithIcon(view: TextView, text: String?, icon: Drawable?, showIcon: Boolean) {
        view.text = text
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (showIcon) icon else null, null)
    }
}
