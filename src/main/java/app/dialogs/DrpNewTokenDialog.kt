/*
 * Shows a full-width dialog for a DRPNewToken, bound into the layout, with close, skip and
 * see-more actions. Skip and see-more run their callback before dismissing, while close only
 * dismisses. The token's tier drives the rest of the content. The tier label is hidden when its
 * heading color or heading is missing. Each paragraph either gets its bold phrases applied as
 * typeface spans or is hidden when absent.
 */
package app.dialogs

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat
import app.R
import app.databinding.DrpTokenCardBinding
import app.ui.setFullWidthLayout
import com.galdatia.android.domain.data.drp.DRPNewToken
import com.galdatia.android.presentation.general.utils.CustomTypefaceSpan

class DrpNewTokenDialog(
    context: Context,
    private val drpNewToken: DRPNewToken,
    private val onSeeMore: () -> Unit,
    private val onSkip: () -> Unit
) : AppCompatDialog(context, R.style.Theme_Material3_DayNight_Dialog) {
    private val binding = DrpTokenCardBinding.inflate(layoutInflater)

    init {
        setFullWidthLayout()
        setContentView(binding.root)
        bindViews()
        bindTier()
    }

    private fun bindViews() {
        binding.setToken(drpNewToken)
        binding.setOptionClickListener(::onCloseClick)
        binding.setGiveClickListener(::onSkipClick)
        binding.setNavClickListener(::onSeeMoreClick)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSkipClick(v: View) {
        onSkip()
        dismiss()
    }

    private fun onSeeMoreClick(v: View) {
        onSeeMore()
        dismiss()
    }

    // Sets the text with every highlighted phrase drawn in the bold font
    private fun applyHighlights(view: TextView, text: String, highlights: List<String>) {
        val span = SpannableString(text)
        // The font is loaded once per call and shared by every span, and the !! below throws if it
        // is null.
        val typeface = ResourcesCompat.getFont(view.context, R.font.inter_tight_bolditalic)
        for (highlight in highlights) {
            // Only the first occurrence is styled, and phrases that are not found are skipped. For
            // example, with text "Earn 5 points now" and highlight "5 points", start is 5 and the
            // span covers 5 up to 13.
            val start = text.indexOf(highlight)
            if (start < 0) continue
            span.setSpan(
                CustomTypefaceSpan("", typeface!!),
                start,
                start + highlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.setText(span)
    }

    private fun bindTier() {
        // Hides the tier label when the tier, its heading color or its heading text is null, or
        // when the heading is empty.
        if (drpNewToken.tier?.headingColor == null || drpNewToken.tier
                ?.translations?.heading.isNullOrEmpty()
        ) binding.tierLabel.setVisibility(
            View.GONE
        )

        drpNewToken.tier?.translations?.buttonPairConfirm?.let {
            binding.seeMoreLabel.text = it
        }

        // The text is set only when both the paragraph and its bold list exist.
        drpNewToken.tier?.translations?.paragraph1?.let { paragraph1 ->
            drpNewToken.tier?.translations?.paragraph1Bold?.let { paragraph1Bold ->
                applyHighlights(binding.titleText, paragraph1, paragraph1Bold)
            }
        }

        // A missing paragraph hides the view. A paragraph without a bold list leaves the view
        // visible with the layout's own text.
        if (drpNewToken.tier?.translations?.paragraph1 == null) binding.titleText.visibility =
            View.GONE

        drpNewToken.tier?.translations?.paragraph2?.let { paragraph2 ->
            drpNewToken.tier?.translations?.paragraph2Bold?.let { paragraph2Bold ->
                applyHighlights(binding.subtitleText, paragraph2, paragraph2Bold)
            }
        }

        if (drpNewToken.tier?.translations?.paragraph2 == null) binding.subtitleText.visibility =
            View.GONE
    }
}
