/*
 * Describes the new-reminder modal, whose id, show flag and translations may each be absent, and
 * flattens it into a Parcel that the creator reads back in the same order.
 */
package com.galdatia.android.domain.data.home

import android.os.Parcel
import android.os.Parcelable

data class ModalNewReminder(
    val modalId: String?,
    val showModal: Boolean?,
    val translations: ModalNewReminderTranslations?,
) : Parcelable {
    class ModalNewReminderParcelCreator : Parcelable.Creator<ModalNewReminder> {
        /**
         * showModal takes two ints, a presence flag and then the value, so null, false and true
         * become 0, then 1 0, then 1 1. translations has a presence flag before its nested fields,
         * while modalId relies on Parcel's own handling of null strings.
         */
        override fun createFromParcel(parcel: Parcel) = ModalNewReminder(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ModalNewReminderTranslations.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<ModalNewReminder>(size)
    }

    companion object ModalNewReminderFactory {
        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModalNewReminder> = ModalNewReminderParcelCreator()

        fun create(
            modalId: String?, showModal: Boolean?, translations: ModalNewReminderTranslations?
        ): ModalNewReminder {
            return ModalNewReminder(modalId, showModal, translations)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(modalId)
        if (showModal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showModal) 1 else 0)
        }
        if (translations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            translations.writeToParcel(dest, flags)
        }
    }
}
