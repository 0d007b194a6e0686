/*
 * Holds the single optional cancel-button label of the new-reminder modal and passes it through a
 * Parcel as one nullable string.
 */
package com.galdatia.android.domain.data.home

import android.os.Parcel
import android.os.Parcelable

data class ModalNewReminderTranslations(
    val buttonSingleCancel: String?
) : Parcelable {
    class ModalNewReminderTranslationsParcelCreator : Parcelable.Creator<ModalNewReminderTranslations> {
        override fun createFromParcel(parcel: Parcel) =
            ModalNewReminderTranslations(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ModalNewReminderTranslations>(size)
    }

    companion object ModalNewReminderTranslationsFactory {
        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModalNewReminderTranslations> = ModalNewReminderTranslationsParcelCreator()

        fun create(buttonSingleCancel: String?) = ModalNewReminderTranslations(buttonSingleCancel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the string with no flag, since writeString already records null.
     * ModalNewReminder writes its own presence flag before calling this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buttonSingleCancel)
    }
}
