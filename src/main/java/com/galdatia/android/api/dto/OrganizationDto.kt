/*
 * Describes one organization as Gson reads it from JSON, with each property bound to its JSON key
 * by @SerializedName rather than by its Kotlin name, so renaming a property keeps parsing intact
 * but editing an annotation string changes what is read. Only doneeId and name have no defaults;
 * every other field is nullable and defaults to null. For example, "prompt_member_id" fills
 * isUsingMemberId, and latitude and longitude stay strings.
 */
package com.galdatia.android.api.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class OrganizationDto(
    @SerializedName("donee_id")
    val doneeId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("banner")
    val bannerUrl: String? = null,
    @SerializedName("logo")
    val logoUrl: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("donee_description")
    val doneeDescription: String? = null,
    @SerializedName("is_payment_verified")
    val isPaymentVerified: Boolean? = null,
    @SerializedName("is_registered")
    val isRegistered: Boolean? = null,
    @SerializedName("is_verified")
    val isVerified: Boolean? = null,
    @SerializedName("is_tax_deductible")
    val isTaxDeductible: Boolean? = null,
    @SerializedName("official")
    val official: OfficialDto? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("prompt_member_id")
    val isUsingMemberId: Boolean? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null,
    @SerializedName("street_address")
    val streetAddress: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("zip")
    val zip: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("can_receive_donations")
    val canReceiveDonations: Boolean? = null,
)
