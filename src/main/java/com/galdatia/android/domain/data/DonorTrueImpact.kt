/*
 * Wraps an optional DonorTrueImpactData so it can travel in a Parcel, writing 0 for null, or 1
 * followed by the data's own fields.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DonorTrueImpact(val data: DonorTrueImpactData? = null): Parcelable {

  class DonorTrueImpactParcelCreator: Parcelable.Creator<DonorTrueImpact> {
    override fun createFromParcel(source: Parcel): DonorTrueImpact {
      // Any nonzero flag means the nested data follows and is read by its own creator.
      val existData = source.readInt()
      return DonorTrueImpact(
        when(existData) {
          0 -> null
          else -> DonorTrueImpactData.CREATOR.createFromParcel(source)
        }
      )
    }

    override fun newArray(size: Int): Array<DonorTrueImpact?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    /**
     * Exposed as a static field so Android can find the creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DonorTrueImpact> = DonorTrueImpactParcelCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    when(data) {
      null -> {
        out.writeInt(0)
      }
      else -> {
        out.writeInt(1)
        data.writeToParcel(out, flags)
      }
    }
  }
}
