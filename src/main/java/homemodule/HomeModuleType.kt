package homemodule

/**
 * The modules of the home feed. The adapter uses the ordinal as the view type.
 */
enum class HomeModuleType {
    STATUS_BAR_PLACEHOLDER,
    HEADER,
    DONOR_RECOGNITION_PROGRAM,
    DYNAMIC_BANNERS,
    PLACE_OF_WORSHIP,
    SUGGESTED_PLACE_OF_WORSHIP,
    FAVORITES,
    RECENT_GIFTS,
    TRENDING_CAUSES,
    NEARBY_ORGS,
    ENABLE_LOCATION,
    UNKNOWN
}
