/*
 * Defines a closed set of navigation destinations as subclasses of one sealed parent, each passing
 * a fixed title string to it, so a when over NavigationItem can be exhaustive.
 */
package app.navigation.model

import com.galdatia.android.domain.data.Donee

sealed class NavigationItem(
    val title: String?,
    private val extra: Any? = null
) {

    class HomeItem : NavigationItem("Home")

    class InviteItem : NavigationItem("Invite")

    class TermsOfServiceItem : NavigationItem("TOS")

    class ContactSupportItem : NavigationItem("ContactSupport")

    class FacebookItem : NavigationItem("Facebook")

    class ProfileItem : NavigationItem("Profile")

    class FaqItem : NavigationItem("FAQ")

    class RateAppItem : NavigationItem("RateApp")

    object BackItem : NavigationItem("Back")

    class ProfileDetailItem : NavigationItem("ProfileDetail")

    class YourGivingItem : NavigationItem("YourGiving")

    /**
     * The only subtype that also stores a value in the parent's private extra field, here its
     * Donee.
     */
    class TrueImpactItem(val donee: Donee) : NavigationItem("TrueImpact", donee)

    class SearchItem : NavigationItem("Search")

    class TimedItem protected constructor() : NavigationItem(null) {
        val timestamp: Long = 0
    }


}
