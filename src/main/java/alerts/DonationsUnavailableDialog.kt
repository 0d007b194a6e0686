package alerts

import android.content.Context
import app.dialogs.MessageDialog
import com.galdatia.android.R

/**
 * Tells the donor that a registered donee cannot receive donations at the moment.
 */
class DonationsUnavailableDialog(context: Context) {
    private val dialog = MessageDialog(context, context.getString(R.string.donations_unavailable_message))

    fun show() = dialog.show()
}
