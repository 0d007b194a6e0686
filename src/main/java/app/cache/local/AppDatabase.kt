/*
 * Defines the single entry point to the local SQLDelight database: one interface that exposes a
 * query object per table, plus a companion that builds instances. Callers create it with
 * newInstance, passing a SqlDriver and one adapter holder per entity whose columns need custom
 * codecs, then reach each table through the matching property. Because AppDatabase extends
 * Transacter, work that spans several query objects can be grouped into one transaction.
 */
package app.cache.local

import app.database.queries.newDatabase
import app.database.queries.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface AppDatabase : Transacter {
    abstract val recurringDonationQueries: RecurringDonationDao
    abstract val developerSettingsQueries: DeveloperSettingsQueries
    abstract val abandonedDonationQueries: AbandonedDonationDao
    abstract val donorQueries: DonorDao
    abstract val annualDonationSummaryQueries: AnnualDonationSummaryDao
    abstract val appSettingsQueries: AppSettingsDao
    abstract val sessionSettingsQueries: SessionSettingsDao
    abstract val donorSettingsQueries: DonorSettingsQueries
    abstract val doneeQueries: DoneeQueries
    abstract val placeOfWorshipQueries: PlaceOfWorshipDao
    abstract val donationQueries: DonationQueries
    abstract val paymentInstrumentQueries: PaymentInstrumentDao
    companion object {
        /**
         * Read again on each access from the schema extension on the interface's KClass; nothing
         * is cached here.
         */
        val schema: SqlDriver.Schema
            get() = AppDatabase::class.schema

        /**
         * Forwards every argument positionally to newDatabase, so the order here must match that
         * function's parameters. Entities absent from this list, such as DonorEntity, are built
         * without an adapter.
         */
        fun newInstance(
            driver: SqlDriver,
            AbandonedDonationEntityAdapter: AbandonedDonationEntity.Adapter,
            AppSettingsEntityAdapter: AppSettingsEntity.Adapter,
            DeveloperSettingsEntityAdapter: DeveloperSettingsEntity.Adapter,
            DonationEntityAdapter: DonationEntity.Adapter,
            DoneeEntityAdapter: DoneeEntity.Adapter,
            DonorSettingsEntityAdapter: DonorSettingsEntity.Adapter,
            PlaceOfWorshipEntityAdapter: PlaceOfWorshipAdapterHolder,
            RecurringDonationEntityAdapter: RecurringDonationEntity.Adapter,
            SessionSettingsEntityAdapter: SessionSettingsEntity.Adapter
        ): AppDatabase = AppDatabase::class.newDatabase(
            driver,
            AbandonedDonationEntityAdapter,
            AppSettingsEntityAdapter,
            DeveloperSettingsEntityAdapter,
            DonationEntityAdapter,
            DoneeEntityAdapter,
            DonorSettingsEntityAdapter,
            PlaceOfWorshipEntityAdapter,
            RecurringDonationEntityAdapter,
            SessionSettingsEntityAdapter
        )
    }
}
