/*
 * Holds the translated title, heading, paragraphs, bold phrases and button labels for the tier
 * modal, and flattens them into a Parcel without presence flags. Nullable strings and lists are
 * written directly, and the creator reads all nine fields in the order that writeToParcel writes
 * them.
 */
package com.galdatia.android.domain.data.home

import android.os.Parcel
import android.os.Parcelable

data class ModalCogTierTranslations(
    val buttonPairConfirm: String,
    val buttonSingleCancel: String,
    val paragraph1: String?,
    val paragraph1Bold: List<String>?,
    val paragraph2: String?,
    val paragraph2Bold: List<String>?,
    val title: String,
    val buttonPairCancel: String,
    val heading: String?,
) : Parcelable {
    class ModalCogTierTranslationsParcelCreator : Parcelable.Creator<ModalCogTierTranslations> {
        /**
         * Required fields are asserted non-null on read. Each bold list comes back as an
         * ArrayList, or as null when a null list was written.
         */
        override fun createFromParcel(parcel: Parcel) = ModalCogTierTranslations(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ModalCogTierTranslations>(size)
    }

    companion object ModalCogTierTranslationsFactory {
        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModalCogTierTranslations> =
            ModalCogTierTranslationsParcelCreator()

        fun create(
            buttonPairConfirm: String,
            buttonSingleCancel: String,
            paragraph1: String?,
            paragraph1Bold: List<String>?,
            paragraph2: String?,
            paragraph2Bold: List<String>?,
            title: String,
            buttonPairCancel: String,
            heading: String?
        ): ModalCogTierTranslations {
            return ModalCogTierTranslations(
                buttonPairConfirm, buttonSingleCancel, paragraph1, paragraph1Bold, paragraph2,
                paragraph2Bold, title, buttonPairCancel, heading
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel, because Parcel fields carry no
     * names. For example, swapping title and buttonPairCancel here would silently swap them on
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buttonPairConfirm)
        dest.writeString(buttonSingleCancel)
        dest.writeString(paragraph1)
        dest.writeStringList(paragraph1Bold)
        dest.writeString(paragraph2)
        dest.writeStringList(paragraph2Bold)
        dest.writeString(title)
        dest.writeString(buttonPairCancel)
        dest.writeString(heading)
    }
}
