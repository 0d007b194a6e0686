/*
 * Ties the database's query objects and column adapters to one SQL driver, and defines how the
 * schema is built fresh or upgraded to version 21. The constructor takes the driver plus one
 * adapter per entity. Each query property is then built in declaration order with this instance
 * and the same driver, so all of them share the transaction support inherited from TransacterImpl.
 * Schema.create lays down the current tables for a new database, while Schema.migrate replays
 * numbered steps from the stored version up to the target. The two paths have to end with the same
 * tables, so changing one means changing the other.
 */
package app.database.queries

import app.cache.local.AbandonedDonationEntity
import app.cache.local.AppDatabase
import app.cache.local.AppSettingsEntity
import app.cache.local.DeveloperSettingsEntity
import app.cache.local.DonationEntity
import app.cache.local.DoneeEntity
import app.cache.local.DonorSettingsEntity
import app.cache.local.PlaceOfWorshipAdapterHolder
import app.cache.local.RecurringDonationEntity
import app.cache.local.SessionSettingsEntity
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * The driver is taken only to pass it to TransacterImpl and to each query object; it is not kept
 * as a property of this class. Each adapter is a public property, so anything holding this
 * instance can reach it. The query properties below are initialized top to bottom after these
 * parameters are set. Each one receives this while construction is still running, so inside a
 * query object's constructor, the properties declared after it are not yet assigned.
 */
internal class AppDatabaseImpl(
    driver: SqlDriver,
    public val abandonedDonationEntityAdapter: AbandonedDonationEntity.Adapter,
    public val appSettingsEntityAdapter: AppSettingsEntity.Adapter,
    public val developerSettingsEntityAdapter: DeveloperSettingsEntity.Adapter,
    public val donationEntityAdapter: DonationEntity.Adapter,
    public val doneeEntityAdapter: DoneeEntity.Adapter,
    public val donorSettingsEntityAdapter: DonorSettingsEntity.Adapter,
    public val placeOfWorshipEntityAdapter: PlaceOfWorshipAdapterHolder,
    public val recurringDonationEntityAdapter: RecurringDonationEntity.Adapter,
    public val sessionSettingsEntityAdapter: SessionSettingsEntity.Adapter,
) : TransacterImpl(driver),
    AppDatabase {
    /**
     * Built with the database itself as the transacter and with the shared driver; every query
     * property below follows this same pattern, so they all run against the same driver.
     */
    override val abandonedDonationQueries: AbandonedDonationQueries = AbandonedDonationQueries(this,
        driver)

    override val annualDonationSummaryQueries: AnnualDonationSummaryQueries =
        AnnualDonationSummaryQueries(this, driver)

    override val appSettingsQueries: AppSettingsQueries = AppSettingsQueries(this, driver)

    /**
     * Declared without override, so AppDatabase does not declare it, and callers reach it only
     * through an AppDatabaseImpl reference.
     */
    val extraQueries: ExtraQueries = ExtraQueries(this, driver)

    /**
     * The override narrows the type to DeveloperSettingsQueriesImpl, as donationQueries,
     * recurringDonationQueries and sessionSettingsQueries do too. Code typed as AppDatabaseImpl
     * sees the concrete class, while code typed as AppDatabase sees the type the interface
     * declares.
     */
    override val developerSettingsQueries: DeveloperSettingsQueriesImpl =
        DeveloperSettingsQueriesImpl(this, driver)

    override val donationQueries: DonationQueriesImpl = DonationQueriesImpl(this, driver)

    override val doneeQueries: DoneeQueries = DoneeQueries(this, driver)

    override val donorQueries: DonorQueries = DonorQueries(this, driver)

    override val donorSettingsQueries: DonorSettingsQueries = DonorSettingsQueries(this, driver)

    override val paymentInstrumentQueries: PaymentInstrumentQueries = PaymentInstrumentQueries(this,
        driver)

    override val placeOfWorshipQueries: PlaceOfWorshipQueries = PlaceOfWorshipQueries(this, driver)

    /**
     * Not declared by AppDatabase, like extraQueries, so it is reachable only through this class;
     * it is built like the others, with this and the driver.
     */
    val recurringDonationEnvelopeQueries: DonationQueriesStub =
        DonationQueriesStub(this, driver)

    override val recurringDonationQueries: RecurringDonationQueriesImpl =
        RecurringDonationQueriesImpl(this, driver)

    override val sessionSettingsQueries: SessionSettingsQueriesImpl = SessionSettingsQueriesImpl(this,
        driver)

    /**
     * Describes the schema to the driver layer: version is the number a stored database is
     * compared with, create builds a new database and migrate upgrades an older one. Any table
     * change needs three edits kept in step: raise version, change the matching statement in
     * create, and add a migrate block for the old number.
     */
    public object Schema : SqlDriver.Schema {
        // Each migrate block n upgrades a database from version n to n+1, so the last block, 20,
        // lands on this value. A new block 21 has to come with raising this to 22.
        override val version: Int
            get() = 21

        // Issues plain CREATE TABLE statements without IF NOT EXISTS, so it expects none of these
        // tables to exist yet.
        override fun create(driver: SqlDriver) {
            // Each execute passes a null identifier and zero bound parameters, since the
            // statements are fixed text; trimMargin strips the leading bars and the indentation.
            // PlaceOfWorshipEntity keeps one row per id, with the whole record in a single text
            // column, the same form migrate block 19 gives it.
            driver.execute(null, """
                |CREATE TABLE PlaceOfWorshipEntity (
                |  id INTEGER NOT NULL PRIMARY KEY,
                |  placeOfWorship TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // These twelve columns are what blocks 6 and 9 of migrate produce together, with
            // initials last.
            driver.execute(null, """
                |CREATE TABLE DonorEntity (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  name TEXT NOT NULL,
                |  email TEXT NOT NULL,
                |  phone TEXT,
                |  streetAddress TEXT,
                |  city TEXT,
                |  state TEXT,
                |  zip TEXT,
                |  imageUrl TEXT,
                |  phoneCountry TEXT,
                |  addressCountry TEXT,
                |  initials TEXT
                |)
                """.trimMargin(), 0)
            // Matches the narrow three-column form that block 19 recreates; the wider form from
            // block 8 never appears in a new database.
            driver.execute(null, """
                |CREATE TABLE DonationEntity (
                |    transactionId INTEGER NOT NULL PRIMARY KEY,
                |    date INTEGER NOT NULL,
                |    donation TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE DeveloperSettingsEntity (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    developerSettings TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // Has no primary key, so rows with the same name can repeat; migrate adds this table
            // only in block 20, with IF NOT EXISTS.
            driver.execute(null, """
                |CREATE TABLE event (
                |name TEXT NOT NULL,
                |properties TEXT
                |)
                """.trimMargin(), 0)
            // Same definition that block 20 writes; walletId is INTEGER here, while block 10 once
            // made it TEXT.
            driver.execute(null, """
                |CREATE TABLE RecurringDonationEntity (
                |    id TEXT NOT NULL PRIMARY KEY,
                |    profileId TEXT NOT NULL,
                |    doneeId TEXT NOT NULL,
                |    doneeName TEXT NOT NULL,
                |    envelopes TEXT NOT NULL,
                |    frequencyCode INTEGER NOT NULL,
                |    startDate INTEGER NOT NULL,
                |    nextRunDate INTEGER NOT NULL,
                |    lastRunDate INTEGER NOT NULL,
                |    walletId INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            // Identical to block 20's version. The defaults of 0 on the preferred flag, the expiry
            // fields, createdAt and lastUsedAt let inserts omit those columns; every other column
            // must be supplied.
            driver.execute(null, """
                |CREATE TABLE PaymentInstrumentEntity (
                |    id TEXT PRIMARY KEY NOT NULL,
                |    cardholderName TEXT NOT NULL,
                |    walletId INTEGER NOT NULL,
                |    cardType TEXT NOT NULL,
                |    maskedNumber TEXT NOT NULL,
                |    isPreferred INTEGER NOT NULL DEFAULT 0,
                |    expirationYear INTEGER NOT NULL DEFAULT 0,
                |    expirationMonth INTEGER NOT NULL DEFAULT 0,
                |    createdAt INTEGER NOT NULL DEFAULT 0,
                |    type TEXT NOT NULL,
                |    last4 TEXT NOT NULL,
                |    address1 TEXT NOT NULL,
                |    address2 TEXT NOT NULL,
                |    city TEXT NOT NULL,
                |    region TEXT NOT NULL,
                |    country TEXT NOT NULL,
                |    postalCode TEXT NOT NULL,
                |    lastUsedAt INTEGER NOT NULL DEFAULT 0
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE DonorSettingsEntity (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    donorSettings TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // total is REAL, so yearly sums are stored as floating point while count is a whole
            // number; year is the key, so there is at most one row per year.
            driver.execute(null, """
                |CREATE TABLE AnnualDonationSummaryEntity (
                |    year INTEGER NOT NULL PRIMARY KEY,
                |    count INTEGER NOT NULL,
                |    total REAL NOT NULL
                |)
                """.trimMargin(), 0)
            // The id plus three columns, as block 17 leaves it; isFavorite and isHome sit outside
            // the donee text and default to 0 when not given.
            driver.execute(null, """
                |CREATE TABLE DoneeEntity (
                |    id TEXT NOT NULL PRIMARY KEY,
                |    isFavorite INTEGER NOT NULL DEFAULT 0,
                |    isHome INTEGER NOT NULL DEFAULT 0,
                |    donee TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE SessionSettingsEntity (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    sessionSettings TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // memo is the only nullable column; frequency must always be given.
            driver.execute(null, """
                |CREATE TABLE AbandonedDonationEntity (
                |  id INTEGER NOT NULL PRIMARY KEY,
                |  donee TEXT NOT NULL,
                |  contributions TEXT NOT NULL,
                |  memo TEXT,
                |  frequency INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            // recurringId is a plain TEXT column with no foreign key, so the schema itself does
            // not tie an envelope row to an existing RecurringDonationEntity row.
            driver.execute(null, """
                |CREATE TABLE RecurringDonationEnvelopeEntity (
                |    id TEXT NOT NULL PRIMARY KEY,
                |    name TEXT NOT NULL,
                |    recurringId TEXT NOT NULL,
                |    amount INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE AppSettingsEntity (
                |    id INTEGER NOT NULL PRIMARY KEY,
                |    appSettings TEXT NOT NULL
                |)
                """.trimMargin(), 0)
        }

        // Runs every block whose number n satisfies oldVersion <= n < newVersion, in ascending
        // order, so later blocks can rely on tables made by earlier ones. For example, oldVersion
        // 19 with newVersion 21 runs blocks 19 and 20 only. Equal versions, or a newVersion below
        // oldVersion, run nothing. Several blocks drop a table and create it again, which discards
        // its rows; only block 6 copies rows across.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int,
        ) {
            // Blocks 1 to 3 alter a table named Donee and expect it to exist already. Block 6
            // later drops Donee, and these three columns reappear in DoneeEntity as block 7 writes
            // it.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, """
                    |ALTER TABLE Donee ADD COLUMN taxDeductible INTEGER NOT NULL DEFAULT 0
                    """.trimMargin(), 0)
            }
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(null, """
                    |ALTER TABLE Donee ADD COLUMN doneeDescription TEXT
                    """.trimMargin(), 0)
            }
            if (oldVersion <= 3 && newVersion > 3) {
                driver.execute(null, """
                    |ALTER TABLE Donee ADD COLUMN shareUrl TEXT
                    """.trimMargin(), 0)
            }
            // Both country columns are added to donor here so that block 6's copy, which selects
            // them by name, finds them.
            if (oldVersion <= 4 && newVersion > 4) {
                driver.execute(null, "ALTER TABLE donor ADD COLUMN phoneCountry TEXT", 0)
                driver.execute(null, "ALTER TABLE donor ADD COLUMN addressCountry TEXT", 0)
            }
            // PaymentAccount gains a column here but is dropped in block 11 without its rows being
            // copied, so a database passing both blocks keeps none of that data.
            if (oldVersion <= 5 && newVersion > 5) {
                driver.execute(null, """
                    |ALTER TABLE PaymentAccount ADD COLUMN paymentInstrumentUuid TEXT
                    """.trimMargin(), 0)
            }
            // Moves donor data to a new table: create DonorEntity, copy the eleven shared columns
            // from Donor, then drop the old table. The copy has to run before the drop, or the
            // rows would be gone. initials is left out because block 9 adds it.
            if (oldVersion <= 6 && newVersion > 6) {
                driver.execute(null, """
                    |CREATE TABLE DonorEntity (
                    |  id TEXT NOT NULL PRIMARY KEY,
                    |  name TEXT NOT NULL,
                    |  email TEXT NOT NULL,
                    |  phone TEXT,
                    |  streetAddress TEXT,
                    |  city TEXT,
                    |  state TEXT,
                    |  zip TEXT,
                    |  imageUrl TEXT,
                    |  phoneCountry TEXT,
                    |  addressCountry TEXT
                    |)
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |INSERT INTO DonorEntity (id, name, email, phone, streetAddress, city, state, zip, imageUrl, phoneCountry, addressCountry)
                    |SELECT id, name, email, phone, streetAddress, city, state, zip, imageUrl, phoneCountry, addressCountry
                    |FROM Donor
                    """.trimMargin(), 0)
                // Spelled donor here and Donor in the copy; unquoted SQL table names match without
                // regard to case, so both refer to the table that block 4 altered.
                driver.execute(null, """
                    |DROP TABLE donor
                    """.trimMargin(), 0)
                // Drops Donee with no copy and without IF EXISTS, so this step expects Donee to be
                // present; donee storage starts empty again in block 7.
                driver.execute(null, """
                    |DROP TABLE Donee
                    """.trimMargin(), 0)
            }
            // Both tables are dropped if present and then created with the wide column lists
            // below, leaving them empty.
            if (oldVersion <= 7 && newVersion > 7) {
                driver.execute(null, """
                    |DROP TABLE IF EXISTS DoneeEntity
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |DROP TABLE IF EXISTS PlaceOfWorshipEntity
                    """.trimMargin(), 0)
                // This wide form holds each donee field in its own column. Block 16 adds
                // isVerified to it, and block 17 then drops the whole table in favour of the
                // four-column form that create() uses.
                driver.execute(null, """
                    |CREATE TABLE DoneeEntity (
                    |    id TEXT NOT NULL PRIMARY KEY,
                    |    type TEXT NOT NULL,
                    |    isRegistered INTEGER NOT NULL DEFAULT 0,
                    |    name TEXT NOT NULL,
                    |    logoImageUrl TEXT,
                    |    bannerImageUrl TEXT,
                    |    phone TEXT,
                    |    streetAddress TEXT,
                    |    city TEXT,
                    |    state TEXT,
                    |    zip TEXT,
                    |    offeringAmounts TEXT,
                    |    isPromptMemberId INTEGER NOT NULL DEFAULT 0,
                    |    officialName TEXT,
                    |    officialTitle TEXT,
                    |    officialImageUrl TEXT,
                    |    isDonorFavorite INTEGER NOT NULL DEFAULT 0,
                    |    isDonorHome INTEGER NOT NULL DEFAULT 0,
                    |    latitude TEXT NOT NULL,
                    |    longitude TEXT NOT NULL,
                    |    taxDeductible INTEGER NOT NULL DEFAULT 0,
                    |    doneeDescription TEXT,
                    |    shareUrl TEXT,
                    |    envelopes TEXT,
                    |    memoTemplates TEXT
                    |)
                    """.trimMargin(), 0)
                // Uses a TEXT id and separate columns, unlike create(); block 19 drops this table
                // and recreates it with an INTEGER id and a single text column.
                driver.execute(null, """
                    |CREATE TABLE PlaceOfWorshipEntity (
                    |  id TEXT NOT NULL PRIMARY KEY,
                    |  name TEXT NOT NULL,
                    |  bannerUrl TEXT NOT NULL,
                    |  officialName TEXT NOT NULL,
                    |  officialAvatarUrl TEXT NOT NULL,
                    |  isVerified INTEGER NOT NULL DEFAULT 0,
                    |  isRegistered INTEGER NOT NULL DEFAULT 0,
                    |  isTaxDeductible INTEGER NOT NULL DEFAULT 0,
                    |  isFavorite INTEGER NOT NULL DEFAULT 0,
                    |  description TEXT NOT NULL,
                    |  shareLink TEXT NOT NULL,
                    |  logoUrl TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Drops the older AnnualDonationSummary and Donation tables if present and creates
            // their Entity successors empty; nothing is copied across.
            if (oldVersion <= 8 && newVersion > 8) {
                driver.execute(null, """
                    |DROP TABLE IF EXISTS AnnualDonationSummary
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |DROP TABLE IF EXISTS Donation
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE AnnualDonationSummaryEntity (
                    |    year INTEGER NOT NULL PRIMARY KEY,
                    |    count INTEGER NOT NULL,
                    |    total REAL NOT NULL
                    |)
                    """.trimMargin(), 0)
                // This seven-column DonationEntity lasts until block 19 replaces it, so only
                // databases at versions 9 to 19 hold it.
                driver.execute(null, """
                    |CREATE TABLE DonationEntity (
                    |    transactionId INTEGER NOT NULL PRIMARY KEY,
                    |    receiptNumber INTEGER NOT NULL,
                    |    date INTEGER NOT NULL,
                    |    amount REAL NOT NULL,
                    |    doneeId TEXT NOT NULL,
                    |    doneeName TEXT NOT NULL,
                    |    recurringFrequencyCode INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Adds initials to the DonorEntity made in block 6; this is the last change to that
            // table, so its columns now match create().
            if (oldVersion <= 9 && newVersion > 9) {
                driver.execute(null, "ALTER TABLE DonorEntity ADD COLUMN initials TEXT", 0)
            }
            // First form of RecurringDonationEntity, with walletId as TEXT and amount as REAL;
            // block 11 drops and recreates it one version later.
            if (oldVersion <= 10 && newVersion > 10) {
                driver.execute(null, """
                    |DROP TABLE IF EXISTS RecurringDonation
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE RecurringDonationEntity (
                    |    id TEXT NOT NULL PRIMARY KEY,
                    |    doneeId TEXT NOT NULL,
                    |    doneeName TEXT NOT NULL,
                    |    amount REAL NOT NULL,
                    |    frequencyCode INTEGER NOT NULL,
                    |    startDate INTEGER NOT NULL,
                    |    nextRunDate INTEGER NOT NULL,
                    |    lastRunDate INTEGER NOT NULL,
                    |    walletId TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Drops PaymentAccount and block 10's RecurringDonationEntity, then creates
            // PaymentInstrumentEntity and recreates RecurringDonationEntity. The drops use IF
            // EXISTS, so a database lacking either table still proceeds.
            if (oldVersion <= 11 && newVersion > 11) {
                driver.execute(null, """
                    |DROP TABLE IF EXISTS PaymentAccount
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |DROP TABLE IF EXISTS RecurringDonationEntity
                    """.trimMargin(), 0)
                // Eight columns only; block 12 adds createdAt, and block 20 replaces the table
                // with the full eighteen-column form.
                driver.execute(null, """
                    |CREATE TABLE PaymentInstrumentEntity (
                    |    id TEXT PRIMARY KEY NOT NULL,
                    |    cardholderName TEXT NOT NULL,
                    |    walletId INTEGER NOT NULL,
                    |    cardType TEXT NOT NULL,
                    |    maskedNumber TEXT NOT NULL,
                    |    isPreferred INTEGER NOT NULL DEFAULT 0,
                    |    expirationYear INTEGER NOT NULL DEFAULT 0,
                    |    expirationMonth INTEGER NOT NULL DEFAULT 0
                    |)
                    """.trimMargin(), 0)
                // Differs from block 10's table only in walletId, which is now INTEGER; rows
                // stored under the TEXT form are lost with the drop above.
                driver.execute(null, """
                    |CREATE TABLE RecurringDonationEntity (
                    |    id TEXT NOT NULL PRIMARY KEY,
                    |    doneeId TEXT NOT NULL,
                    |    doneeName TEXT NOT NULL,
                    |    amount REAL NOT NULL,
                    |    frequencyCode INTEGER NOT NULL,
                    |    startDate INTEGER NOT NULL,
                    |    nextRunDate INTEGER NOT NULL,
                    |    lastRunDate INTEGER NOT NULL,
                    |    walletId INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // The DEFAULT 0 gives rows already in the table a value for the new NOT NULL column; a
            // NOT NULL column added this way needs such a default.
            if (oldVersion <= 12 && newVersion > 12) {
                driver.execute(null, """
                    |ALTER TABLE PaymentInstrumentEntity ADD COLUMN createdAt INTEGER NOT NULL DEFAULT 0
                    """.trimMargin(), 0)
            }
            // Blocks 13 to 16 and block 18 each add a table that no earlier block made, using the
            // same definition as create(); none of them drops anything.
            if (oldVersion <= 13 && newVersion > 13) {
                driver.execute(null, """
                    |CREATE TABLE AbandonedDonationEntity (
                    |  id INTEGER NOT NULL PRIMARY KEY,
                    |  donee TEXT NOT NULL,
                    |  contributions TEXT NOT NULL,
                    |  memo TEXT,
                    |  frequency INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            if (oldVersion <= 14 && newVersion > 14) {
                driver.execute(null, """
                    |CREATE TABLE AppSettingsEntity (
                    |    id INTEGER NOT NULL PRIMARY KEY,
                    |    appSettings TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            if (oldVersion <= 15 && newVersion > 15) {
                driver.execute(null, """
                    |CREATE TABLE DonorSettingsEntity (
                    |    id INTEGER NOT NULL PRIMARY KEY,
                    |    donorSettings TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Besides adding SessionSettingsEntity, this block gives the wide DoneeEntity an
            // isVerified column defaulting to 0, which the drop in block 17 discards one version
            // later.
            if (oldVersion <= 16 && newVersion > 16) {
                driver.execute(null, """
                    |CREATE TABLE SessionSettingsEntity (
                    |    id INTEGER NOT NULL PRIMARY KEY,
                    |    sessionSettings TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |ALTER TABLE DoneeEntity ADD COLUMN isVerified INTEGER NOT NULL DEFAULT 0
                    """.trimMargin(), 0)
            }
            // DROP without IF EXISTS requires DoneeEntity to exist, which block 7 provides for any
            // upgrade starting at or below 7. The table comes back empty in the four-column form,
            // with each donee held as one text value.
            if (oldVersion <= 17 && newVersion > 17) {
                driver.execute(null, """
                    |DROP TABLE DoneeEntity
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE DoneeEntity (
                    |    id TEXT NOT NULL PRIMARY KEY,
                    |    isFavorite INTEGER NOT NULL DEFAULT 0,
                    |    isHome INTEGER NOT NULL DEFAULT 0,
                    |    donee TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Adds the developer settings table when reaching version 19, with the same definition
            // as create().
            if (oldVersion <= 18 && newVersion > 18) {
                driver.execute(null, """
                    |CREATE TABLE DeveloperSettingsEntity (
                    |    id INTEGER NOT NULL PRIMARY KEY,
                    |    developerSettings TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Both drops lack IF EXISTS, so they expect the tables made in blocks 7 and 8. Both
            // tables come back empty in the narrow form create() uses, each row holding an id or
            // key and one text column.
            if (oldVersion <= 19 && newVersion > 19) {
                driver.execute(null, """
                    |DROP TABLE DonationEntity
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |DROP TABLE PlaceOfWorshipEntity
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE DonationEntity (
                    |    transactionId INTEGER NOT NULL PRIMARY KEY,
                    |    date INTEGER NOT NULL,
                    |    donation TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE PlaceOfWorshipEntity (
                    |  id INTEGER NOT NULL PRIMARY KEY,
                    |  placeOfWorship TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Brings the remaining tables in line with create(): RecurringDonationEntity gains
            // profileId and envelopes, and PaymentInstrumentEntity gains the card and address
            // columns plus lastUsedAt. Both are dropped and recreated rather than altered, so
            // their rows are discarded.
            if (oldVersion <= 20 && newVersion > 20) {
                driver.execute(null, """
                    |DROP TABLE IF EXISTS RecurringDonationEntity
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE RecurringDonationEntity (
                    |    id TEXT NOT NULL PRIMARY KEY,
                    |    profileId TEXT NOT NULL,
                    |    doneeId TEXT NOT NULL,
                    |    doneeName TEXT NOT NULL,
                    |    envelopes TEXT NOT NULL,
                    |    frequencyCode INTEGER NOT NULL,
                    |    startDate INTEGER NOT NULL,
                    |    nextRunDate INTEGER NOT NULL,
                    |    lastRunDate INTEGER NOT NULL,
                    |    walletId INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |DROP TABLE IF EXISTS PaymentInstrumentEntity
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE PaymentInstrumentEntity (
                    |    id TEXT PRIMARY KEY NOT NULL,
                    |    cardholderName TEXT NOT NULL,
                    |    walletId INTEGER NOT NULL,
                    |    cardType TEXT NOT NULL,
                    |    maskedNumber TEXT NOT NULL,
                    |    isPreferred INTEGER NOT NULL DEFAULT 0,
                    |    expirationYear INTEGER NOT NULL DEFAULT 0,
                    |    expirationMonth INTEGER NOT NULL DEFAULT 0,
                    |    createdAt INTEGER NOT NULL DEFAULT 0,
                    |    type TEXT NOT NULL,
                    |    last4 TEXT NOT NULL,
                    |    address1 TEXT NOT NULL,
                    |    address2 TEXT NOT NULL,
                    |    city TEXT NOT NULL,
                    |    region TEXT NOT NULL,
                    |    country TEXT NOT NULL,
                    |    postalCode TEXT NOT NULL,
                    |    lastUsedAt INTEGER NOT NULL DEFAULT 0
                    |)
                    """.trimMargin(), 0)
                // Tables present in create() that no earlier block made. Same definitions as
                // in create().
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS event (
                    |name TEXT NOT NULL,
                    |properties TEXT
                    |)
                    """.trimMargin(), 0)
                // IF NOT EXISTS on this statement and the one above keeps the upgrade from failing
                // on a database that already has the table.
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS RecurringDonationEnvelopeEntity (
                    |    id TEXT NOT NULL PRIMARY KEY,
                    |    name TEXT NOT NULL,
                    |    recurringId TEXT NOT NULL,
                    |    amount INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
        }
    }
}
