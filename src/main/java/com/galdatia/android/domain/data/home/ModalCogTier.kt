/*
 * Describes a tier modal with a parsed heading color, translated texts, a banner and a button
 * layout, and flattens it into a Parcel. create turns a hex color string into a color int, and the
 * creator reads fields back in the same order that writeToParcel writes them.
 */
package com.galdatia.android.domain.data.home

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ModalCogTier(
    @ColorInt
    val headingColor: Int,
    val translations: ModalCogTierTranslations,
    val bannerUrl: String,
    val isSingleButton: Boolean,
    val modalId: String?,
) : Parcelable {
    class ModalCogTierParcelCreator : Parcelable.Creator<ModalCogTier> {
        override fun createFromParcel(parcel: Parcel): ModalCogTier {
            // bannerUrl is non-null, so the read asserts that a string was written. The boolean
            // travels as an int, where any nonzero value means true.
            return ModalCogTier(
                parcel.readInt(),
                ModalCogTierTranslations.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ModalCogTier?> {
            return arrayOfNulls(size)
        }
    }

    companion object ModalCogTierFactory {
        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModalCogTier> = ModalCogTierParcelCreator()

        fun create(
            headingColor: String?,
            translations: ModalCogTierTranslations,
            bannerUrl: String,
            singleButton: Boolean,
            modalId: String?,
        ): ModalCogTier {
            var parsedColor = Color.TRANSPARENT
            try {
                // Prefixes the hex text with #, so "FF0000" becomes red. A null or malformed value
                // makes parseColor throw, and the color stays TRANSPARENT.
                parsedColor = Color.parseColor("#$headingColor")
            } catch ( _: Exception) {
                // ignore
            }
            return ModalCogTier(parsedColor, translations, bannerUrl, singleButton, modalId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(headingColor)
        translations.writeToParcel(dest, flags)
        dest.writeString(bannerUrl)
        dest.writeInt(if (isSingleButton) 1 else 0)
        dest.writeString(modalId)
    }
}
