/*
 * All loading goes through loadUrlWithDrawable. It tries a non-blank URL first, then non-blank
 * initials text, then the fallback drawable. loadUrlWithResource only turns a resource id into
 * that drawable first. Drawing initials needs the view's width, so a request made before layout is
 * stored in the pending fields, and onLayout replays it once the width exceeds 1. A failed URL
 * load calls loadUrlWithDrawable again without a URL, which ends in initials or the fallback.
 */
package com.galdatia.android.presentation.general.widgets.image

import generated.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.ui.loadImage

/**
 * Avatar that loads an image from its URL. Without a URL, or when loading fails, it draws
 * the given text as initials, or else shows the fallback drawable.
 */
class AvatarImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * These hold a request that drawInitials deferred. pendingLayout marks that onLayout must
     * replay it.
     */
    private var pendingUrl: String? = null
    private var pendingDrawable: Drawable? = null
    private var pendingText: String? = null
    private var pendingLayout = false

    init {
        setBackgroundResource(R.drawable.bg_circular)
    }

    private fun drawInitials(text: String) {
        // Not laid out yet: draw again from onLayout
        if (width <= 1) {
            pendingLayout = true
            pendingUrl = pendingUrl
            pendingDrawable = pendingDrawable
            pendingText = text
            return
        }
        // The bitmap is square with the view's width on both sides, so the height is ignored. The
        // background circle is centered and fills that square.
        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bg = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.appBackground)
        }
        canvas.drawCircle( width/2f,  width/2f,  width/2f, bg)
        // The font size is a fixed fraction of the width, for example 50 px for a width of 160.
        val fontSize = width / 3.2f
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply{
            color = ContextCompat.getColor(context, R.color.white)
            textSize = fontSize
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.archivo)
        }
        // ascent is negative, so the baseline sits below the center. With width 160 and an ascent
        // of -46, the baseline is (160 + 46) / 2 = 103, which centers the glyphs vertically.
        canvas.drawText(text, width/2f, (width - textPaint.ascent()) / 2, textPaint)
        val roundDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        // The bitmap corners are rounded with the avatar_round_radius dimension.
        roundDrawable.cornerRadius = resources.getDimensionPixelSize(R.dimen.avatar_round_radius).toFloat()
        roundDrawable.setAntiAlias(true)
        setImageDrawable(roundDrawable)
    }

    /**
     * A resId of 0 means no fallback drawable.
     */
    fun loadUrlWithResource(
            imageUrlPath: String?,
            resId: Int = 0,
            text: String?,
            errorHandler: (Throwable) -> Unit = {}) {
        loadUrlWithDrawable(
                imageUrlPath,
                if (resId == 0) null else ContextCompat.getDrawable(context, resId),
                text,
                errorHandler
        )
    }

    fun loadUrlWithDrawable(
            imageUrlPath: String?,
            fallbackDrawable: Drawable? = null,
            text: String?,
            errorHandler: (Throwable) -> Unit = {}) {
        when {
            !imageUrlPath.isNullOrBlank() -> {
                loadImage(
                        url = imageUrlPath,
                        errorDrawable = fallbackDrawable,
                        circleCrop = true,
                ) { th ->
                    loadUrlWithDrawable(null, fallbackDrawable, text)
                    errorHandler.invoke(th)
                }
            }
            // If there is no URL, no text and no fallback, nothing changes and the previous image
            // stays.
            !text.isNullOrBlank() -> drawInitials(text)
            fallbackDrawable != null -> setImageDrawable(fallbackDrawable)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This runs on every layout but acts only while a request is pending.
        if (width <= 1 || !pendingLayout) return
        // The flag is cleared before the replay. With the width now above 1, drawInitials draws
        // instead of deferring again.
        pendingLayout = false
        loadUrlWithDrawable(pendingUrl, pendingDrawable, pendingText)
    }
}
