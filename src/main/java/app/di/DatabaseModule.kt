/*
 * Registers in one Kodein module the SQLite driver, the database object built on it and the
 * DatabaseManager that uses that database. Each binding is a singleton, so the chain is created
 * once, on first request, and then shared: the driver feeds AppDatabase, which feeds
 * DatabaseManager.
 */
package app.di

import app.cache.local.AbandonedDonationEntity
import app.cache.local.AppDatabase
import app.cache.local.AppSettingsEntity
import app.cache.local.DatabaseManager
import app.cache.local.DeveloperSettingsEntity
import app.cache.local.DonationAdapters
import app.cache.local.DonationEntity
import app.cache.local.DonorSettingsEntity
import app.cache.local.DoneeEntity
import app.cache.local.PlaceOfWorshipAdapterHolder
import app.cache.local.RecurringDonationEntity
import app.cache.local.SessionSettingsEntity
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object DatabaseModule {

    fun getModule() =
        DI.Module("database_module") {
            // One driver for the whole app, so every query shares the same connection to
            // "galdatia.db"; the schema is created when that file is first opened, and renaming it
            // starts from an empty database.
            bind<SqlDriver>() with singleton {
                // The middle instance() is resolved as the Android Context that
                // AndroidSqliteDriver takes, so the container this module joins must supply a
                // Context binding.
                AndroidSqliteDriver(
                    AppDatabase.schema,
                    instance(),
                    "galdatia.db",
                )
            }
            bind<AppDatabase>() with singleton {
                // Entity adapters are passed in the order newInstance declares its parameters, so
                // adding a table means adding its adapter at the matching position here. The donee
                // conversion from DonationAdapters.doneeAdapter() is used for both the
                // abandoned-donation and the donee tables.
                AppDatabase.newInstance(
                    instance(),
                    AbandonedDonationEntity.Adapter(
                        DonationAdapters.doneeAdapter(),
                        DonationAdapters.contributionsAdapter(),
                    ),
                    AppSettingsEntity.Adapter(DonationAdapters.appSettingsAdapter()),
                    DeveloperSettingsEntity.Adapter(DonationAdapters.developerSettingsAdapter()),
                    DonationEntity.Adapter(DonationAdapters.donationAdapter()),
                    DoneeEntity.Adapter(DonationAdapters.doneeAdapter()),
                    DonorSettingsEntity.Adapter(DonationAdapters.donorSettingsAdapter()),
                    PlaceOfWorshipAdapterHolder(DonationAdapters.placeOfWorshipAdapter()),
                    RecurringDonationEntity.Adapter(DonationAdapters.recurringDonationsAdapter()),
                    SessionSettingsEntity.Adapter(DonationAdapters.sessionSettingsAdapter()),
                )
            }
            // DatabaseManager receives the shared AppDatabase singleton rather than building its
            // own.
            bind<DatabaseManager>() with singleton { DatabaseManager(instance()) }
        }
}
