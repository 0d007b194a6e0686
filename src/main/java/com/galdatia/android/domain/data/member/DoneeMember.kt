/*
 * Carries a pair of ids as a Parcelable value; writeToParcel writes doneeId then memberId, and
 * DoneeMemberCreator reads them back in that same order.
 */
package com.galdatia.android.domain.data.member

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DoneeMember(
   val doneeId: String = "",
   val memberId: String = "",
): Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(doneeId)
      dest.writeString(memberId)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<DoneeMember> = DoneeMemberCreator()
   }

   class DoneeMemberCreator : Parcelable.Creator<DoneeMember> {
      override fun createFromParcel(source: Parcel): DoneeMember {
         // Reads in write order; the !! throws on a null string, which the writer never produces
         // since both fields are non-null.
         return DoneeMember(
            doneeId = source.readString()!!,
            memberId = source.readString()!!,
         )
      }

      override fun newArray(size: Int): Array<DoneeMember?> {
         return arrayOfNulls(size)
      }
   }
}
