/*
 * A text view that applies optional fitToLineWidth, textColor and textSize attributes, and can
 * append an inline image with optional click handlers. Appending trims the text and adds an
 * "<img>" placeholder if one is absent. It then covers the placeholder with an ImageSpan and adds
 * ClickableLinkSpans. A one-shot pre-draw check follows: if the image lands alone on the last
 * line, the text is broken at its first space and the image appended again without another check.
 * When fitToLineWidth is set, onMeasure narrows the view to its widest laid-out line.
 */
package com.galdatia.android.presentation.general.widgets.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galdatia.android.R
import kotlin.math.ceil
import kotlin.math.max

/**
 * Base text view that reads text colour and size from its attributes.
 * This class sizes drawables to their intrinsic size and allows to assign click listeners to
 * an appended drawable and/or the text.
 *
 */
open class BaseTextView(context: Context, attributeSet: AttributeSet)
    : AppCompatTextView(context, attributeSet){

    companion object {
        /**
         * Used by [addImageOnPreDraw] and [addDrawableOnPreDraw]: a last line of
         * DEFAULT_SIZE - 3 characters holds only the "<img>" placeholder.
         */
        private const val DEFAULT_SIZE = 8
    }

    /**
     * Set from the fitToLineWidth attribute; defaults to false.
     */
    private var fitToLineWidth = false


    init {
        applyStyledAttributes(attributeSet)
    }

    /**
     * Get the drawable by its resource id and resize it to its intrinsic size
     */
    private fun loadDrawable(
        @DrawableRes res: Int
    ): Drawable {
        // !! throws NullPointerException if getDrawable returns null for res.
        val drawable = ContextCompat.getDrawable(context, res)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * Gives the same bounds as loadDrawable, but changes the caller's drawable in place and
     * returns it.
     */
    private fun setDrawableBounds(drawable: Drawable): Drawable {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * Create a clickable span that runs [onClick]
     */
    private fun createClickSpan(onClick: (() -> Unit)?): ClickableLinkSpan {
        return ClickableLinkSpan(onClick)
    }

    private fun measureMaxLineWidth(layout: Layout): Double {
        var maxLineEdge = 0.0F
        // With zero lines the result is 0. Otherwise it is the widest line; for example, widths
        // 120.3 and 98.0 give 120.3, which onMeasure rounds up to 121.
        if(layout.lineCount - 1 >=0) {
            for(i in 0 until layout.lineCount) {
                maxLineEdge = max(layout.getLineWidth(i), maxLineEdge)
            }
        }
        return maxLineEdge.toDouble()
    }

    /**
     * Installs the last-line check used by addImageToEndOfTheString and re-appends the same
     * resource and click handlers.
     */
    private fun addImageOnPreDraw(res: Int, imageClick: (() -> Unit)?, textClick: (() -> Unit)?, tag: Int?){
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                try{
                    // With no layout yet, the listener stays registered and returns true, so the
                    // check retries on the next pre-draw while drawing goes on.
                    val layout = layout ?: return true
                    // Removed before the text changes, so the re-append below cannot trigger this
                    // check again.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    val text = text!!
                    val spaceIndex = text.indexOf(" ")
                    val lastLine = layout.lineCount -1
                    if(lastLine < 0) return true
                    val start = layout.getLineStart(lastLine)
                    val end = layout.getLineEnd(lastLine)
                    // Matches only when the last line has exactly five characters (the length of
                    // "<img>"), a placeholder exists, and there is a space to break at.
                    if(end - start ==
                        DEFAULT_SIZE - 3
                        && this@BaseTextView.text.toString().contains("<img>")
                        && spaceIndex > -1
                    ){
                        val beforeDollarSign = text.subSequence(0, spaceIndex).toString()
                        val afterDollarSign = text.subSequence(spaceIndex + 1, text.length).toString()
                        // For example, "Pay now<img>" with "<img>" alone on the last line becomes
                        // "Pay\nnow<img>". Assigning a String drops the earlier spans.
                        this@BaseTextView.text = "$beforeDollarSign\n$afterDollarSign"
                        // The placeholder is already present, so it is not appended again. The
                        // spans are rebuilt, and requestLayout re-measures.
                        addImageToEndOfTheString(res, imageClick, textClick, tag, false)
                    }
                } catch (e : Exception){
                    e.printStackTrace()
                }
                return true
            }

        })
    }

    /**
     * Makes the same check as addImageOnPreDraw but re-appends the same drawable instance.
     */
    private fun addDrawableOnPreDraw(drawable: Drawable, imageClick: (() -> Unit)?, textClick: (() -> Unit)?, tag: Int?){
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                try{
                    val layout = layout ?: return true
                    viewTreeObserver.removeOnPreDrawListener(this)
                    val text = text!!
                    val spaceIndex = text.indexOf(" ")
                    val lastLine = layout.lineCount -1
                    if(lastLine < 0) return true
                    val start = layout.getLineStart(lastLine)
                    val end = layout.getLineEnd(lastLine)
                    if(end - start ==
                        DEFAULT_SIZE - 3
                        && this@BaseTextView.text.toString().contains("<img>")
                        && spaceIndex > -1
                    ){
                        val beforeDollarSign = text.subSequence(0, spaceIndex).toString()
                        val afterDollarSign = text.subSequence(spaceIndex + 1, text.length).toString()
                        this@BaseTextView.text = "$beforeDollarSign\n$afterDollarSign"
                        addDrawableToEndOfTheString(drawable, imageClick, textClick, tag, false)
                    }
                } catch (e : Exception){
                    e.printStackTrace()
                }
                return true
            }

        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width becomes the widest line rounded up; the height measured by super is kept.
        if (fitToLineWidth){
            val layout = layout
            setMeasuredDimension(ceil(measureMaxLineWidth(layout)).toInt(), measuredHeight)
        }
    }

    /**
     * Appends the image with the given resource id at the end of the text.
     *
     * @param awaitLayout If true, the next pre-draw also checks whether the
     * image sits alone on the last line and, if so, breaks the text at its
     * first space and appends the image again.
     *
     */
    fun addImageToEndOfTheString(@DrawableRes res: Int,
                                 imageClick: (() -> Unit)? = null,
                                 textClick: (() -> Unit)? = null,
                                 tag: Int? = null,
                                 awaitLayout: Boolean = true
    ) {
        // Registered before the new text is set, so the check sees the layout of that text.
        if(awaitLayout) {
            addImageOnPreDraw(res, imageClick, textClick, tag)
        }
        val trimmedText = this.text.trim()
        // Appended only if absent, so repeated calls keep a single placeholder.
        val text = if(!trimmedText.contains("<img>")) "$trimmedText<img>" else trimmedText
        val ssb = SpannableString(text)
        val image: Drawable = loadDrawable(res)
        val start = text.indexOf("<img>")
        // Five is the length of "<img>", so the spans cover exactly the placeholder.
        val end = start+5
        // ALIGN_BASELINE puts the bottom of the image on the text baseline.
        ssb.setSpan(ImageSpan(image, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if(imageClick != null) {
            ssb.setSpan(createClickSpan(imageClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(textClick != null){
            // The text click span starts at index 0 and ends, exclusively, at start - 1.
            ssb.setSpan(createClickSpan(textClick), 0, start-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(textClick != null || imageClick != null){
            // ClickableSpans only receive touches while LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
        }
        this.text = ssb
        if(!awaitLayout) {
            // Only the re-append path from the pre-draw check asks for a new layout explicitly.
            requestLayout()
        }
    }

    /**
     * Appends the given drawable, sized to its intrinsic size, at the end of the text.
     *
     * @param awaitLayout If true, the next pre-draw also checks whether the
     * drawable sits alone on the last line and, if so, breaks the text at its
     * first space and appends the drawable again.
     *
     */
    fun addDrawableToEndOfTheString(
        drawable: Drawable,
        imageClick: (() -> Unit)? = null,
        textClick: (() -> Unit)? = null,
        tag: Int? = null,
        awaitLayout: Boolean = true
    ) {
        if(awaitLayout) {
            addDrawableOnPreDraw(drawable, imageClick, textClick, tag)
        }
        val trimmedText = this.text.trim()
        val text = if(!trimmedText.contains("<img>")) "$trimmedText<img>" else trimmedText
        val ssb = SpannableString(text)
        // Bounds are set on the caller's drawable itself, so that instance is shared with the
        // pre-draw re-append.
        val image: Drawable = setDrawableBounds(drawable)
        val start = text.indexOf("<img>")
        val end = start+5
        ssb.setSpan(ImageSpan(image, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if(imageClick != null) {
            ssb.setSpan(createClickSpan(imageClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(textClick != null){
            ssb.setSpan(createClickSpan(textClick), 0, start-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(textClick != null || imageClick != null){
            movementMethod = LinkMovementMethod.getInstance()
        }
        this.text = ssb
        if(!awaitLayout) {
            requestLayout()
        }
    }

    /**
     * Called from BaseTextView's init, so overrides run during construction, before a subclass's
     * own initializers.
     */
    open fun applyStyledAttributes(
        attributeSet: AttributeSet
    ){
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BaseTextView, 0,
            0
        ).apply {
            try {
                // Each attribute is applied only when present, so values already set, such as a
                // subclass's text appearance, stay otherwise.
                if (hasValue(R.styleable.BaseTextView_fitToLineWidth)) {
                    fitToLineWidth = getBoolean(R.styleable.BaseTextView_fitToLineWidth, false)
                }
                if(hasValue(R.styleable.BaseTextView_textColor)){
                    setTextColor(getColor(R.styleable.BaseTextView_textColor, 0))
                }
                if(hasValue(R.styleable.BaseTextView_textSize)) {
                    // Read in pixels and applied with COMPLEX_UNIT_PX, so the size is not scaled a
                    // second time.
                    val fontSize = getDimensionPixelSize(R.styleable.BaseTextView_textSize, 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a getter throws.
                recycle()
            }
        }
    }

    /**
     * ClickableSpan that runs [onClick] and draws its text without underline.
     */
    class ClickableLinkSpan(private val onClick: (() -> Unit)?) : ClickableSpan() {

        /**
         * A null onClick makes clicks do nothing.
         */
        override fun onClick(widget: View) {
            onClick?.let { it() }
        }

        /**
         * super is not called, so the span keeps the text's own paint colour rather than the link
         * colour, and draws no underline.
         */
        override fun updateDrawState(drawState: TextPaint) {
            drawState.isUnderlineText = false
        }
    }
}
