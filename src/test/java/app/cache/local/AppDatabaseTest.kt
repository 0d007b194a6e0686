/*
 * Exercises the SQLDelight AppDatabase on Robolectric's SQLite in three ways: the schema's table
 * list, the upgrade of a file created by a hand-written version-6 schema, and writing then reading
 * donations and yearly summaries. Each test makes its own driver, and open() wraps that driver in
 * AppDatabase with every column adapter. Drivers given a null name use an in-memory database, so
 * only the migration test touches a file.
 */
package app.cache.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.format.endOfYearMillis
import app.format.startOfYearMillis
import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.Donation
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each adapter comes from DonationAdapters. doneeAdapter is used twice, for the
     * abandoned-donation entity and the donee entity.
     */
    private fun open(driver: SqlDriver) = AppDatabase.newInstance(
        driver,
        AbandonedDonationEntity.Adapter(DonationAdapters.doneeAdapter(), DonationAdapters.contributionsAdapter()),
        AppSettingsEntity.Adapter(DonationAdapters.appSettingsAdapter()),
        DeveloperSettingsEntity.Adapter(DonationAdapters.developerSettingsAdapter()),
        DonationEntity.Adapter(DonationAdapters.donationAdapter()),
        DoneeEntity.Adapter(DonationAdapters.doneeAdapter()),
        DonorSettingsEntity.Adapter(DonationAdapters.donorSettingsAdapter()),
        PlaceOfWorshipAdapterHolder(DonationAdapters.placeOfWorshipAdapter()),
        RecurringDonationEntity.Adapter(DonationAdapters.recurringDonationsAdapter()),
        SessionSettingsEntity.Adapter(DonationAdapters.sessionSettingsAdapter()),
    )

    @Test
    fun schemaCreatesEveryTable() {
        val driver = AndroidSqliteDriver(AppDatabase.schema, context, null)
        // The trailing 1 is the number of bound parameters. The binder fills the single ? with
        // "table".
        val cursor = driver.executeQuery(null, "SELECT name FROM sqlite_master WHERE type = ?", 1) {
            bindString(1, "table")
        }
        val tables = mutableSetOf<String>()
        while (cursor.next()) tables += cursor.getString(0)!!
        // containsAll checks only that these twelve exist, so sqlite's internal tables or added
        // tables do not fail it.
        assertTrue(tables.containsAll(listOf("DonorEntity", "DoneeEntity", "DonationEntity",
            "AnnualDonationSummaryEntity", "PaymentInstrumentEntity", "RecurringDonationEntity",
            "AbandonedDonationEntity", "PlaceOfWorshipEntity", "AppSettingsEntity",
            "DonorSettingsEntity", "SessionSettingsEntity", "DeveloperSettingsEntity")))
    }

    @Test
    fun migrationFromVersion6KeepsTheDonor() {
        val name = "migration-test.db"
        // Removes any file left by an earlier run, so the version-6 schema is the one that creates
        // it.
        context.deleteDatabase(name)
        // A minimal version-6 schema with only Donor and Donee tables. Its migrate does nothing
        // because it is never upgraded from.
        val version6 = object : SqlDriver.Schema {
            override val version = 6
            override fun create(driver: SqlDriver) {
                driver.execute(null, "CREATE TABLE Donor (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, " +
                    "email TEXT NOT NULL, phone TEXT, streetAddress TEXT, city TEXT, state TEXT, zip TEXT, " +
                    "imageUrl TEXT, phoneCountry TEXT, addressCountry TEXT)", 0)
                driver.execute(null, "CREATE TABLE Donee (id TEXT NOT NULL PRIMARY KEY)", 0)
            }
            override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
        }
        // Opening with this schema creates the two tables and records version 6 in the file.
        val old = AndroidSqliteDriver(version6, context, name)
        // Only id, name, email and city are set; the other Donor columns stay null.
        old.execute(null, "INSERT INTO Donor (id, name, email, city) VALUES (?, ?, ?, ?)", 4) {
            bindString(1, "d1")
            bindString(2, "Ann Lee")
            bindString(3, "ann@example.com")
            bindString(4, "Springfield")
        }
        // Closes the file so the next driver reopens it and upgrades it from version 6 to
        // AppDatabase.schema's version.
        old.close()

        // executeAsOne expects exactly one donor row and throws on zero or several.
        val donor = open(AndroidSqliteDriver(AppDatabase.schema, context, name)).donorQueries.get().executeAsOne()
        // The old values survive the upgrade. initials, which the version-6 table lacked, reads
        // back as null.
        assertEquals(listOf("d1", "Ann Lee", "ann@example.com", "Springfield", null),
            listOf(donor.id, donor.name, donor.email, donor.city, donor.initials))
    }

    @Test
    fun storedGiftIsReadBackByHistoryAndSummary() {
        val database = open(AndroidSqliteDriver(AppDatabase.schema, context, null))
        // 86,400,000 ms is one day, so the date lands on the second day of 2024, inside that
        // year's range.
        val inYear = startOfYearMillis(2024) + 86_400_000L
        // Inserted first so replaceDonations has an existing 2024 row to drop.
        database.donationQueries.insertDonation(Donation(transactionId = 1, date = inYear, amount = 5.0))
        val gift = Donation(transactionId = 2, date = inYear, amount = 25.0, doneeId = "c1", doneeName = "Grace")
        // Replaces 2024's donations with just this list. The history below then holds gift 2 and
        // not the 5.0 donation.
        database.donationQueries.replaceDonations(2024, listOf(gift))
        database.annualDonationSummaryQueries.replaceAnnualDonationSummaries(listOf(AnnualDonationSummary(2024, 1, 25.0)))

        // Selects by a start and end millis range covering 2024, then maps the rows back to
        // Donation for equality checks.
        val history = database.donationQueries.selectByDate(startOfYearMillis(2024), endOfYearMillis(2024))
            .executeAsList().map { it.toDonation() }
        assertEquals(listOf(gift), history)
        // The lookup by transaction id returns every field, doneeId and doneeName included.
        assertEquals(gift, database.donationQueries.selectByTransactionId(2).executeAsOne().toDonation())
        assertEquals(AnnualDonationSummary(2024, 1, 25.0),
            database.annualDonationSummaryQueries.getByYear(2024).executeAsOne().toAnnualDonationSummary())
    }

    @Test
    fun unknownIdsFindNothing() {
        val database = open(AndroidSqliteDriver(AppDatabase.schema, context, null))
        // executeAsOneOrNull gives null for no row, where executeAsOne would throw.
        assertNull(database.donationQueries.selectByTransactionId(99).executeAsOneOrNull())
        assertNull(database.annualDonationSummaryQueries.getByYear(1999).executeAsOneOrNull())
        // Counting for an unknown donee still yields one row, holding 0.
        assertEquals(0L, database.doneeQueries.countFavorite("nobody").executeAsOne())
    }
}
