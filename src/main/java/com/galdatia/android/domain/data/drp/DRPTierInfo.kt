/*
 * DRPTierInfo carries one donation tier's display data, where every field defaults to an empty
 * value and colors may be absent, and it writes itself to an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and TierInfoCreator reads them back in that same order. Nested
 * gradient and color objects are written and read through their own parcel methods. An empty level
 * is treated as the base tier, and one shared all-defaults instance backs empty and isEmpty.
 */
package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DRPTierInfo(
  val level: String = "",
  val name: String = "",
  val badgeUrl: String = "",
  val tokenUrl: String = "",
  val backgroundImageUrl: String = "",
  val donationsRequired: Int = 0,
  val gradientColors: DRPGradientColors = DRPGradientColors.empty,
  val newTierTitle: String = "",
  val newTierSubtitle: String = "",
  val newTierBody: String = "",
  val colors: DRPColors? = null,
  ): Parcelable {

  /**
   * This is computed once from badgeUrl when the object is built, and it is not a constructor
   * property, so equals and copy ignore it.
   */
  val hasBadgeUrl = badgeUrl.isNotEmpty()

  /**
   * This returns level unchanged when it is set, for example "2" gives "2"; an empty level gives
   * "base".
   */
  fun correctedTier() = if(level.isNotEmpty()){
    level
  } else {
    BASE_LEVEL
  }

  fun correctedTierIsBase() = correctedTier() == BASE_LEVEL

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(level)
    dest.writeString(name)
    dest.writeString(badgeUrl)
    dest.writeString(tokenUrl)
    dest.writeString(backgroundImageUrl)
    dest.writeInt(donationsRequired)
    gradientColors.writeToParcel(dest, flags)
    dest.writeString(newTierTitle)
    dest.writeString(newTierSubtitle)
    dest.writeString(newTierBody)

    // A 0/1 marker tells the reader whether colors follow
    if(colors == null){
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      colors.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DRPTierInfo> = TierInfoCreator()

    private const val BASE_LEVEL = "base"
    val empty: DRPTierInfo get() = EMPTY
    /**
     * isEmpty uses data-class equality, so any instance whose constructor values all equal the
     * defaults counts as empty, not only this object.
     */
    private val EMPTY = DRPTierInfo()
  }

  fun isEmpty(): Boolean {
    return this == EMPTY
  }

  class TierInfoCreator : Parcelable.Creator<DRPTierInfo> {
    override fun createFromParcel(source: Parcel): DRPTierInfo {
      // Each read must match writeToParcel's order and types exactly, or later fields pick up the
      // wrong bytes; the !! throws if a string reads back as null.
      return DRPTierInfo(
        level = source.readString()!!,
        name = source.readString()!!,
        badgeUrl = source.readString()!!,
        tokenUrl = source.readString()!!,
        backgroundImageUrl = source.readString()!!,
        donationsRequired = source.readInt(),
        gradientColors = DRPGradientColors.CREATOR
          .createFromParcel(source),
        newTierTitle = source.readString()!!,
        newTierSubtitle = source.readString()!!,
        newTierBody = source.readString()!!,
        colors = if(source.readInt() == 0) {
          null
        } else DRPColors.CREATOR.createFromParcel(source)
      )
    }

    override fun newArray(size: Int): Array<DRPTierInfo?> {
      return arrayOfNulls(size)
    }
  }
}
