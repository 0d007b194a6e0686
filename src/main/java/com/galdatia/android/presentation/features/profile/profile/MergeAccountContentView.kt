/*
 * Hosts the merge-account screen's views and turns their clicks into optional callbacks that the
 * owning activity assigns. Each click is forwarded only if its callback is set, so a click with no
 * callback assigned does nothing. The activity also pushes in the icon and message text that
 * describe which account types are involved.
 */
package com.galdatia.android.presentation.features.profile.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.extensions.lazyFindAndCastView as bindView
import com.galdatia.android.R
import com.galdatia.android.presentation.general.view.ImageView
import app.extensions.inflate2 as inflateLayout
import navigation.BackNavigable

class MergeAccountContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var onBackNavigationClick: (() -> Unit)? = null
    var onAskMeAgainButtonClick: (() -> Unit)? = null
    var onDontAskAgainButtonClick: (() -> Unit)? = null
    var onMergeRequestButtonClick: (() -> Unit)? = null

    private val backNavigationButton by bindView<BackNavigable>(R.id.merge_account_back_button)
    private val accountTypesMessage by bindView<TextView>(R.id.merge_account_types_message)
    private val accountTypesIcons by bindView<ImageView>(R.id.merge_account_types_icons)
    private val askMeAgainButton by bindView<View>(R.id.merge_account_ask_me_again_button)
    private val dontAskAgainButton by bindView<TextView>(R.id.merge_account_dont_ask_again_button)
    private val mergeRequestButton by bindView<View>(R.id.merge_account_merge_request_button)

    /**
     * The layout is inflated before any bound view is used, since those views are found by id
     * inside this layout.
     */
    init {
        inflateLayout(R.layout.view_merge_account_content)

        backNavigationButton.setOnBackClickListener {
            onBackNavigationClick?.invoke()
        }

        askMeAgainButton.setOnClickListener(::onAskMeAgainClicked)
        dontAskAgainButton.setOnClickListener(::onDontAskAgainClicked)
        mergeRequestButton.setOnClickListener(::onMergeRequestClicked)
    }

    /**
     * The View parameter makes these usable as click-listener method references; the view itself
     * is ignored.
     */
    private fun onAskMeAgainClicked(view: View) = onAskMeAgainButtonClick?.invoke()
    private fun onDontAskAgainClicked(view: View) = onDontAskAgainButtonClick?.invoke()
    private fun onMergeRequestClicked(view: View) = onMergeRequestButtonClick?.invoke()

    /**
     * Takes a drawable resource id that the activity chooses from the account sign-in types.
     */
    fun setAccountTypesIcon(@DrawableRes res: Int) = accountTypesIcons.setImageResource(res)
    fun setAccountTypesMessage(message: String) {
        accountTypesMessage.text = message
    }
}
