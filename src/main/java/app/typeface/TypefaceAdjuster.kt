/*
 * Derives a new Typeface when the requested weight or italic style differs from the current font;
 * it returns the input unchanged when the input is not a Typeface or no change is needed. The
 * flags and font descriptor decide what is needed, and the Android version decides how the new
 * face is built.
 */
package app.typeface

import android.graphics.Typeface
import android.os.Build
import com.fullstory.FS

object TypefaceAdjuster {

    fun adjustTypeface(
        requestFlags: Int,
        original: Any?,
        current: FontDescriptor,
        requested: FontWeight,
        requestedFlags: Int
    ): Any? {
        if (original !is Typeface) return original
        // Weight changes only when the flags allow it and the weight moves from below the
        // threshold to at or above it.
        val needsWeight = FontFlags.needsWeightAdjustment(requestFlags) &&
            current.weight != requested &&
            requested >= WeightRange.thresholdFor(FontWeight) &&
            current.weight < WeightRange.thresholdFor(FontWeight)
        val needsStyle = FontFlags.needsItalicAdjustment(requestFlags) &&
            !PlaceOfWorshipEntityAdapter.hasFlag(requestedFlags, current.styleFlags)
        if (!needsStyle && !needsWeight) return original
        // On Android P and later, weight and italic are set explicitly; each keeps the current
        // value unless that part needs adjusting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val weight = if (needsWeight) requested.value else current.weight.value
            val italic = if (needsStyle) {
                PlaceOfWorshipEntityAdapter.hasFlag(requestedFlags, PlaceOfWorshipEntityAdapter.flagBits.bit)
            } else {
                PlaceOfWorshipEntityAdapter.hasFlag(current.styleFlags, PlaceOfWorshipEntityAdapter.flagBits.bit)
            }
            TypefaceCompatApi.api.createTypeface(original, weight, italic)
        } else {
            // Before P, only style flags can be derived, so the weight and italic needs are folded
            // into one style value.
            val styleFlags = WeightRange.styleFlags(
                needsWeight,
                needsStyle && PlaceOfWorshipEntityAdapter.hasFlag(
                    requestedFlags,
                    PlaceOfWorshipEntityAdapter.flagBits.bit
                )
            )
            FS.typefaceCreateDerived(original, styleFlags)
        }
    }
}
