/*
 * Inflates the history screen layout and exposes its duplicate-account call-to-action: the owner
 * toggles its visibility and assigns a callback that the link invokes on each tap. The callback is
 * read at tap time, so it can be set after construction, and taps do nothing while it is null.
 */
package com.galdatia.android.presentation.features.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.extensions.inflate2 as inflateLayout
import resources.LayoutIds
import resources.ViewIds
import app.ui.findViewLazily

class HistoryView(context: Context, attrs: AttributeSet) : FrameLayout(
    context, attrs
) {
    var onDuplicateAccountCtaLinkClick: (() -> Unit)? = null

    private val duplicateAccountCta: View by findViewLazily(ViewIds.historyDuplicateAccountCta)
    private val duplicateAccountCtaLink: TextView by findViewLazily(ViewIds.historyDuplicateAccountCtaLink)

    init {
        inflateLayout(LayoutIds.historyView)
        duplicateAccountCtaLink.setOnClickListener { onDuplicateAccountCtaLinkClick?.invoke() }
    }

    fun hideDuplicateAccountCta() {
        duplicateAccountCta.visibility = View.GONE
    }

    fun showDuplicateAccountCta() {
        duplicateAccountCta.visibility = View.VISIBLE
    }
}
