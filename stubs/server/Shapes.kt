package stubs.server

import java.time.Instant

/**
 * The JSON shapes shared by several routes, named as the app's DTOs name their fields
 * (com/galdatia/android/api/dto). Where the app holds no DTO yet (CountryDto, CauseDto,
 * CauseDoneeDto) the names follow the neighbouring DTOs.
 */
internal fun Store.countryJson(iso2: String?): Map<String, Any?>? {
    val country = countries.firstOrNull { it.iso2.equals(iso2, ignoreCase = true) } ?: return null
    return mapOf(
        "iso_alpha2" to country.iso2, "name" to country.name, "phone_code" to country.phoneCode,
        "flag_image_url" to image("flags/${country.iso2.lowercase()}.png")
    )
}

internal fun Store.donorJson(donor: Donor) = mapOf(
    "donor" to mapOf(
        "id" to donor.id, "uuid" to donor.uuid, "email" to donor.email, "name" to donor.name,
        "initials" to donor.initials, "picture_url" to donor.pictureUrl,
        "phone" to donor.phoneNumber?.let { mapOf("number" to it, "country" to countryJson(donor.phoneCountry)) },
        "address" to mapOf(
            "street" to donor.street, "city" to donor.city, "state" to donor.state, "zip" to donor.zip,
            "country" to countryJson(donor.country)
        )
    )
)

internal fun Store.logo(donee: Donee) = image("donees/${donee.id}/logo.png")
internal fun Store.banner(donee: Donee) = image("donees/${donee.id}/banner.png")
internal fun Store.officialPicture(donee: Donee) = image("donees/${donee.id}/official.png")
/** The web link shared for a donee: a deep link the app opens. */
internal fun shareUrl(donee: Donee) = "https://donorapp.example/donee/${donee.id}"

/** DoneeDto: the organisation with its envelopes, memo templates and this donor's marks. */
internal fun Store.doneeJson(donee: Donee, donor: Donor?) = mapOf(
    "organization" to mapOf(
        "donee_id" to donee.id, "name" to donee.name, "type" to donee.type, "banner" to banner(donee), "logo" to logo(donee),
        "address" to donee.address, "street_address" to donee.street, "city" to donee.city, "state" to donee.state,
        "zip" to donee.zip, "phone" to donee.phone, "donee_description" to donee.description,
        "is_payment_verified" to donee.canReceiveDonations, "is_registered" to donee.registered,
        "is_verified" to donee.verified, "is_tax_deductible" to donee.taxDeductible,
        "official" to mapOf("name" to donee.official.name, "title" to donee.official.title, "picture" to officialPicture(donee)),
        "prompt_member_id" to donee.promptMemberId, "share_url" to shareUrl(donee),
        "latitude" to donee.latitude.toString(), "longitude" to donee.longitude.toString(),
        "can_receive_donations" to donee.canReceiveDonations
    ),
    "envelopes" to donee.envelopes.map { envelopeJson(it) },
    "memo_templates" to memoTemplates.map { (id, text) -> mapOf("memo_id" to id, "description" to text) },
    "offering_amounts" to offeringAmounts,
    "is_favorite" to (donor?.favorites?.contains(donee.id) ?: false),
    "is_home" to (donor?.homeDoneeId == donee.id)
)

/** EnvelopeDto, with its donee as CauseDoneeDto. */
internal fun Store.envelopeJson(envelope: Envelope): Map<String, Any?> {
    val donee = donee(envelope.doneeId)!!
    return mapOf(
        "id" to envelope.id, "envelope_id" to envelope.id, "name" to envelope.name, "description" to envelope.description,
        "cover_image" to image("envelopes/${envelope.id}/cover.png"), "profile_image" to image("envelopes/${envelope.id}/profile.png"),
        "priority" to envelope.priority,
        "donee" to mapOf(
            "id" to donee.id, "name" to donee.name, "image_url" to logo(donee), "is_registered" to donee.registered,
            "is_verified" to donee.verified, "type" to donee.type, "address" to donee.street,
            "location" to "${donee.city}, ${donee.state}", "can_receive_donations" to donee.canReceiveDonations
        )
    )
}

internal fun Store.trendingCauseJson(cause: Cause) = mapOf(
    "cause_uuid" to cause.uuid, "name" to cause.name, "image" to image("causes/${cause.uuid}/hero.png"),
    "spot" to image("causes/${cause.uuid}/spot.png"), "thumbnail" to image("causes/${cause.uuid}/thumbnail.png")
)

/** The app parses dates as yyyy-MM-dd'T'HH:mm:ss.nnnnnn'Z' in UTC, six fraction digits exactly. */
private val isoFormat = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(java.time.ZoneOffset.UTC)

internal fun iso(instant: Instant?) = instant?.let { isoFormat.format(it) }

/** GiftDto. */
internal fun Store.giftJson(gift: Gift) = mapOf(
    "uuid" to gift.uuid, "txn_id" to gift.transactionId, "receipt_number" to gift.receiptNumber,
    "recurring_id" to gift.recurringId, "amount" to gift.amount, "donee_id" to gift.doneeId,
    "donee_name" to donee(gift.doneeId)?.name, "approval_code" to gift.approvalCode, "iso_date" to iso(gift.date),
    "account_type" to gift.card.brand, "masked_pan" to gift.card.masked
)

/** PaymentInstrumentDto. */
internal fun cardJson(card: Card) = mapOf(
    "id" to card.id, "mono_wallet_id" to card.walletId, "preferred" to card.preferred, "type" to "payment-card",
    "cardholder_name" to card.holder, "card_brand" to card.brand, "masked_account_number" to card.masked,
    "last4" to card.last4, "expiry_month" to card.expiryMonth, "expiry_year" to card.expiryYear,
    "address1" to card.address1, "city" to card.city, "region" to card.region, "country" to card.country,
    "postal_code" to card.postalCode, "created_at" to iso(card.createdAt), "last_used_at" to iso(card.lastUsedAt)
)

/** DRPTierInfoDto. */
internal fun Store.tierJson(tier: Tier) = mapOf(
    "level" to tier.level, "name" to tier.name, "min_required_donation" to tier.minGifts,
    "badge_image_url" to image("tiers/${tier.level}/badge.png"), "token_image_url" to image("tiers/${tier.level}/token.png"),
    "background_image" to image("tiers/${tier.level}/background.png"),
    "colors" to mapOf(
        "heart" to tier.color, "text" to "1F1D2B", "border" to tier.color, "progress_bar" to tier.color,
        "background_gradient" to "FFFFFF", "background" to "FFFFFF"
    ),
    "translations" to mapOf(
        "title" to tier.name, "subtitle" to "${tier.minGifts} or more gifts in a year",
        "body" to "Give ${tier.minGifts} times in a calendar year to reach ${tier.name}."
    )
)

/** The tier a donor reached in a year, by the number of gifts given in it. */
internal fun Store.tierOf(donor: Donor, year: Int): Tier? {
    val count = donor.giftsIn(year).size
    return tiers.lastOrNull { count >= it.minGifts }
}

internal fun Store.nextTier(donor: Donor, year: Int): Tier? {
    val count = donor.giftsIn(year).size
    return tiers.firstOrNull { count < it.minGifts }
}
