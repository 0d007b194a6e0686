package app.di

import android.content.Context
import app.repository.AuthRepositoryImpl
import app.repository.DonationRepositoryImpl
import app.repository.DoneeRepositoryImpl
import app.repository.DonorRepositoryImpl
import app.repository.DonorSettingsStore
import app.repository.FullStoryAnalytics
import data.GivingStateStoreImpl
import app.repository.LogsRepositoryImpl
import data.PaymentAccountStore
import data.ReceiptUploaderImpl
import data.RecurringProfileRepositoryImpl
import data.ReminderRepositoryImpl
import app.repository.SessionSettingsStore
import app.repository.SettingsRepository
import data.SettingsRepository2Impl
import app.repository.SplitFeatureFlags
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import repository.AuthRepository
import app.api.DonationRepository
import repository.DoneeRepository
import app.api.DonorRepository
import app.api.DonorSync
import app.api.FeatureRepository
import app.api.FlagStore
import repository.GivingStateStore
import repository.KeyValueStore
import app.api.OnboardingFlags
import app.api.PlaceSearchState
import app.api.ReceiptUploader
import app.repository.RecurringProfileRepository
import app.repository.ReminderRepository
import app.repository.SettingsRepository2
import repository.TokenProvider

/**
 * Kodein rejects importing two modules with the same name into one container, so
 * "repository_module" must stay unique. The two credential strings are captured here and reach
 * only AuthRepositoryImpl.
 */
internal fun createRepositoryModule(
    applicationContext: Context,
    givingApiPasswordId: String,
    givingApiPasswordSecret: String,
) = DI.Module(name = "repository_module") {
    // Every binding is a singleton: built lazily on first retrieval, then shared for the life of
    // the container. Each one that takes the context keeps it that long, so callers should pass
    // the application context.
    bind<GivingStateStore>() with singleton {
        GivingStateStoreImpl(
            context = applicationContext
        )
    }
    // Each instance() is resolved from bindings declared outside this module, and a missing
    // binding fails only when this singleton is first retrieved, not when the module is built.
    bind<KeyValueStore>() with singleton {
        PaymentAccountStore(
            context = applicationContext,
            scope = instance()
        )
    }
    bind<DonorRepository>() with singleton {
        DonorRepositoryImpl(
            donorApi = instance(),
            memberIdApi = instance(),
            cloudRepository = instance(),
            responseWrapper = instance(),
            givingStore = instance()
        )
    }
    bind<ReceiptUploader>() with singleton {
        ReceiptUploaderImpl(
            receiptUploaderApi = instance(),
            responseWrapper = instance()
        )
    }
    bind<DoneeRepository>() with singleton {
        DoneeRepositoryImpl(
            donorApi = instance(),
            donationApi = instance(),
            memberIdApi = instance(),
            cloudRepository = instance(),
            responseWrapper = instance()
        )
    }
    bind<ReminderRepository>() with singleton {
        ReminderRepositoryImpl(
            responseWrapper = instance(),
            reminderApi = instance()
        )
    }
    bind<DonationRepository>() with singleton {
        DonationRepositoryImpl(
            donorApi = instance(),
            donationApi = instance(),
            memberIdApi = instance(),
            cloudRepository = instance(),
            responseWrapper = instance()
        )
    }
    bind<RecurringProfileRepository>() with singleton {
        RecurringProfileRepositoryImpl(
            donorApi = instance(),
            memberIdApi = instance(),
            responseWrapper = instance()
        )
    }
    bind<SettingsRepository2>() with singleton {
        SettingsRepository2Impl(
            memberIdApi = instance(),
            responseWrapper = instance()
        )
    }
    // The tag must match the tagged binding's tag exactly, or resolution fails at first use of
    // AuthRepository.
    bind<AuthRepository>() with singleton {
        AuthRepositoryImpl(
            authApi = instance(),
            apiPasswordId = givingApiPasswordId,
            apiPasswordSecret = givingApiPasswordSecret,
            responseWrapper = instance(),
            tokenRefreshCallbacks = instance(),
            tokenState = instance(),
            credentialProcessor = instance(),
            backupService = instance(),
            isDebug = instance(tag = "build_is_debug")
        )
    }
    // This binding takes no dependencies, so it can be created before any API binding exists.
    bind<DonorSync>() with singleton {
        FullStoryAnalytics()
    }
    bind<FeatureRepository>() with singleton {
        SplitFeatureFlags(
            sdkClientHolder = instance()
        )
    }
    bind<FlagStore>() with singleton {
        SettingsRepository(
            cloudRepository = instance()
        )
    }
    bind<PlaceSearchState>() with singleton {
        DonorSettingsStore(
            cloudRepository = instance()
        )
    }
    bind<OnboardingFlags>() with singleton {
        SessionSettingsStore(
            cloudRepository = instance()
        )
    }
    bind<TokenProvider>() with singleton {
        LogsRepositoryImpl(
            interceptor = instance()
        )
    }
}
