package home

import homemodule.HomeModuleType

/**
 * Maps the names in the donor home's "ordering" list, which are the keys of its sections, to the
 * home modules.
 */
object HomeDrawableFactory {
    fun fromString(value: String?): HomeModuleType =
        when (value) {
            "home_header" -> HomeModuleType.HEADER
            "donor_recognition_program" -> HomeModuleType.DONOR_RECOGNITION_PROGRAM
            "dynamic_banners" -> HomeModuleType.DYNAMIC_BANNERS
            "my_place_of_worship" -> HomeModuleType.PLACE_OF_WORSHIP
            "suggested_place_of_worship" -> HomeModuleType.SUGGESTED_PLACE_OF_WORSHIP
            "favorite_donees" -> HomeModuleType.FAVORITES
            "recent_gifts" -> HomeModuleType.RECENT_GIFTS
            "trending_causes" -> HomeModuleType.TRENDING_CAUSES
            "nearby_orgs" -> HomeModuleType.NEARBY_ORGS
            else -> HomeModuleType.UNKNOWN
        }
}
