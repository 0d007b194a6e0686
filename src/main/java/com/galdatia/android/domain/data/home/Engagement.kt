/*
 * Holds the two optional home modals and flattens them into a Parcel. writeToParcel and the
 * creator must handle the same fields in the same order, with an int presence flag before each
 * one.
 */
package com.galdatia.android.domain.data.home

import android.os.Parcel
import android.os.Parcelable

data class Engagement(
    val modalCogTier: ModalCogTier?,
    val modalNewReminder: ModalNewReminder?,
) : Parcelable {
    class EngagementParcelCreator : Parcelable.Creator<Engagement> {
        /**
         * Reads one flag int per field, where 0 means absent, and then delegates to the nested
         * creator. The order matches writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel) = Engagement(
            if (parcel.readInt() == 0) null else ModalCogTier.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ModalNewReminder.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<Engagement>(size)
    }

    companion object EngagementFactory {
        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Engagement> = EngagementParcelCreator()

        fun create(modalCogTier: ModalCogTier?, modalNewReminder: ModalNewReminder?): Engagement {
            return Engagement(modalCogTier, modalNewReminder)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the modal's own fields, so the reader can tell
        // absence from data.
        if (modalCogTier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            modalCogTier.writeToParcel(dest, flags)
        }
        if (modalNewReminder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            modalNewReminder.writeToParcel(dest, flags)
        }
    }
}
