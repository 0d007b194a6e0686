/*
 * Converts between database row types and domain models. Entities whose payload is one stored
 * object just unwrap it, and the others are copied field by field. A few fields change form on the
 * way: enums are stored as an ordinal Long or a name String, and card expiry values move between
 * Int and Long. Each pair of mappers must stay symmetric, or data would change shape across a save
 * and reload.
 */
package app.cache.local

import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.DonationFrequency
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.Donor
import com.galdatia.android.domain.data.RecurringDonation
import com.galdatia.android.domain.data.donation.AbandonedDonation
import com.galdatia.android.domain.data.payment.CardBrand
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.domain.data.settings.AppSettings
import com.galdatia.android.domain.data.settings.DeveloperSettings
import com.galdatia.android.domain.data.settings.DonorSettings
import com.galdatia.android.domain.data.settings.SessionSettings

/**
 * Returns the Donation object held by the entity; the separate transactionId and date columns are
 * not used.
 */
fun DonationEntity.toDonation(): Donation = this.donation

fun DoneeEntity.toDonee(): Donee = this.donee

fun AppSettingsEntity.toAppSettings(): AppSettings = this.appSettings

fun DonorSettingsEntity.toDonorSettings(): DonorSettings = this.donorSettings

fun SessionSettingsEntity.toSessionSettings(): SessionSettings = this.sessionSettings

fun DeveloperSettingsEntity.toDeveloperSettings(): DeveloperSettings = this.developerSettings

/**
 * Copies each field unchanged; toRecurringDonationEntity below is its inverse.
 */
fun RecurringDonationEntity.toRecurringDonation() = RecurringDonation(
    id = this.id,
    profileId = this.profileId,
    doneeId = this.doneeId,
    doneeName = this.doneeName,
    envelopes = this.envelopes,
    frequencyCode = this.frequencyCode,
    startDate = this.startDate,
    nextRunDate = this.nextRunDate,
    lastRunDate = this.lastRunDate,
    walletId = this.walletId,
)

fun RecurringDonation.toRecurringDonationEntity() = RecurringDonationEntity(
    id = this.id,
    profileId = this.profileId,
    doneeId = this.doneeId,
    doneeName = this.doneeName,
    envelopes = this.envelopes,
    frequencyCode = this.frequencyCode,
    startDate = this.startDate,
    nextRunDate = this.nextRunDate,
    lastRunDate = this.lastRunDate,
    walletId = this.walletId,
)

/**
 * frequency holds an enum ordinal, so a stored 2 selects DonationFrequency.values()[2]. A value
 * outside the enum's range throws, and reordering the enum's constants would change what existing
 * rows decode to.
 */
fun AbandonedDonationEntity.toAbandonedDonation() = AbandonedDonation(
    donee = this.donee,
    contributions = this.contributions,
    memo = this.memo,
    frequency = DonationFrequency.values()[this.frequency.toInt()],
)

fun AnnualDonationSummaryEntity.toAnnualDonationSummary() = AnnualDonationSummary(
    year = this.year,
    count = this.count,
    total = this.total,
)

fun DonorEntity.toDonor() = Donor(
    id = this.id,
    name = this.name,
    initials = this.initials,
    email = this.email,
    phone = this.phone,
    streetAddress = this.streetAddress,
    city = this.city,
    state = this.state,
    zip = this.zip,
    imageUrl = this.imageUrl,
    phoneCountry = this.phoneCountry,
    addressCountry = this.addressCountry,
)

fun AnnualDonationSummary.toAnnualDonationSummaryEntity() = AnnualDonationSummaryEntity(
    year = this.year,
    count = this.count,
    total = this.total,
)

/**
 * Copies id and both flags out of the Donee into their own columns while also keeping the whole
 * Donee, so the flags appear twice in the row.
 */
fun Donee.toDoneeEntity() = DoneeEntity(
    id = this.id,
    isFavorite = this.isFavorite,
    isHome = this.isHome,
    donee = this,
)

/**
 * cardType must equal a CardBrand constant name, because valueOf throws IllegalArgumentException
 * otherwise. The expiry fields are narrowed from Long with toInt.
 */
fun PaymentInstrumentEntity.toPaymentInstrument() = PaymentInstrument(
    id = this.id,
    walletId = this.walletId,
    isPreferred = this.isPreferred,
    type = this.type,
    cardholderName = this.cardholderName,
    cardBrand = CardBrand.valueOf(this.cardType),
    maskedNumber = this.maskedNumber,
    last4 = this.last4,
    expirationMonth = this.expirationMonth.toInt(),
    expirationYear = this.expirationYear.toInt(),
    address1 = this.address1,
    address2 = this.address2,
    city = this.city,
    region = this.region,
    country = this.country,
    postalCode = this.postalCode,
    createdAt = this.createdAt,
    lastUsedAt = this.lastUsedAt,
)

/**
 * Stores the brand by name, matching the valueOf lookup above, and widens the Int expiry values to
 * Long.
 */
fun PaymentInstrument.toPaymentInstrumentEntity() = PaymentInstrumentEntity(
    id = this.id,
    cardholderName = this.cardholderName,
    walletId = this.walletId,
    cardType = this.cardBrand.name,
    maskedNumber = this.maskedNumber,
    isPreferred = this.isPreferred,
    expirationYear = this.expirationYear.toLong(),
    expirationMonth = this.expirationMonth.toLong(),
    createdAt = this.createdAt,
    type = this.type,
    last4 = this.last4,
    address1 = this.address1,
    address2 = this.address2,
    city = this.city,
    region = this.region,
    country = this.country,
    postalCode = this.postalCode,
    lastUsedAt = this.lastUsedAt,
)

fun Donor.toDonorEntity() = DonorEntity(
    id = this.id,
    name = this.name,
    email = this.email,
    phone = this.phone,
    streetAddress = this.streetAddress,
    city = this.city,
    state = this.state,
    zip = this.zip,
    imageUrl = this.imageUrl,
    phoneCountry = this.phoneCountry,
    addressCountry = this.addressCountry,
    initials = this.initials,
)

/**
 * id is fixed at 1L whatever the input, so every converted abandoned donation gets the same key.
 * frequency is saved as its ordinal, the reverse of the lookup above.
 */
fun AbandonedDonation.toAbandonedDonationEntity() = AbandonedDonationEntity(
    id = 1L,
    donee = this.donee,
    contributions = this.contributions,
    memo = this.memo,
    frequency = this.frequency.ordinal.toLong(),
)
