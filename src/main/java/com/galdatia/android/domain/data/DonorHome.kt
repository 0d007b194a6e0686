/*
 * Holds everything the donor home screen reads in one parcelable value, and flattens it to and
 * from an Android Parcel by hand. writeToParcel emits the fields in declaration order, with each
 * nullable object behind a 0/1 presence int and each list behind a size int.
 * DonorHomeParcelCreator reads them back in the same order. The two sides share no state, so this
 * layout is their only contract, and adding, removing or reordering a field needs the same change
 * in both.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.drp.DRPTierInfo
import com.galdatia.android.domain.data.drp.HomeDRP
import homemodule.HomeModuleType

@Keep
data class DonorHome(
  val suggestedPlaceOfWorship: PlaceOfWorship? = null,
  val placeOfWorship: PlaceOfWorship? = null,
  val favoriteDonees: List<FavoriteDonee> = emptyList(),
  val recentGifts: List<RecentGift> = emptyList(),
  val trendingCauses: List<TrendingCause> = emptyList(),
  val nearbyOrgs: List<NearbyOrg> = emptyList(),
  val homeHeader: HomeHeader? = null,
  val homeDrp: HomeDRP? = null,
  val dynamicBanners: List<DynamicBanner> = emptyList(),
  val moduleListInOrder: List<HomeModuleType> = emptyList(),
  val tier: DRPTierInfo? = null
) : Parcelable {
  /**
   * True only when no place of worship is chosen and both the favorites and recent-gift lists are
   * empty; suggestedPlaceOfWorship and the other lists are ignored. For example, a single recent
   * gift with nothing else set yields false.
   */
  val isNewUser: Boolean
    get() = placeOfWorship == null &&
      favoriteDonees.isEmpty() && recentGifts.isEmpty()

  /**
   * Rebuilds a DonorHome from a parcel filled by writeToParcel; each read must mirror a write
   * exactly, since a skipped or extra read shifts every later field.
   */
  class DonorHomeParcelCreator : Parcelable.Creator<DonorHome> {
    override fun createFromParcel(source: Parcel): DonorHome {
      // Presence flag: 0 means null with no body written, and any other value means a
      // PlaceOfWorship follows.
      val favPlaceOfWorship = when (source.readInt()) {
        0 -> null
        else -> PlaceOfWorship.CREATOR.createFromParcel(source)
      }
      val placeOfWorship = when (source.readInt()) {
        0 -> null
        else -> PlaceOfWorship.CREATOR.createFromParcel(source)
      }
      // A size int precedes each list; a count of 0 skips the loop and gives an empty list, while
      // a negative count makes the ArrayList constructor throw.
      val favOrgsSize: Int = source.readInt()
      val favOrgs = ArrayList<FavoriteDonee>(favOrgsSize)
      for (index in 0 until favOrgsSize) {
        favOrgs.add(FavoriteDonee.CREATOR.createFromParcel(source))
      }
      val recentGiftListSize: Int = source.readInt()
      val recentGifts = ArrayList<RecentGift>(recentGiftListSize)
      for (index in 0 until recentGiftListSize) {
        recentGifts.add(RecentGift.CREATOR.createFromParcel(source))
      }
      val trendingCausesListSize: Int = source.readInt()
      val trendingCauses = ArrayList<TrendingCause>(trendingCausesListSize)
      for (index in 0 until trendingCausesListSize) {
        trendingCauses.add(TrendingCause.CREATOR.createFromParcel(source))
      }
      val nearbyOrgsListSize: Int = source.readInt()
      val nearbyOrgs = ArrayList<NearbyOrg>(nearbyOrgsListSize)
      for (index in 0 until nearbyOrgsListSize) {
        nearbyOrgs.add(NearbyOrg.CREATOR.createFromParcel(source))
      }
      val homeHeaderPresent: Int = source.readInt()
      val homeHeader = when (homeHeaderPresent) {
        0 -> null
        else -> HomeHeader.CREATOR.createFromParcel(source)
      }
      val homeDrpPresent: Int = source.readInt()
      val homeDrp = when (homeDrpPresent) {
        0 -> null
        else -> HomeDRP.CREATOR.createFromParcel(source)
      }
      val dynamicBannerListSize: Int = source.readInt()
      val dynamicBanners = ArrayList<DynamicBanner>(dynamicBannerListSize)
      for (index in 0 until dynamicBannerListSize) {
        dynamicBanners.add(DynamicBanner.CREATOR.createFromParcel(source))
      }
      // Module types travel as enum names; valueOf throws when a name matches no constant, and !!
      // throws on a null string.
      val sortedModuleListLength: Int = source.readInt()
      val sortedModuleList = ArrayList<HomeModuleType>(
        sortedModuleListLength
      )
      for (index in 0 until sortedModuleListLength) {
        sortedModuleList.add(HomeModuleType.valueOf(source.readString()!!))
      }
      val drpTierIsPresent: Int = source.readInt()
      val drpTier = when (drpTierIsPresent) {
        0 -> null
        else -> DRPTierInfo.CREATOR.createFromParcel(source)
      }
      // Arguments up to sortedModuleList are positional and must follow the constructor's
      // parameter order; tier is passed by name.
      return DonorHome(
        favPlaceOfWorship,
        placeOfWorship,
        favOrgs,
        recentGifts,
        trendingCauses,
        nearbyOrgs,
        homeHeader,
        homeDrp,
        dynamicBanners,
        sortedModuleList,
        tier = drpTier
      )
    }

    override fun newArray(size: Int): Array<DonorHome?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Writes in the order createFromParcel reads: two nullable places, four lists, header, DRP,
   * banners, module names, then tier.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    // A 1 tells the reader to parse the object that follows; a 0 marks null and writes nothing
    // else.
    when (suggestedPlaceOfWorship) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        suggestedPlaceOfWorship.writeToParcel(out, flags)
      }
    }
    when (placeOfWorship) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        placeOfWorship.writeToParcel(out, flags)
      }
    }
    out.writeInt(favoriteDonees.size)
    for (org in favoriteDonees) {
      org.writeToParcel(out, flags)
    }
    out.writeInt(recentGifts.size)
    for (gift in recentGifts) {
      gift.writeToParcel(out, flags)
    }
    out.writeInt(trendingCauses.size)
    for (trendingCause in trendingCauses) {
      trendingCause.writeToParcel(out, flags)
    }
    out.writeInt(nearbyOrgs.size)
    for (nearbyOrg in nearbyOrgs) {
      nearbyOrg.writeToParcel(out, flags)
    }
    when (homeHeader) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        homeHeader.writeToParcel(out, flags)
      }
    }
    when (homeDrp) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        homeDrp.writeToParcel(out, flags)
      }
    }
    out.writeInt(dynamicBanners.size)
    for (drpBanner in dynamicBanners) {
      drpBanner.writeToParcel(out, flags)
    }
    // Enum values are stored by name rather than ordinal, so the reader resolves them with
    // valueOf.
    out.writeInt(moduleListInOrder.size)
    for (order in moduleListInOrder) {
      out.writeString(order.name)
    }
    when (tier) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        tier.writeToParcel(out, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DonorHome> = DonorHomeParcelCreator()
  }
}
