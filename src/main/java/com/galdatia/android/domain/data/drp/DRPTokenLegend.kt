/*
 * DRPTokenLegend holds a donor's legend screen data, including name, avatar, earned tier texts,
 * gradient colors and a list of DRPTierInfo entries, and it flattens all of it into an Android
 * Parcel. writeToParcel writes strings, then the gradient, then a count followed by each tier,
 * then the closing titles. The companion reads the same sequence back, delegating nested records
 * to their own creators.
 */
package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DRPTokenLegend(
  val donorName: String = "",
  val avatarUrl: String = "",
  val earnedTierImageUrl: String = "",
  val earnedTier: String = "",
  val earnedTierTitle: String = "",
  val earnedTierSubtitle: String = "",
  val legendTitle: String = "",
  val legendSubtitle: String = "",
  val gradientColors: DRPGradientColors = DRPGradientColors.empty,
  val tierInfoList: List<DRPTierInfo> = emptyList(),
  val trueImpactTitle: String = "",
  val trueImpactSubtitle: String = "",
): Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(donorName)
    dest.writeString(avatarUrl)
    dest.writeString(earnedTierImageUrl)
    dest.writeString(earnedTier)
    dest.writeString(earnedTierTitle)
    dest.writeString(earnedTierSubtitle)
    dest.writeString(legendTitle)
    dest.writeString(legendSubtitle)
    gradientColors.writeToParcel(dest, flags)
    // The size comes before the entries so the reader knows how many tier records to consume;
    // three tiers write 3 and then three full tier records.
    dest.writeInt(tierInfoList.size)

    for (tierInfo in tierInfoList) {
      tierInfo.writeToParcel(dest, flags)
    }

    dest.writeString(trueImpactTitle)
    dest.writeString(trueImpactSubtitle)
  }

  /**
   * Naming the companion CREATOR makes the companion itself the creator object that Parcelable
   * lookups expect.
   */
  companion object CREATOR : Parcelable.Creator<DRPTokenLegend> {
    override fun createFromParcel(source: Parcel): DRPTokenLegend {
      return DRPTokenLegend(
        donorName = source.readString()!!,
        avatarUrl = source.readString()!!,
        earnedTierImageUrl = source.readString()!!,
        earnedTier = source.readString()!!,
        earnedTierTitle = source.readString()!!,
        earnedTierSubtitle = source.readString()!!,
        legendTitle = source.readString()!!,
        legendSubtitle = source.readString()!!,
        gradientColors = DRPGradientColors.CREATOR.createFromParcel(source),
        tierInfoList = List(source.readInt()) { DRPTierInfo.CREATOR.createFromParcel(source) },
        trueImpactTitle = source.readString()!!,
        trueImpactSubtitle = source.readString()!!
      )
    }

    /**
     * This returns a typed array of nulls of the requested length for the platform to fill.
     */
    override fun newArray(size: Int): Array<DRPTokenLegend?> {
      return arrayOfNulls(size)
    }
  }
}
