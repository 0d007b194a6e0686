/*
 * Builds a Kodein DI module that maps app.api interface types to repository and store
 * implementations, each bound as a singleton. Under Kodein, a singleton is created on first
 * retrieval and then reused by that container, so the order of the bind blocks does not matter.
 * Constructor arguments written as instance() are resolved by type from the container when the
 * binding is first retrieved. Several bound types are imported under alias names, so the type
 * inside each bind refers to the aliased app.api import.
 */
package app.di

import android.content.Context
import app.api.CauseApi
import app.repository.AuthRepositoryImpl
import app.repository.CausesRepositoryImpl
import app.repository.DonationRepositoryImpl
import app.repository.DoneeRepositoryImpl
import app.repository.DonorRepositoryImpl
import app.repository.DonorSettingsStore
import app.repository.FullStoryAnalytics
import app.repository.GivingStateStore as GivingStateStoreImpl
import app.repository.LogsRepositoryImpl
import app.repository.PaymentAccountStore
import app.repository.RecurringProfileRepositoryImpl
import app.repository.ReminderRepositoryImpl
import app.repository.SessionSettingsStore
import app.repository.SettingsRepository
import app.repository.SettingsRepositoryImpl as SettingsRepository2Impl
import app.repository.SplitFeatureFlags
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import app.api.LoginApi as AuthRepository
import app.api.DonationRepository
import app.api.DoneeApi as DoneeRepository
import app.api.DonorRepository
import app.api.DonorSync
import app.api.FeatureRepository
import app.api.FlagStore
import app.api.GivingStateStore
import app.api.PaymentAccountStore as KeyValueStore
import app.api.OnboardingFlags
import app.api.PlaceSearchState
import app.api.ReceiptUploader
import app.api.ReminderApi as ReminderRepository
import app.api.CountryApi as SettingsRepository2
import app.api.TokenProvider

/**
 * Only the two stores below use applicationContext, and only the auth binding uses the two
 * credential strings. The lambdas capture these values, so they are fixed for the life of the
 * module.
 */
internal fun createRepositoryModule(
    applicationContext: Context,
    givingApiPasswordId: String,
    givingApiPasswordSecret: String,
) = DI.Module(name = "repository_module") {
    bind<GivingStateStore>() with singleton {
        GivingStateStoreImpl(
            context = applicationContext
        )
    }
    // The gson argument must be bound somewhere in the same DI container; otherwise Kodein throws
    // when this singleton is first retrieved, not when the module is built.
    bind<KeyValueStore>() with singleton {
        PaymentAccountStore(
            context = applicationContext,
            gson = instance()
        )
    }
    // Each named argument is resolved by its parameter type, so a matching binding must exist for
    // each of the five dependencies.
    bind<DonorRepository>() with singleton {
        DonorRepositoryImpl(
            donorApi = instance(),
            homeApi = instance(),
            database = instance(),
            apiResponseWrapper = instance(),
            preferencesRepository = instance()
        )
    }
    bind<DoneeRepository>() with singleton {
        DoneeRepositoryImpl(
            doneeApi = instance(),
            donorApi = instance(),
            homeApi = instance(),
            database = instance(),
            apiResponseWrapper = instance()
        )
    }
    bind<CauseApi>() with singleton {
        CausesRepositoryImpl(
            homeApi = instance(),
            apiResponseWrapper = instance()
        )
    }
    bind<ReminderRepository>() with singleton {
        ReminderRepositoryImpl(
            apiResponseWrapper = instance(),
            notificationApi = instance()
        )
    }
    bind<DonationRepository>() with singleton {
        DonationRepositoryImpl(
            donorApi = instance(),
            doneeApi = instance(),
            homeApi = instance(),
            database = instance(),
            apiResponseWrapper = instance()
        )
    }
    // The ReceiptUploader interface is served by the recurring-profile implementation, so callers
    // asking for ReceiptUploader receive that object.
    bind<ReceiptUploader>() with singleton {
        RecurringProfileRepositoryImpl(
            recurringProfileApi = instance(),
            apiResponseWrapper = instance()
        )
    }
    bind<SettingsRepository2>() with singleton {
        SettingsRepository2Impl(
            donorApi = instance(),
            homeApi = instance(),
            apiResponseWrapper = instance()
        )
    }
    // Besides the type-based lookups, useDeveloperTools is fetched with the tag "build_is_debug",
    // which needs a binding declared under exactly that tag.
    bind<AuthRepository>() with singleton {
        AuthRepositoryImpl(
            authApi = instance(),
            givingApiPasswordId = givingApiPasswordId,
            givingApiPasswordSecret = givingApiPasswordSecret,
            apiResponseWrapper = instance(),
            preferencesRepository = instance(),
            donorSettingsRepository = instance(),
            developerToolsManager = instance(),
            backupService = instance(),
            useDeveloperTools = instance(tag = "build_is_debug")
        )
    }
    // This binding takes no constructor arguments and pulls nothing from the container.
    bind<DonorSync>() with singleton {
        FullStoryAnalytics()
    }
    bind<FeatureRepository>() with singleton {
        SplitFeatureFlags(
            splitIoClient = instance()
        )
    }
    // This store and the next two each resolve database from the container. They get the same
    // object only if database itself is bound as a singleton.
    bind<FlagStore>() with singleton {
        SettingsRepository(
            database = instance()
        )
    }
    bind<PlaceSearchState>() with singleton {
        DonorSettingsStore(
            database = instance()
        )
    }
    bind<OnboardingFlags>() with singleton {
        SessionSettingsStore(
            database = instance()
        )
    }
    // The TokenProvider binding needs givingLoggerInterceptor to be resolvable by type when it is
    // first retrieved.
    bind<TokenProvider>() with singleton {
        LogsRepositoryImpl(
            givingLoggerInterceptor = instance()
        )
    }
}
