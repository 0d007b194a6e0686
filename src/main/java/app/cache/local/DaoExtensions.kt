/*
 * Adds write helpers to the SQLDelight query interfaces that keep the local cache in step with
 * domain data. Most replace helpers empty their table, or for donations one year's date range, and
 * then write the new rows in the same transaction. If any insert throws, the transaction rolls
 * back and the old rows stay. Domain objects are turned into entities by their to...Entity calls,
 * and the entity helpers further down pass each entity's fields by name into the generated insert
 * or update call.
 */
package app.cache.local

import app.format.endOfYearMillis
import app.format.startOfYearMillis
import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.PlaceOfWorship
import com.galdatia.android.domain.data.RecurringDonation
import com.galdatia.android.domain.data.donation.AbandonedDonation
import com.galdatia.android.domain.data.payment.PaymentInstrument

fun AnnualDonationSummaryDao.replaceAnnualDonationSummaries(annualDonationSummaryList: List<AnnualDonationSummary>) {
  // Clearing and rewriting share one transaction, so an empty list leaves the table empty and a
  // failure part way keeps the previous summaries.
  transaction {
    clear()
    for (annualDonationSummary in annualDonationSummaryList) {
      // insertAnnualDonationSummary writes through the DAO's update call, not insert.
      insertAnnualDonationSummary(annualDonationSummary.toAnnualDonationSummaryEntity())
    }
  }
}

fun DoneeQueries.replaceDonees(donees: List<Donee>) {
  transaction {
    clear()
    // Rows are written in list order.
    donees.forEach { donee -> insertDoneeEntity(donee.toDoneeEntity()) }
  }
}

fun PaymentInstrumentDao.replacePaymentInstruments(paymentInstruments: List<PaymentInstrument>) {
  transaction {
    // This uses deleteAll rather than clear, but otherwise follows the same clear-then-insert
    // pattern.
    deleteAll()
    for (paymentInstrument in paymentInstruments) {
      insertPaymentInstrumentEntity(paymentInstrument.toPaymentInstrumentEntity())
    }
  }
}

fun PlaceOfWorshipDao.replacePlaceOfWorship(placeOfWorship: PlaceOfWorship?) {
  transaction {
    clear()
    // A null argument still clears the table, so no place of worship stays stored.
    if (placeOfWorship != null) {
      insert(placeOfWorship)
    }
  }
}

fun RecurringDonationDao.replaceRecurringDonations(recurringDonations: List<RecurringDonation>) {
  transaction {
    // The table is wiped before the list is written, so recurring donations missing from the list
    // are gone afterwards.
    deleteAll()
    for (recurringDonation in recurringDonations) {
      insertRecurringDonationEntity(recurringDonation.toRecurringDonationEntity())
    }
  }
}

/**
 * updateDate deletes the rows stored within the given year, then the year's donations are
 * inserted.
 */
fun DonationQueries.replaceDonations(
  year: Int,
  donations: List<Donation>,
) {
  transaction {
    // This runs before the inserts so that resent donations of that year don't sit beside their
    // old rows; donations of other years stay untouched.
    updateDate(
      startDate = startOfYearMillis(year),
      endDate = endOfYearMillis(year),
    )

    for (donation in donations) {
      // insertDonation opens its own transaction, which here runs nested inside the outer one.
      insertDonation(donation)
    }
  }
}

/**
 * executeAsOne expects exactly one row from count; zero stored instruments gives false.
 */
fun PaymentInstrumentDao.hasPaymentInstruments(): Boolean = count().executeAsOne() > 0L

/**
 * Unlike the list version, nothing is cleared first; the single entity goes straight to insert.
 */
fun AnnualDonationSummaryDao.replaceAnnualDonationSummary(annualDonationSummary: AnnualDonationSummaryEntity) {
  transaction {
    insert(
      year = annualDonationSummary.year,
      total = annualDonationSummary.total,
      count = annualDonationSummary.count,
    )
  }
}

/**
 * Passes the entity's five fields into the generated insert by name.
 */
fun AbandonedDonationDao.insertAbandonedDonationEntity(abandonedDonationEntity: AbandonedDonationEntity) = insert(
  id = abandonedDonationEntity.id,
  donee = abandonedDonationEntity.donee,
  contributions = abandonedDonationEntity.contributions,
  memo = abandonedDonationEntity.memo,
  frequency = abandonedDonationEntity.frequency,
)

/**
 * Maps the domain object with toAbandonedDonationEntity, then hands it to the entity helper above.
 */
fun AbandonedDonationDao.insertAbandonedDonation(abandonedDonation: AbandonedDonation) =
  insertAbandonedDonationEntity(abandonedDonation.toAbandonedDonationEntity())

/**
 * Forwards year, total and count to the DAO's update statement, not to insert.
 */
fun AnnualDonationSummaryDao.insertAnnualDonationSummary(annualDonationSummary: AnnualDonationSummaryEntity) =
  update(
    year = annualDonationSummary.year,
    total = annualDonationSummary.total,
    count = annualDonationSummary.count,
  )

fun DonationQueries.insertDonation(donation: Donation) {
  transaction {
    // The whole Donation is passed as one column value, next to its transactionId and date.
    insert(
      transactionId = donation.transactionId,
      date = donation.date,
      donation = donation,
    )
  }
}

/**
 * Copies the four entity fields into the generated insert under the same names.
 */
fun DoneeQueries.insertDoneeEntity(doneeEntity: DoneeEntity) =
  insert(
    id = doneeEntity.id,
    isFavorite = doneeEntity.isFavorite,
    isHome = doneeEntity.isHome,
    donee = doneeEntity.donee,
  )

fun DonorDao.replaceDonor(donor: DonorEntity) {
  transaction {
    // Clearing first inside the transaction leaves this donor as the only row.
    clear()
    insert(
      id = donor.id,
      name = donor.name,
      email = donor.email,
      phone = donor.phone,
      phoneCountry = donor.phoneCountry,
      streetAddress = donor.streetAddress,
      city = donor.city,
      state = donor.state,
      zip = donor.zip,
      addressCountry = donor.addressCountry,
      imageUrl = donor.imageUrl,
      initials = donor.initials,
    )
  }
}

/**
 * Maps all eighteen entity fields one-to-one onto insert; none is optional, so every column must
 * be supplied.
 */
fun PaymentInstrumentDao.insertPaymentInstrumentEntity(paymentInstrumentEntity: PaymentInstrumentEntity) =
  insert(
    id = paymentInstrumentEntity.id,
    cardholderName = paymentInstrumentEntity.cardholderName,
    walletId = paymentInstrumentEntity.walletId,
    cardType = paymentInstrumentEntity.cardType,
    maskedNumber = paymentInstrumentEntity.maskedNumber,
    isPreferred = paymentInstrumentEntity.isPreferred,
    expirationYear = paymentInstrumentEntity.expirationYear,
    expirationMonth = paymentInstrumentEntity.expirationMonth,
    createdAt = paymentInstrumentEntity.createdAt,
    type = paymentInstrumentEntity.type,
    last4 = paymentInstrumentEntity.last4,
    address1 = paymentInstrumentEntity.address1,
    address2 = paymentInstrumentEntity.address2,
    city = paymentInstrumentEntity.city,
    region = paymentInstrumentEntity.region,
    country = paymentInstrumentEntity.country,
    postalCode = paymentInstrumentEntity.postalCode,
    lastUsedAt = paymentInstrumentEntity.lastUsedAt,
  )

/**
 * Copies the ten entity fields into insert under the same names.
 */
fun RecurringDonationDao.insertRecurringDonationEntity(recurringDonationEntity: RecurringDonationEntity) =
  insert(
    id = recurringDonationEntity.id,
    profileId = recurringDonationEntity.profileId,
    doneeId = recurringDonationEntity.doneeId,
    doneeName = recurringDonationEntity.doneeName,
    envelopes = recurringDonationEntity.envelopes,
    frequencyCode = recurringDonationEntity.frequencyCode,
    startDate = recurringDonationEntity.startDate,
    nextRunDate = recurringDonationEntity.nextRunDate,
    lastRunDate = recurringDonationEntity.lastRunDate,
    walletId = recurringDonationEntity.walletId,
  )
