package com.galdatia.android.api.dto

import H9.c_2

import androidx.annotation.Keep

/**
 * Kept so code shrinking does not strip or rename it. Only doneeId and name are required. Every
 * other field defaults to null. Latitude and longitude are strings, so callers must parse them.
 * isUsingMemberId carries the prompt_member_id key.
 */
@Keep
data class OrganizationDto(
    @c_2("donee_id")
    val doneeId: String,
    @c_2("name")
    val name: String,
    @c_2("banner")
    val bannerUrl: String? = null,
    @c_2("logo")
    val logoUrl: String? = null,
    @c_2("address")
    val address: String? = null,
    @c_2("city")
    val city: String? = null,
    @c_2("state")
    val state: String? = null,
    @c_2("donee_description")
    val doneeDescription: String? = null,
    @c_2("is_payment_verified")
    val isPaymentVerified: Boolean? = null,
    @c_2("is_registered")
    val isRegistered: Boolean? = null,
    @c_2("is_verified")
    val isVerified: Boolean? = null,
    @c_2("is_tax_deductible")
    val isTaxDeductible: Boolean? = null,
    @c_2("official")
    val official: OfficialDto? = null,
    @c_2("phone")
    val phone: String? = null,
    @c_2("prompt_member_id")
    val isUsingMemberId: Boolean? = null,
    @c_2("share_url")
    val shareUrl: String? = null,
    @c_2("street_address")
    val streetAddress: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("zip")
    val zip: String? = null,
    @c_2("latitude")
    val latitude: String? = null,
    @c_2("longitude")
    val longitude: String? = null,
    @c_2("can_receive_donations")
    val canReceiveDonations: Boolean? = null,
)
