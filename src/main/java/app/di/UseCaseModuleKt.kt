/*
 * Declares a Kodein DI module that tells the container how to build use cases and settings actions
 * from dependencies bound elsewhere. Most bindings are providers, so each retrieval builds a fresh
 * object and resolves its constructor arguments with instance() at that moment. Three bindings are
 * multitons keyed by an AppCompatActivity: they cache one object per activity and pass the
 * activity on to activity-bound dependencies. The module does nothing until it is imported into a
 * container, and every type requested through instance() must be bound in that container or
 * retrieval fails at runtime.
 */
package app.di

import app.analytics.ReferralTracker
import app.auth.usecase.DebugOrFeatureGate
import app.auth.usecase.GoogleAccountUseCase
import app.auth.usecase.LogoutUseCase
import app.auth.usecase.NewDonorCheckUseCase
import app.developer.DeveloperRepositoryAccess
import app.donation.usecase.AbandonedDonationEligibility
import app.migration.MigrationStarter
import app.payment.usecase.AddPaymentInstrumentUseCase
import app.payment.usecase.UpdateExpiredCreditCardUseCase
import app.reminder.usecase.AddReminderUseCase
import app.reminder.usecase.DeleteReminderUseCase
import app.reminder.usecase.GetReminderUseCase
import app.reminder.usecase.SaveReminderUseCase
import app.reminder.usecase.UpdateReminderUseCase
import app.usecase.screen.GetDonorHomeUseCase
import app.usecase.screen.GetEngagementHomeUseCase
import app.usecase.screen.GetThanksInfoUseCase
import donation.settings.actions.DonorIdRemover
import donation.settings.actions.FlagReader
import donation.settings.actions.FlagSetter
import donation.settings.actions.LocationSuggestionGetter
import donation.settings.actions.SuggestionSaver
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.multiton
import androidx.appcompat.app.AppCompatActivity
import com.galdatia.android.domain.usecase.auth.RegisterGoogleSignInServiceUseCase
import recurring.UpdateRecurringProfileUseCase

/**
 * Building the module only records bindings; the lambdas below run later, when their type is
 * requested.
 */
fun useCaseModule() = DI.Module(name = "use_case_module") {
    // Each reminder use case takes only the reminder repository; two retrievals give two separate
    // objects that share whatever the repository binding supplies.
    bind<GetReminderUseCase>() with provider { 
        GetReminderUseCase(
            reminderRepository = instance()
        )
    }
    bind<SaveReminderUseCase>() with provider { 
        SaveReminderUseCase(
            reminderRepository = instance()
        )
    }
    bind<DeleteReminderUseCase>() with provider { 
        DeleteReminderUseCase(
            reminderRepository = instance()
        )
    }
    bind<AddReminderUseCase>() with provider {
        AddReminderUseCase(
            reminderRepository = instance()
        )
    }
    bind<UpdateReminderUseCase>() with provider {
        UpdateReminderUseCase(
            reminderRepository = instance()
        )
    }
    // multiton keeps one use case per distinct activity argument, so callers must retrieve it with
    // an activity. The activity is forwarded so that the sign-in service comes from an
    // argument-taking binding for that same activity.
    bind<RegisterGoogleSignInServiceUseCase>() with multiton { activity: AppCompatActivity ->
        RegisterGoogleSignInServiceUseCase(googleSignInService = instance(arg = activity))
    }
    // Construction is handed to GoogleAccountUseCaseMultiton with the binding's DI context and the
    // activity, so this module does not resolve any of its dependencies.
    bind<GoogleAccountUseCase>() with multiton { activity: AppCompatActivity -> GoogleAccountUseCaseMultiton(this, activity) }
    // Only the location permission service receives the activity; the four repositories are
    // resolved without an argument. Repeated requests with the same activity reuse the first
    // instance, along with the dependencies it resolved when it was created.
    bind<GetDonorHomeUseCase>() with multiton { activity: AppCompatActivity ->
        GetDonorHomeUseCase(
            donorRepository = instance(),
            doneeRepository = instance(),
            donationRepository = instance(),
            donorSettingsRepository = instance(),
            locationPermissionService = instance(arg = activity)
        )
    }
    // FlagReader and FlagSetter are separate providers, so a reader and a setter share state only
    // through the donorSettings instance each one resolves.
    bind<FlagReader>() with provider { 
        FlagReader(
            donorSettings = instance()
        )
    }
    bind<GetEngagementHomeUseCase>() with provider { 
        GetEngagementHomeUseCase(
            donorRepository = instance()
        )
    }
    bind<FlagSetter>() with provider { 
        FlagSetter(
            donorSettings = instance()
        )
    }
    bind<GetThanksInfoUseCase>() with provider { 
        GetThanksInfoUseCase(
            donorRepository = instance(),
            donationRepository = instance(),
            featureRepository = instance()
        )
    }
    bind<LocationSuggestionGetter>() with provider { 
        LocationSuggestionGetter(
            donorSettings = instance()
        )
    }
    bind<ReferralTracker>() with provider { 
        ReferralTracker(
            donorRepository = instance(),
            analytics = instance()
        )
    }
    bind<DonorIdRemover>() with provider { 
        DonorIdRemover(
            donorSettings = instance()
        )
    }
    bind<SuggestionSaver>() with provider { 
        SuggestionSaver(
            donorSettings = instance()
        )
    }
    bind<DeveloperRepositoryAccess>() with provider { 
        DeveloperRepositoryAccess(
            repository = instance()
        )
    }
    // Logout resolves thirteen bindings, from repositories and logout services to shared
    // preferences, a coroutine context and a cache. If any one of them is unbound, retrieving
    // LogoutUseCase fails as a whole.
    bind<LogoutUseCase>() with provider { 
        LogoutUseCase(
            authRepository = instance(),
            donationRepository = instance(),
            donorRepository = instance(),
            doneeRepository = instance(),
            preferencesRepository = instance(),
            donorSettingsRepository = instance(),
            applicationContext = instance(),
            facebookLogoutService = instance(),
            googleLogoutService = instance(),
            sharedPreferences = instance(),
            analyticsService = instance(),
            coroutineContext = instance(),
            garviVoCache = instance()
        )
    }
    bind<NewDonorCheckUseCase>() with provider { 
        NewDonorCheckUseCase(
            donorRepository = instance(),
            authRepository = instance(),
            donorSettingsRepository = instance()
        )
    }
    bind<DebugOrFeatureGate>() with provider { 
        DebugOrFeatureGate(
            featureRepository = instance(),
            buildEnvironment = instance()
        )
    }
    bind<UpdateRecurringProfileUseCase>() with provider { 
        UpdateRecurringProfileUseCase(
            receiptUploader = instance()
        )
    }
    // Both payment use cases take the same two dependencies, resolved anew for each object
    // created.
    bind<UpdateExpiredCreditCardUseCase>() with provider { 
        UpdateExpiredCreditCardUseCase(
            donorRepository = instance(),
            playIntegrityService = instance()
        )
    }
    bind<AddPaymentInstrumentUseCase>() with provider { 
        AddPaymentInstrumentUseCase(
            donorRepository = instance(),
            playIntegrityService = instance()
        )
    }
    bind<AbandonedDonationEligibility>() with provider { 
        AbandonedDonationEligibility(
            featureRepository = instance()
        )
    }
    // Each injection site gets its own MigrationStarter, so starters share state only through what
    // the migrationManager binding returns.
    bind<MigrationStarter>() with provider { 
        MigrationStarter(
            migrationManager = instance()
        )
    }
}
