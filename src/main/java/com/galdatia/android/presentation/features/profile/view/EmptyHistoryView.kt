/*
 * Shows a message for an empty history with a count formatted into it, plus a duplicate-account
 * call-to-action whose link forwards taps to a callback the owner assigns. The layout is inflated
 * in init before any lazily found child is touched, because the link lookup in that same init
 * block needs the inflated views to exist.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.extensions.inflate2 as inflateLayout
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.ui.fadeIn
import app.ui.findViewLazily

class EmptyHistoryView(context: Context, attrs: AttributeSet) : FrameLayout(
    context, attrs
) {
    private val message: TextView by findViewLazily(ViewIds.emptyHistoryMessage)
    private val duplicateAccountCta: View by findViewLazily(ViewIds.emptyHistoryDuplicateAccountCta)
    private val duplicateAccountCtaLink: TextView by findViewLazily(ViewIds.emptyHistoryDuplicateAccountCtaLink)

    /**
     * The listener reads this on each tap, so it may be set or replaced after construction; while
     * null, taps are ignored.
     */
    var onDuplicateAccountCtaClick: (() -> Unit)? = null

    init {
        inflateLayout(LayoutIds.emptyHistoryView)
        duplicateAccountCtaLink.setOnClickListener {
            onDuplicateAccountCtaClick?.invoke()
        }
    }

    fun showMessageCount(count: Int) {
        fadeIn()
        message.text =
            String.format(context.getString(StringIds.emptyHistoryMessageFormat), count)
    }

    fun hideDuplicateAccountCta() {
        duplicateAccountCta.visibility = View.GONE
    }

    fun showDuplicateAccountCta() {
        duplicateAccountCta.visibility = View.VISIBLE
    }
}
