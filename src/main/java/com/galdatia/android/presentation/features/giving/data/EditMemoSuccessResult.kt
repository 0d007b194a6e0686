/*
 * Result of editing a memo, either new text or a deletion, with each case implementing Parcelable
 * by hand.
 */
package com.galdatia.android.presentation.features.giving.data

import android.os.Parcel
import android.os.Parcelable

sealed class EditMemoSuccessResult {
    data class Edited(val memo: String) : EditMemoSuccessResult(), Parcelable {
        /**
         * Reads the one string that writeToParcel wrote; the !! throws if that string is null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memo)
        }

        override fun describeContents(): Int = 0

        /**
         * A companion named CREATOR becomes the static CREATOR field that Parcelable unmarshalling
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<Edited> {
            override fun createFromParcel(parcel: Parcel): Edited = Edited(parcel)

            override fun newArray(size: Int): Array<Edited?> = arrayOfNulls(size)
        }
    }

    class Deleted() : EditMemoSuccessResult(), Parcelable {
        constructor(parcel: Parcel) : this()

        /**
         * Deleted has no state, so nothing is written and its parcel constructor reads nothing.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Deleted> {
            override fun createFromParcel(parcel: Parcel): Deleted = Deleted(parcel)

            override fun newArray(size: Int): Array<Deleted?> = arrayOfNulls(size)
        }
    }
}
