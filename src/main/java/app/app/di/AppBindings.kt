package app.di

import account.AccountUseCase
import app.auth.usecase.DebugOrFeatureGate
import account.GoogleAuthUseCase
import app.auth.usecase.LogoutUseCase
import app.auth.usecase.NewDonorCheckUseCase
import account.SignOutUseCase
import app.analytics.AnalyticsReporter
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.analytics.ReferralTracker
import androidx.appcompat.app.AppCompatActivity
import backup.BackupRestorer
import banner.ArchivedFlagReader
import banner.ArchivedFlagSetter
import banner.BannerTypeReader
import banner.BannerTypeSetter
import banner.BannerVisibilityListener
import banner.KeyReader
import banner.LocalDismissalChecker
import banner.LocalDismissalSetter
import banner.MaybeLaterReader
import banner.MaybeLaterSetter
import banner.RemoteDismissalSetter
import developer.DeveloperAccessCheckUseCase
import developer.DeveloperOverrideChecker
import developer.DeveloperOverrideReader
import developer.DeveloperOverrideSetter
import app.donation.usecase.AbandonedDonationEligibility
import app.donation.usecase.ClearDonationUseCase
import app.donation.usecase.GetAbandonedDonationUseCase
import app.donation.usecase.GetDonationReceiptUseCase
import app.donation.usecase.GetRecurringDonationUseCase
import app.donation.usecase.SaveAbandonedDonationUseCase
import app.donee.DoneeLookup
import app.donee.DoneeMemberLookup
import donor.ActivityRecurringFragment
import donor.GetDonorInfoUseCase
import donor.GetDonorSummaryInfoUseCase
import app.usecase.screen.GetThanksInfoUseCase
import donor.GetYourGivingInfoUseCase
import app.integrity.PlayIntegrityManager
import app.donor.location.FeatureEnabledChecker
import location.KeyRemover
import location.LocationPromptPolicyion
import app.migration.MigrationStarter
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.multiton
import org.kodein.di.provider
import app.payment.usecase.AddPaymentInstrumentUseCase
import app.payment.usecase.GetPaymentInstrumentsUseCase
import app.payment.usecase.SetPreferredPaymentInstrumentUseCase
import app.payment.usecase.UpdateExpiredCreditCardUseCase
import portal.FullscreenToggle
import portal.PortalHostToggle
import donation.settings.actions.DonorIdRemover
import donation.settings.actions.FlagReader
import donation.settings.actions.FlagSetter
import preferences.IdMismatchChecker
import preferences.LocalDismissalClearer
import donation.settings.actions.LocationSuggestionGetter
import preferences.SettingsHolder
import donation.settings.actions.SuggestionSaver
import preferences.TooltipsenReact
import preferences.UserDonatedFlagSetter
import recurring.UpdateRecurringProfileUseCase
import app.reminder.usecase.DeleteReminderUseCase
import app.reminder.usecase.GetReminderUseCase
import app.reminder.usecase.SaveReminderUseCase
import repository.AbandonedDonationRepository
import repository.AnalyticsRepository
import repository.ArchiveRepository
import repository.BannerRepository
import repository.CreditCardRepository
import repository.DismissalRepository
import repository.DonationRepository
import repository.DonorRepository
import repository.FlagRepository
import repository.IntegrityRepository
import repository.MaybeLaterRepository
import repository.PaymentInstrumentRepository
import repository.PaymentRepository
import repository.ReceiptRepository
import repository.RecurringDonationRepository
import repository.ReminderRepository
import repository.SuggestionRepository
import repository.TooltipRepository

/**
 * Implementing the plain function type lets this object serve wherever a DI.Builder.() -> Unit
 * module body is expected, because Kotlin treats the two function types as the same. Each type may
 * be bound only once. A second bind of the same type throws while the container is built, unless
 * overriding is enabled.
 */
internal object AppBindings : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        // Every provider binding builds a new object on each retrieval, so state kept inside one
        // of these objects does not carry over to the next injection. Each instance() call
        // resolves the single constructor argument from its declared type. That lookup happens
        // when the object is requested, not when it is bound. So the order of these lines does not
        // matter, and a type with no binding fails only on first retrieval, not when the container
        // is built.
        builder.bind<AnalyticsRepository>() with builder.provider { AnalyticsRepository(instance()) }
        builder.bind<AnalyticsReporter>() with builder.provider { AnalyticsReporter(instance()) }
        builder.bind<GetRecurringDonationUseCase>() with builder.provider { GetRecurringDonationUseCase(instance()) }
        builder.bind<PostUserProfileToAnalyticsUseCase>() with builder.provider { PostUserProfileToAnalyticsUseCase(instance()) }
        builder.bind<ReferralTracker>() with builder.provider { ReferralTracker(instance()) }
        builder.bind<AbandonedDonationEligibility>() with builder.provider { AbandonedDonationEligibility(instance()) }
        builder.bind<RecurringDonationRepository>() with builder.provider { RecurringDonationRepository(instance()) }
        builder.bind<AbandonedDonationRepository>() with builder.provider { AbandonedDonationRepository(instance()) }
        builder.bind<DonationRepository>() with builder.provider { DonationRepository(instance()) }
        builder.bind<ReceiptRepository>() with builder.provider { ReceiptRepository(instance()) }
        builder.bind<ReminderRepository>() with builder.provider { ReminderRepository(instance()) }
        builder.bind<FlagRepository>() with builder.provider { FlagRepository(instance()) }
        builder.bind<SuggestionRepository>() with builder.provider { SuggestionRepository(instance()) }
        builder.bind<SaveAbandonedDonationUseCase>() with builder.provider { SaveAbandonedDonationUseCase(instance()) }
        builder.bind<ClearDonationUseCase>() with builder.provider { ClearDonationUseCase(instance()) }
        builder.bind<GetAbandonedDonationUseCase>() with builder.provider { GetAbandonedDonationUseCase(instance()) }
        builder.bind<BannerRepository>() with builder.provider { BannerRepository(instance()) }
        builder.bind<DismissalRepository>() with builder.provider { DismissalRepository(instance()) }
        builder.bind<TooltipRepository>() with builder.provider { TooltipRepository(instance()) }
        builder.bind<MaybeLaterRepository>() with builder.provider { MaybeLaterRepository(instance()) }
        builder.bind<ArchiveRepository>() with builder.provider { ArchiveRepository(instance()) }
        builder.bind<UpdateRecurringProfileUseCase>() with builder.provider { UpdateRecurringProfileUseCase(instance()) }
        builder.bind<PaymentRepository>() with builder.provider { PaymentRepository(instance()) }
        builder.bind<CreditCardRepository>() with builder.provider { CreditCardRepository(instance()) }
        builder.bind<UpdateExpiredCreditCardUseCase>() with builder.provider { UpdateExpiredCreditCardUseCase(instance()) }
        builder.bind<PaymentInstrumentRepository>() with builder.provider { PaymentInstrumentRepository(instance()) }
        builder.bind<AddPaymentInstrumentUseCase>() with builder.provider { AddPaymentInstrumentUseCase(instance()) }
        builder.bind<SetPreferredPaymentInstrumentUseCase>() with builder.provider { SetPreferredPaymentInstrumentUseCase(instance()) }
        builder.bind<GetPaymentInstrumentsUseCase>() with builder.provider { GetPaymentInstrumentsUseCase(instance()) }
        builder.bind<DoneeMemberLookup>() with builder.provider { DoneeMemberLookup(instance()) }
        builder.bind<DoneeLookup>() with builder.provider { DoneeLookup(instance()) }
        builder.bind<GetDonationReceiptUseCase>() with builder.provider { GetDonationReceiptUseCase(instance()) }
        builder.bind<GetReminderUseCase>() with builder.provider { GetReminderUseCase(instance()) }
        builder.bind<SaveReminderUseCase>() with builder.provider { SaveReminderUseCase(instance()) }
        builder.bind<DeleteReminderUseCase>() with builder.provider { DeleteReminderUseCase(instance()) }
        builder.bind<FlagReader>() with builder.provider { FlagReader(instance()) }
        builder.bind<FlagSetter>() with builder.provider { FlagSetter(instance()) }
        builder.bind<LocationSuggestionGetter>() with builder.provider { LocationSuggestionGetter(instance()) }
        builder.bind<SuggestionSaver>() with builder.provider { SuggestionSaver(instance()) }
        // One instance per activity
        builder.bind<LocationPromptPolicyion>() with builder.multiton { activity: AppCompatActivity -> LocationPromptPolicyion(activity) }
        // From here on the bindings are providers again, so each retrieval builds a new object.
        builder.bind<KeyRemover>() with builder.provider { KeyRemover(instance()) }
        builder.bind<KeyReader>() with builder.provider { KeyReader(instance()) }
        builder.bind<BannerTypeSetter>() with builder.provider { BannerTypeSetter(instance()) }
        builder.bind<BannerTypeReader>() with builder.provider { BannerTypeReader(instance()) }
        builder.bind<BannerVisibilityListener>() with builder.provider { BannerVisibilityListener(instance()) }
        builder.bind<RemoteDismissalSetter>() with builder.provider { RemoteDismissalSetter(instance()) }
        builder.bind<LocalDismissalChecker>() with builder.provider { LocalDismissalChecker(instance()) }
        builder.bind<LocalDismissalSetter>() with builder.provider { LocalDismissalSetter(instance()) }
        builder.bind<LocalDismissalClearer>() with builder.provider { LocalDismissalClearer(instance()) }
        builder.bind<UserDonatedFlagSetter>() with builder.provider { UserDonatedFlagSetter(instance()) }
        builder.bind<TooltipsenReact>() with builder.provider { TooltipsenReact(instance()) }
        builder.bind<MaybeLaterSetter>() with builder.provider { MaybeLaterSetter(instance()) }
        builder.bind<MaybeLaterReader>() with builder.provider { MaybeLaterReader(instance()) }
        builder.bind<ArchivedFlagSetter>() with builder.provider { ArchivedFlagSetter(instance()) }
        builder.bind<ArchivedFlagReader>() with builder.provider { ArchivedFlagReader(instance()) }
        builder.bind<DebugOrFeatureGate>() with builder.provider { DebugOrFeatureGate(instance()) }
        // Multiton keeps one cached instance per activity argument. The activity must be passed
        // when the object is retrieved. Asking again with the same activity object returns the
        // cached instance, and a different activity gets a new one. Activity does not override
        // equals, so two activity objects never share an entry even if they look alike.
        builder.bind<ActivityRecurringFragment>() with builder.multiton { activity: AppCompatActivity -> ActivityRecurringFragment(activity) }
        builder.bind<GetDonorInfoUseCase>() with builder.provider { GetDonorInfoUseCase(instance()) }
        builder.bind<GetThanksInfoUseCase>() with builder.provider { GetThanksInfoUseCase(instance()) }
        builder.bind<DonorIdRemover>() with builder.provider { DonorIdRemover(instance()) }
        builder.bind<IdMismatchChecker>() with builder.provider { IdMismatchChecker(instance()) }
        builder.bind<SettingsHolder>() with builder.provider { SettingsHolder(instance()) }
        builder.bind<GetDonorSummaryInfoUseCase>() with builder.provider { GetDonorSummaryInfoUseCase(instance()) }
        builder.bind<GetYourGivingInfoUseCase>() with builder.provider { GetYourGivingInfoUseCase(instance()) }
        builder.bind<DonorRepository>() with builder.provider { DonorRepository(instance()) }
        builder.bind<GoogleAuthUseCase>() with builder.provider { GoogleAuthUseCase(instance()) }
        // SignOutUseCase and AccountUseCase are cached per activity, like
        // ActivityRecurringFragment and LocationPromptPolicyion. Every injection within one
        // activity therefore gets the same object, unlike the provider bindings around them.
        // Changing one of these to provider would give each caller its own copy.
        builder.bind<SignOutUseCase>() with builder.multiton { activity: AppCompatActivity -> SignOutUseCase(activity) }
        builder.bind<AccountUseCase>() with builder.multiton { activity: AppCompatActivity -> AccountUseCase(activity) }
        builder.bind<FeatureEnabledChecker>() with builder.provider { FeatureEnabledChecker(instance()) }
        builder.bind<PortalHostToggle>() with builder.provider { PortalHostToggle(instance()) }
        builder.bind<FullscreenToggle>() with builder.provider { FullscreenToggle(instance()) }
        builder.bind<BackupRestorer>() with builder.provider { BackupRestorer(instance()) }
        builder.bind<MigrationStarter>() with builder.provider { MigrationStarter(instance()) }
        builder.bind<DeveloperOverrideReader>() with builder.provider { DeveloperOverrideReader(instance()) }
        builder.bind<DeveloperOverrideSetter>() with builder.provider { DeveloperOverrideSetter(instance()) }
        builder.bind<DeveloperOverrideChecker>() with builder.provider { DeveloperOverrideChecker(instance()) }
        builder.bind<NewDonorCheckUseCase>() with builder.provider { NewDonorCheckUseCase(instance()) }
        builder.bind<IntegrityRepository>() with builder.provider { IntegrityRepository(instance()) }
        builder.bind<PlayIntegrityManager>() with builder.provider { PlayIntegrityManager(instance()) }
        builder.bind<DeveloperAccessCheckUseCase>() with builder.provider { DeveloperAccessCheckUseCase(instance()) }
        builder.bind<LogoutUseCase>() with builder.provider { LogoutUseCase(instance()) }
    }
}
