/*
 * Copies a Compose SpanStyle onto an Android text paint and hands back whatever the paint cannot
 * hold. applyTextStyle sets size, typeface, locales, font features, scale and skew, colour, brush,
 * shadow, decoration, draw style and letter spacing, in an order where later steps read values
 * that earlier ones wrote. It then calls extractSpanStyle to gather letter spacing, background and
 * baseline shift into a leftover style. setTextMotion separately maps a TextMotion onto paint
 * flags and hinting.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")
package ui.text.platform

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

fun AndroidTextPaint.applyTextStyle(
    spanStyle: SpanStyle,
    resolveTypeface: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
    density: Density,
    useLetterSpacing: Boolean
): SpanStyle? {
    val fontSizeUnit = spanStyle.fontSize.type
    if (fontSizeUnit == TextUnitType.Sp) {
        // Sp sizes become absolute pixels through the density, while Em sizes scale the size the
        // paint already has: 16px at 1.5em gives 24px. Any other unit leaves the size unchanged.
        this.setTextSize(with(density) { spanStyle.fontSize.toPx() })
    } else if (fontSizeUnit == TextUnitType.Em) {
        this.setTextSize(this.getTextSize() * spanStyle.fontSize.value)
    }

    // Only family, style or weight trigger a typeface change, so a style that sets just
    // fontSynthesis keeps the current typeface.
    if (hasFontSpecifics(spanStyle)) {
        val fontFamily = spanStyle.fontFamily
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal
        val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
        this.setTypeface(
            resolveTypeface(
                fontFamily,
                fontWeight,
                fontStyle,
                fontSynthesis
            )
        )
    }

    val localeList = spanStyle.localeList
    // A locale list equal to the current default is skipped. Below API 24 the paint takes a single
    // locale, so only the first entry is used, or the current default if the list is empty.
    if (localeList != null && localeList != LocaleList.current) {
        if (Build.VERSION.SDK_INT >= 24) {
            this.setTextLocales(android.os.LocaleList(*localeList.map { it.platformLocale }.toTypedArray()))
        } else {
            this.setTextLocale(
                (if (localeList.isEmpty()) Locale.current else localeList.get(0)).platformLocale
            )
        }
    }

    val featureSettings = spanStyle.fontFeatureSettings
    if (featureSettings != null && featureSettings != "") {
        this.setFontFeatureSettings(featureSettings)
    }

    val transform = spanStyle.textGeometricTransform
    if (transform != null && transform != TextGeometricTransform.None) {
        // Scale multiplies and skew adds onto the paint's existing values, so nested styles
        // compound: scaleX 2 on a paint already at 0.5 gives 1.
        this.setTextScaleX(this.getTextScaleX() * transform.scaleX)
        this.setTextSkewX(this.getTextSkewX() + transform.skewX)
    }

    this.setColor(spanStyle.color)
    this.setBrush(spanStyle.brush, Size.Unspecified, spanStyle.alpha)
    this.setShadow(spanStyle.shadow)
    this.setTextDecoration(spanStyle.textDecoration)
    this.setDrawStyle(spanStyle.drawStyle)

    // Paint letter spacing is measured in ems, so sp spacing is divided by the rendered text size.
    // That is why size and scale must be set first: 2px over a 20px size at scaleX 1 gives 0.1. A
    // zero size leaves spacing unset.
    if (spanStyle.letterSpacing.type == TextUnitType.Sp && spanStyle.letterSpacing.value != 0.0f
    ) {
        val textSize = this.getTextSize() * this.getTextScaleX()
        val letterSpacingPx = with(density) { spanStyle.letterSpacing.toPx() }
        if (textSize != 0.0f) {
            this.setLetterSpacing(letterSpacingPx / textSize)
        }
    } else if (spanStyle.letterSpacing.type == TextUnitType.Em) {
        this.setLetterSpacing(spanStyle.letterSpacing.value)
    }

    return extractSpanStyle(
        spanStyle.letterSpacing,
        useLetterSpacing,
        spanStyle.background,
        spanStyle.baselineShift
    )
}

fun AndroidTextPaint.setTextMotion(textMotion: TextMotion?) {
    val motion = textMotion ?: TextMotion.Static
    // 128 is the subpixel text flag, 64 the linear text flag
    if (motion.subpixelTextPositioning) {
        this.setFlags(this.getFlags() or 128)
    } else {
        // -129 is the bitwise inverse of 128, so this clears only that flag.
        this.setFlags(this.getFlags() and -129)
    }
    val linearity = motion.linearity
    if (linearity == TextMotion.Linearity.Linear) {
        this.setFlags(this.getFlags() or 64)
        this.setHinting(0)
    } else if (linearity == TextMotion.Linearity.FontHinting) {
        this.getFlags()
        this.setHinting(1)
    } else if (linearity == TextMotion.Linearity.None) {
        this.getFlags()
        this.setHinting(0)
    } else {
        this.getFlags()
    }
}

/**
 * Swaps an exact zero for the smallest positive float and passes any other value through
 * unchanged.
 */
fun ensureNonZero(value: Float): Float = if (value == 0f) Float.MIN_VALUE else value

/**
 * Builds the leftover style: each field is carried over only when it has a real value, and the
 * function returns null when none of the three qualifies.
 */
private fun extractSpanStyle(
    letterSpacing: TextUnit,
    useLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?
): SpanStyle? {
    var needsEmAdjustment = false
    // Sp spacing is carried over only when useLetterSpacing is true and the value is non-zero; Em
    // spacing is never carried over.
    if (useLetterSpacing && letterSpacing.type == TextUnitType.Sp &&
        letterSpacing.value != 0f
    ) {
        needsEmAdjustment = true
    }
    var hasBackground = false
    if (background != Color.Unspecified && background != Color.Transparent) {
        hasBackground = true
    }

    var hasBaselineShift = false
    if (baselineShift != null && baselineShift != BaselineShift.None) {
        hasBaselineShift = true
    }

    return if (needsEmAdjustment || hasBackground || hasBaselineShift) {
        SpanStyle(
            letterSpacing = if (needsEmAdjustment) letterSpacing else TextUnit.Unspecified,
            baselineShift = if (hasBaselineShift) baselineShift else null,
            background = if (hasBackground) background else Color.Unspecified
        )
    } else {
        null
    }
}

fun hasFontSpecifics(spanStyle: SpanStyle): Boolean {
    return spanStyle.fontFamily != null ||
            spanStyle.fontStyle != null ||
            spanStyle.fontWeight != null
}
