package cvvinfo

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import resources.LayoutIds
import resources.ViewIds

/**
 * The help dialog behind the card form's CVV info icon; its button closes it.
 */
class CvvInfoDialog(context: Context) : AppCompatDialog(context) {

    init {
        setContentView(LayoutIds.dialog_cvv_info)
        findViewById<View>(ViewIds.cvv_info_close)?.setOnClickListener { dismiss() }
    }
}
