/*
 * Models a donee profile as one of two concrete shapes behind a sealed base, so screens can read
 * the shared fields without knowing where the data came from. GaldatiaDonee is built from a domain
 * Donee by copying every field. YellowPagesOrganization is built from a search result: fields the
 * result lacks are set to null and every flag is set to false. Because the base is sealed, a when
 * over DoneeProfile can cover the two subclasses exhaustively.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.type.DoneeType
import com.galdatia.android.interactor.model.SearchResult

/**
 * Only the fields shared by both shapes are declared here, so officialTitle and isFavorite need a
 * cast or smart cast to the subclass before they can be read.
 */
sealed class DoneeProfile {
    /**
     * The two subclasses fill this from different sources (Donee.id versus the search result's
     * yellowPagesId), so ids should not be assumed to share one namespace.
     */
    abstract val id: String
    abstract val name: String
    /**
     * fromSearchResult always leaves this and bannerImageUrl null, so the UI must handle a profile
     * with no images.
     */
    abstract val logoImageUrl: String?
    abstract val bannerImageUrl: String?
    abstract val type: DoneeType
    abstract val officialImageUrl: String?
    abstract val officialName: String?
    abstract val phone: String?
    abstract val streetAddress: String?
    abstract val city: String?
    abstract val state: String?
    abstract val zip: String?
    abstract val latitude: String
    /**
     * Held as text; fromSearchResult fills both coordinates with toString() on the search result's
     * values.
     */
    abstract val longitude: String
    /**
     * fromSearchResult sets isRegistered, isHome and taxDeductible to false for every organization
     * it builds.
     */
    abstract val isRegistered: Boolean
    abstract val isHome: Boolean
    abstract val taxDeductible: Boolean
    /**
     * fromSearchResult always leaves this null.
     */
    abstract val doneeDescription: String?
    abstract val canReceiveDonations: Boolean

    /**
     * Adds officialTitle and isFavorite, which are not declared on the base class.
     */
    data class GaldatiaDonee(
        override val id: String,
        override val name: String,
        override val logoImageUrl: String?,
        override val bannerImageUrl: String?,
        override val type: DoneeType,
        override val officialImageUrl: String?,
        val officialTitle: String?,
        override val officialName: String?,
        override val phone: String?,
        override val streetAddress: String?,
        override val city: String?,
        override val state: String?,
        override val zip: String?,
        override val latitude: String,
        override val longitude: String,
        override val isRegistered: Boolean,
        override val isHome: Boolean,
        val isFavorite: Boolean,
        override val taxDeductible: Boolean,
        override val doneeDescription: String?,
        override val canReceiveDonations: Boolean
    ) : DoneeProfile() {
        companion object GaldatiaDoneeFactory {
            /**
             * Reached as GaldatiaDonee.fromDonee(donee) because the companion is named.
             */
            fun fromDonee(donee: Donee): GaldatiaDonee {
                // Copies each field one-to-one. The only renamed field is isTaxDeductible, which
                // becomes taxDeductible. A new field on Donee needs a matching line here.
                return GaldatiaDonee(
                    id = donee.id,
                    name = donee.name,
                    logoImageUrl = donee.logoImageUrl,
                    bannerImageUrl = donee.bannerImageUrl,
                    type = donee.type,
                    officialImageUrl = donee.officialImageUrl,
                    officialTitle = donee.officialTitle,
                    officialName = donee.officialName,
                    phone = donee.phone,
                    streetAddress = donee.streetAddress,
                    city = donee.city,
                    state = donee.state,
                    zip = donee.zip,
                    latitude = donee.latitude,
                    longitude = donee.longitude,
                    isRegistered = donee.isRegistered,
                    isHome = donee.isHome,
                    isFavorite = donee.isFavorite,
                    taxDeductible = donee.isTaxDeductible,
                    doneeDescription = donee.doneeDescription,
                    canReceiveDonations = donee.canReceiveDonations
                )
            }
        }
    }

    /**
     * Has the same fields as GaldatiaDonee. Both are data classes, so instances of the two types
     * never compare equal even when every value matches.
     */
    data class YellowPagesOrganization(
        override val id: String,
        override val name: String,
        override val logoImageUrl: String?,
        override val bannerImageUrl: String?,
        override val type: DoneeType,
        override val officialImageUrl: String?,
        val officialTitle: String?,
        override val officialName: String?,
        override val phone: String?,
        override val streetAddress: String?,
        override val city: String?,
        override val state: String?,
        override val zip: String?,
        override val latitude: String,
        override val longitude: String,
        override val isRegistered: Boolean,
        override val isHome: Boolean,
        val isFavorite: Boolean,
        override val taxDeductible: Boolean,
        override val doneeDescription: String?,
        override val canReceiveDonations: Boolean
    ) : DoneeProfile() {

        companion object YellowPagesFactory {
            /**
             * requireNotNull throws IllegalArgumentException when yellowPagesId is null, so only
             * pass search results that carry that id.
             */
            fun fromSearchResult(searchResult: SearchResult): YellowPagesOrganization {
                // canReceiveDonations is false here, so code that checks the base flag treats
                // every search-result organization as unable to receive donations.
                return YellowPagesOrganization(
                    id = requireNotNull(searchResult.yellowPagesId),
                    name = searchResult.name,
                    logoImageUrl = null,
                    bannerImageUrl = null,
                    type = searchResult.doneeType,
                    officialImageUrl = searchResult.officialImageUrl,
                    officialTitle = null,
                    officialName = searchResult.officialName,
                    phone = searchResult.phoneNumber,
                    streetAddress = searchResult.streetAddress,
                    city = searchResult.city,
                    state = searchResult.state,
                    zip = searchResult.zip,
                    latitude = searchResult.latitude.toString(),
                    longitude = searchResult.longitude.toString(),
                    isRegistered = false,
                    isHome = false,
                    isFavorite = false,
                    taxDeductible = false,
                    doneeDescription = null,
                    canReceiveDonations = false
                )
            }
        }
    }
}
