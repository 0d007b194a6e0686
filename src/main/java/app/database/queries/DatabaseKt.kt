/*
 * Gives the AppDatabase class two entry points through extensions on its KClass: schema returns
 * the Schema of AppDatabaseImpl, used to create or migrate tables on a driver, and newDatabase
 * builds an AppDatabaseImpl from a driver and one column adapter per table.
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
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Read as AppDatabase::class.schema; it always returns the same Schema object of AppDatabaseImpl.
 */
public val KClass<AppDatabase>.schema: SqlDriver.Schema
  get() = AppDatabaseImpl.Schema

/**
 * Each capitalised parameter is passed straight through to the matching lowercase constructor
 * argument; the place of worship table takes a PlaceOfWorshipAdapterHolder instead of an Adapter.
 */
internal fun KClass<AppDatabase>.newDatabase(
  driver: SqlDriver,
  AbandonedDonationEntityAdapter: AbandonedDonationEntity.Adapter,
  AppSettingsEntityAdapter: AppSettingsEntity.Adapter,
  DeveloperSettingsEntityAdapter: DeveloperSettingsEntity.Adapter,
  DonationEntityAdapter: DonationEntity.Adapter,
  DoneeEntityAdapter: DoneeEntity.Adapter,
  DonorSettingsEntityAdapter: DonorSettingsEntity.Adapter,
  PlaceOfWorshipEntityAdapter: PlaceOfWorshipAdapterHolder,
  RecurringDonationEntityAdapter: RecurringDonationEntity.Adapter,
  SessionSettingsEntityAdapter: SessionSettingsEntity.Adapter,
): AppDatabase = AppDatabaseImpl(
  driver = driver,
  abandonedDonationEntityAdapter = AbandonedDonationEntityAdapter,
  appSettingsEntityAdapter = AppSettingsEntityAdapter,
  developerSettingsEntityAdapter = DeveloperSettingsEntityAdapter,
  donationEntityAdapter = DonationEntityAdapter,
  doneeEntityAdapter = DoneeEntityAdapter,
  donorSettingsEntityAdapter = DonorSettingsEntityAdapter,
  placeOfWorshipEntityAdapter = PlaceOfWorshipEntityAdapter,
  recurringDonationEntityAdapter = RecurringDonationEntityAdapter,
  sessionSettingsEntityAdapter = SessionSettingsEntityAdapter
)
