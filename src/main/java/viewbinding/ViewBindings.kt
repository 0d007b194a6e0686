/*
 * Gathers stateless binding helpers, marked @JvmStatic so they can be called as plain static
 * methods, that push values onto Android views. The helpers build rounded, tiered and gradient
 * backgrounds, move constraint guidelines, margins and bias, load images with placeholders chosen
 * by donee type, and add colored, bold or clickable spans to text. Two private builders are
 * shared: applyTierBackground shapes the tier bars, and applyBoldSpans colors and bolds
 * substrings. Every constraint helper returns quietly when the view's parent is not a
 * ConstraintLayout. Each background helper replaces the view's existing background.
 */
package viewbinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.format.formatCurrency
import app.format.formatElapsedTime
import app.format.formatLocalDate
import app.ui.highlightText
import app.ui.loadImage
import app.ui.setInvisibleIf
import app.ui.setVisibleIf
import app.ui.gone as toGone
import app.ui.visible
import app.ui2.cardBrandIconRes
import app.ui2.ClickableLinkSpan
import com.fullstory.FS
import com.galdatia.android.domain.data.PlaceLocationSuggestion
import com.galdatia.android.domain.data.payment.CardBrand
import com.galdatia.android.domain.data.type.DoneeType
import com.galdatia.android.presentation.general.utils.CustomTypefaceSpan
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import logging.Logger
import resources.ColorIds
import resources.DimenIds
import resources.DrawableIds
import resources.FontIds

object ViewBindings {

    /**
     * Builds a filled rectangle whose left corners are rounded only when isFirst and whose right
     * corners are rounded only when isLast. cornerRadii takes eight values, an x and a y radius
     * for each corner. For example, isFirst=true and isLast=false gives a bar rounded on the left
     * and square on the right.
     */
    private fun applyTierBackground(
        view: View,
        @ColorInt color: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        val cornerRadiusPx = view.resources.getDimensionPixelSize(DimenIds.cornerRadius).toFloat()

        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                if (isFirst) cornerRadiusPx else 0f, // top-left
                if (isFirst) cornerRadiusPx else 0f, // top-left
                if (isLast) cornerRadiusPx else 0f,  // top-right
                if (isLast) cornerRadiusPx else 0f,  // top-right
                if (isLast) cornerRadiusPx else 0f,  // bottom-right
                if (isLast) cornerRadiusPx else 0f,  // bottom-right
                if (isFirst) cornerRadiusPx else 0f, // bottom-left
                if (!isFirst) 0f else cornerRadiusPx // bottom-left
            )
            setColor(color)
        }

        view.background = drawable
    }


    /**
     * Sets the tier bar's fill fraction by comparing positions in a fixed order: base, silver,
     * gold, platinum, diamond. For example, currentTier "gold" (2) against drpProgressTier
     * "silver" (1) fills to 1.0. "silver" against "gold" gives 0.0001. Equal tiers use
     * currentProgress as given.
     */
    @JvmStatic
    fun setTierProgress(
        view: View,
        currentTier: String,
        drpProgressTier: String,
        currentProgress: Float,
        @ColorInt tierColor: Int
    ) {
        val tiers = listOf("base", "silver", "gold", "platinum", "diamond")

        // indexOf returns -1 for any name outside the list, so an unknown tier ranks below base.
        // When both names are unknown they compare as equal and take the else branch.
        val currentIndex = tiers.indexOf(currentTier)
        val progressIndex = tiers.indexOf(drpProgressTier)

        val fixedProgress: Float

        when {
            currentIndex > progressIndex -> {
                // User has already surpassed the drpProgressTier level so force to fill all the way
                applyTierBackground(view, tierColor, drpProgressTier == "base", false)
                fixedProgress = 1.0f
            }

            progressIndex > currentIndex -> {
                // User has NOT reached the drpProgressTier
                // Do not draw rectangle at all
                fixedProgress = 0.0001f // Start visually at zero width
            }

            else -> {
                // The bar holding the current tier rounds its right end, because that is where the
                // fill stops.
                applyTierBackground(view, tierColor, drpProgressTier == "base", true)
                fixedProgress = currentProgress
            }
        }

        // Apply progress through the parent's constraint set
        val constraintLayout = view.parent as? ConstraintLayout ?: return
        // setGuidelinePercent treats the view's own id as the guideline to move, so the bound
        // view's id must be one the cloned ConstraintSet knows.
        val guidelineId = view.id

        // Cloning first copies every existing constraint, so only the guide percent changes before
        // the set is handed back to the layout.
        ConstraintSet().apply {
            clone(constraintLayout)
            setGuidelinePercent(guidelineId, fixedProgress)
            constraintLayout.setConstraintSet(this)
        }
    }

    /**
     * The fallback drawable comes from the donee type: CHURCH gets the church banner, and any
     * other type, null included, gets the generic donee banner. bannerStatic picks the static
     * variant of either.
     */
    @JvmStatic
    fun loadDoneeBanner(view: ImageView, bannerImageUrl: String?, doneeType: DoneeType?, bannerStatic: Boolean) {
        view.loadImage(
            url = bannerImageUrl,
            errorResId = when (doneeType) {
                DoneeType.CHURCH -> if (bannerStatic) {
                    DrawableIds.churchBannerStatic
                } else {
                    DrawableIds.churchBanner
                }
                else -> if (bannerStatic) {
                    DrawableIds.doneeBannerStatic
                } else {
                    DrawableIds.doneeBanner
                }
            }
        )
    }

    /**
     * A null fullText leaves the view's current text in place. A blank highlight, or one not found
     * in fullText, shows plain text. For example, "Grace Church" with "Church" colors and bolds
     * characters 6 to 12.
     */
    @JvmStatic
    fun setHighlightedText(
        view: TextView,
        fullText: String?,
        highlightText: String?,
        @ColorInt boldColor: Int
    ) {
        if (fullText == null) return

        if (!highlightText.isNullOrBlank() && fullText.contains(highlightText)) {
            applyBoldSpans(view, fullText, listOf(highlightText), boldColor)
        } else {
            view.text = fullText
        }
    }

    /**
     * For each listed string, applies a color span and a bold typeface span over its first
     * occurrence. Missing strings are logged and skipped, and a null list leaves the text
     * unstyled. The font lookup is asserted non-null with !!, so a missing font resource throws.
     */
    private fun applyBoldSpans(
        view: TextView,
        dataStringToHighlight: String?,
        textListToHighlight: List<String>?,
        @ColorInt boldColor: Int
    ) {
        if (dataStringToHighlight == null) return

        val spannableString = SpannableString(dataStringToHighlight)

        if (textListToHighlight != null) {
            for (textToHighlight in textListToHighlight) {
                if (!dataStringToHighlight.contains(textToHighlight)) {
                    Logger.log("$dataStringToHighlight did not contain bold value $textToHighlight !")
                    continue
                }

                // Only the first match gets spans. The end is exclusive, e.g. "today" in "Give
                // today" spans 5 to 10.
                val start = dataStringToHighlight.indexOf(textToHighlight)
                val end = textToHighlight.length + start

                spannableString.setSpan(
                    ForegroundColorSpan(boldColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val typeface = ResourcesCompat.getFont(view.context, FontIds.boldFont)!!
                spannableString.setSpan(
                    CustomTypefaceSpan("", typeface),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        view.text = spannableString
    }

    /**
     * Rounds the top-right and bottom-right corners and keeps both left corners square.
     * cornerRadiusScale acts only as a switch: 0.5 uses the dimen radius, and 1.0 or more gives
     * square corners.
     */
    @JvmStatic
    fun setBottomRoundedBackground(
        view: View,
        @ColorInt color: Int,
        cornerRadiusScale: Float
    ) {
        val cornerRadius = if (cornerRadiusScale < 1f) {
            view.resources.getDimensionPixelSize(DimenIds.cornerRadius).toFloat()
        } else {
            0f
        }
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                0f, 0f,                          // top-left
                cornerRadius, cornerRadius,      // top-right
                cornerRadius, cornerRadius,      // bottom-right
                0f, 0f                           // bottom-left
            )
            setColor(color)
        }

        view.background = drawable
    }

    /**
     * Reads the text already on the view, so the text must be set before this runs. It then makes
     * the first occurrence of the resource string colored, underlined and clickable. When the
     * string is absent, the text is left unchanged.
     */
    @JvmStatic
    fun setClickableSpan(
        textView: TextView,
        @StringRes clickableTextId: Int,
        clickableListener: View.OnClickListener
    ) {
        val originalText = textView.text.toString()
        val clickableText = textView.resources.getString(clickableTextId)

        val spannableString = SpannableString(originalText)

        val start = originalText.indexOf(clickableText)
        val end = start + clickableText.length

        // end is computed before this check, but with -1 nothing uses it.
        if (start == -1) {
            // Text not fully found, do nothing.
            return
        }

        val highlightColor = ContextCompat.getColor(textView.context, ColorIds.linkColor)

        spannableString.setSpan(
            ForegroundColorSpan(highlightColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ClickableLinkSpan(
                underlined = true,
                clickableListener
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
        // Clickable spans receive taps only under LinkMovementMethod. An existing one is kept
        // rather than replaced.
        if (textView.movementMethod !is LinkMovementMethod) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The margin is truncated to an Int, e.g. 12.7 becomes 12, and is set on the START anchor
     * only.
     */
    @JvmStatic
    fun setConstraintMargin(view: View, marginDp: Float) {
        val parent = view.parent as? ConstraintLayout ?: return
        val id = view.id

        ConstraintSet().apply {
            clone(parent)
            setMargin(id, ConstraintSet.START, marginDp.toInt())
            applyTo(parent)
            parent.setConstraintSet(this)
        }
    }

    /** Bind method to modify constraint bias to view **/
    @JvmStatic
    fun setConstraintBias(view: View, bias: Float) {
        val parent = view.parent as? ConstraintLayout ?: return
        val id = view.id

        ConstraintSet().apply {
            clone(parent)
            setHorizontalBias(id, bias)
            parent.setConstraintSet(this)
        }
    }

    /**
     * A null brand clears the image. Otherwise the brand's icon resource is set through the FS
     * resource call.
     */
    @JvmStatic
    fun setCardBrandIcon(view: ImageView, brand: CardBrand?) {
        if (brand == null) {
            view.setImageDrawable(null)
        } else {
            FS.Resources_setImageResource(view, brand.cardBrandIconRes())
        }
    }

    @JvmStatic
    fun setAmountText(view: TextView, amount: Double) {
        view.text = formatCurrency(amount)
    }

    /**
     * Fixes the view's height to fit exactly `lines` rows by measuring placeholder text, then
     * restores the real text and ellipsize. For example, lines = 3 measures "|\n|\n|". Any value
     * of 1 or below measures a single row, because the loop then runs zero times.
     */
    @JvmStatic
    fun setFixedLineCount(view: TextView, lines: Int) {
        val currentText = view.text
        val currentEllipsize = view.ellipsize

        // Create a temporary text with `lines` lines
        val sb = StringBuilder("|")
        for (i in 0 until lines - 1) {
            sb.append("\n|")
        }
        view.text = sb.toString()

        // Force layout to measure the height
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Measuring with UNSPECIFIED specs gives the natural height of the placeholder rows, which
        // becomes a fixed pixel height even when the real text is shorter.
        view.height = view.measuredHeight

        // Restore original text
        view.text = currentText

        // Limit to the requested number of lines
        view.maxLines = lines

        // Restore original ellipsize
        view.ellipsize = currentEllipsize
    }

    /**
     * Sets correctly formatted duration text from a long value
     *
     * @param view view to apply formatted duration text to
     * @param duration text as long of current duration value
     * @param hhmmssDurationNullText text to set in view if passed in long is null
     */
    @JvmStatic
    fun setDurationText(
        view: TextView,
        duration: Long?,
        hhmmssDurationNullText: String
    ) {
        // A null duration shows the given fallback text instead.
        val durationText =
            duration?.formatElapsedTime() ?: hhmmssDurationNullText
        view.text = durationText
    }

    /**
     * loadDoneeBanner is passed on as circleCrop, so true crops the image to a circle. The
     * resource and drawable errors are both handed to the shared loader.
     */
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        @DrawableRes imageLoadErrorId: Int,
        imageLoadError: Drawable?,
        loadDoneeBanner: Boolean,
        blur: Boolean
    ) {
        view.loadImage(
            url = url,
            errorResId = imageLoadErrorId,
            errorDrawable = imageLoadError,
            circleCrop = loadDoneeBanner
        )
    }

    @JvmStatic
    fun setElapsedTime(view: TextView, timestamp: Long) {
        view.text = timestamp.formatLocalDate()
    }

    /**
     * In the dashboard, a null or blank logo URL hides the view with gone and loads nothing.
     * Everywhere else, a placeholder is picked: the awaiting logo takes priority over donee type,
     * and then church versus any other type, each with a background variant.
     */
    @JvmStatic
    fun loadDoneeLogo(
        view: ImageView,
        logoUrl: String?,
        doneeType: DoneeType?,
        isBackgroundImage: Boolean,
        isAwaiting: Boolean,
        inDashboard: Boolean
    ) {
        if (inDashboard && (logoUrl.isNullOrBlank())) {
            view.toGone()
            return
        }

        // The view is made visible again here, since an earlier bind of the same view may have
        // hidden it.
        view.visible()
        val placeHolderId = if (isAwaiting) {
            DrawableIds.awaitingLogo
        } else {
            when (doneeType) {
                DoneeType.CHURCH -> if (isBackgroundImage) {
                    DrawableIds.churchLogoBackground
                } else {
                    DrawableIds.churchLogo
                }
                else -> if (isBackgroundImage) {
                    DrawableIds.doneeLogoBackground
                } else {
                    DrawableIds.doneeLogo
                }
            }
        }

        view.loadImage(url = logoUrl, errorResId = placeHolderId)
    }

    /**
     * A custom suggestion shows its name wrapped in double quotes, with the name itself
     * highlighted. Any other suggestion highlights the user's original query inside the place
     * name, e.g. query "Ma" within "Main Street".
     */
    @JvmStatic
    fun setPlaceText(textView: TextView, placeSuggestion: PlaceLocationSuggestion) {
        val context = textView.context
        val textToSet = if (placeSuggestion.isCustom) {
            val customName = "\"${placeSuggestion.customName}\""
            customName.highlightText(context, placeSuggestion.customName)
        } else {
            val text = placeSuggestion.placeName
            text.highlightText(context, placeSuggestion.originalQuery)
        }
        textView.text = textToSet
    }

    /**
     * Uses the highlight color resource and otherwise follows the setHighlightedText rules.
     */
    @JvmStatic
    fun setHighlightedTextColored(textView: TextView, text: String?, query: String?) {
        val context = textView.context
        val boldColor = ContextCompat.getColor(context, ColorIds.highlightColor)

        setHighlightedText(
            view = textView,
            fullText = text,
            highlightText = query,
            boldColor = boldColor
        )
    }

    /**
     * Like setHighlightedTextColored, but for several substrings. A null data string leaves the
     * view's text unchanged.
     */
    @JvmStatic
    fun setBoldTextList(
        textView: TextView,
        dataStringToHighlight: String?,
        textList: List<String>?
    ) {

        val context = textView.context
        val boldColor = ContextCompat.getColor(context, ColorIds.highlightColor)

        applyBoldSpans(
            view = textView,
            dataStringToHighlight = dataStringToHighlight,
            textListToHighlight = textList,
            boldColor = boldColor)
    }

    /**
     * All four corners share the same dimen radius.
     */
    @JvmStatic
    fun setRoundedBackground(view: View, @ColorInt backgroundColor: Int) {
        val cornerRadiusPx = view.resources.getDimensionPixelSize(DimenIds.cornerRadius).toFloat()

        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                cornerRadiusPx, cornerRadiusPx, //top left
                cornerRadiusPx, cornerRadiusPx, //top right
                cornerRadiusPx, cornerRadiusPx, //bottom right
                cornerRadiusPx, cornerRadiusPx //bottom left
            )
            setColor(backgroundColor)
        }

        view.background = drawable
    }

    /**
     * A null value counts as not selected.
     */
    @JvmStatic
    fun setSelectedState(button: TextView, selected: Boolean?) {
        button.isSelected = selected == true
    }

    /**
     * The enabled value is passed to setProcessing, and null is treated as false.
     */
    @JvmStatic
    fun setButtonEnabled(button: BaseButton, enabled: Boolean?) {
        button.setProcessing(enabled ?: false)
    }

    /**
     * A null value leaves the current tint alone. Otherwise the one color is used for every state.
     */
    @JvmStatic
    fun setTintColor(button: ImageView, @ColorInt tintColorRes: Int?) {
        if (tintColorRes != null) {
            button.imageTintList =
                ColorStateList.valueOf(tintColorRes)
        }
    }

    /**
     * Builds a two-stop gradient from topColor at the top to bottomColor at the bottom.
     */
    @JvmStatic
    fun setGradientBackground(view: View, @ColorInt topColor: Int, @ColorInt bottomColor: Int) {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(topColor, bottomColor)
        )
        view.background = gradient
    }

    /**
     * Delegates to setVisibleIf, passing the nullable condition through unchanged.
     */
    @JvmStatic
    fun setVisibleIf(view: View, condition: Boolean?) {
        view.setVisibleIf(condition)
    }

    /**
     * Delegates to the invisible variant rather than the gone one.
     */
    @JvmStatic
    fun setHiddenIf(view: View, condition: Boolean?) {
        view.setInvisibleIf(condition)
    }
}
