package com.galdatia.android.api.dto.home

import androidx.annotation.Keep
import com.galdatia.android.api.dto.DynamicBannerDto
import com.galdatia.android.api.dto.MyPlaceOfWorshipDto
import com.galdatia.android.api.dto.NearbyOrgDto
import com.galdatia.android.api.dto.RecentGiftDto
import com.galdatia.android.api.dto.TrendingCauseDto
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.drp.DRPTierInfoDto
import com.galdatia.android.domain.data.DonorHome
import com.galdatia.android.domain.data.PlaceOfWorship
import com.google.gson.annotations.SerializedName
import home.HomeDrawableFactory

@Keep
data class DonorHomeDto(
    @SerializedName("suggested_place_of_worship") val suggestedPlaceOfWorship: List<String>? = null,
    @SerializedName("my_place_of_worship") val myPlaceOfWorship: MyPlaceOfWorshipDto? = null,
    @SerializedName("favorite_donees") val favoriteDonees: List<HomeFavoriteDoneeDto>? = null,
    @SerializedName("recent_gifts") val recentGifts: List<RecentGiftDto>? = null,
    @SerializedName("trending_causes") val trendingCauses: List<TrendingCauseDto>? = null,
    @SerializedName("nearby_orgs") val nearbyOrgs: List<NearbyOrgDto>? = null,
    @SerializedName("dynamic_banners") val dynamicBanners: List<DynamicBannerDto>? = null,
    @SerializedName("home_header") val homeHeader: HomeHeaderDto? = null,
    @SerializedName("donor_recognition_program") val homeDrp: HomeDRPDto? = null,
    @SerializedName("ordering") val ordering: List<String>? = null,
    @SerializedName("tier") val drpTierInfo: DRPTierInfoDto? = null
): ConvertibleToDomain<DonorHome> {
    /**
     * Arguments are positional, so they must follow DonorHome's constructor order, which differs
     * from the field order here: dynamicBanners comes after homeDrp. Only the presence of
     * suggestedPlaceOfWorship matters, so even an empty list yields PlaceOfWorship.suggested().
     */
    override fun toDomain(): DonorHome = DonorHome(
        if (suggestedPlaceOfWorship != null) PlaceOfWorship.suggested() else null,
        myPlaceOfWorship?.toDomain(),
        favoriteDonees?.map { it.toDomain() } ?: emptyList(),
        recentGifts?.map { it.toDomain() } ?: emptyList(),
        trendingCauses?.map { it.toDomain() } ?: emptyList(),
        nearbyOrgs?.map { it.toDomain() } ?: emptyList(),
        homeHeader?.toDomain(),
        homeDrp?.toDomain(),
        dynamicBanners?.map { it.toDomain() } ?: emptyList(),
        ordering?.map { HomeDrawableFactory.fromString(it) } ?: emptyList(),
        drpTierInfo?.toDomain(),
    )
}
