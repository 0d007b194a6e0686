/*
 * Registers in a Kodein container how to build the app's analytics, donation, payment, donee,
 * settings, auth, backup and donor types. The container builder calls invoke once with itself
 * while the container is set up. Each line registers a type as a key and stores a creator lambda
 * without running it. Running a creator later pulls its constructor arguments back out of the same
 * container through instance(). Most bindings are written as constructor lambdas, while the
 * settings and screen types hand over separate creator objects. LocationPromptPolicy alone needs
 * an activity passed in by the caller.
 */
package app.di

import app.analytics.AnalyticsReporter
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.donation.usecase.ClearDonationUseCase
import app.donation.usecase.GetAbandonedDonationUseCase
import app.donation.usecase.GetDonationReceiptUseCase
import app.donation.usecase.GetRecurringDonationUseCase
import app.donation.usecase.SaveAbandonedDonationUseCase
import app.donee.DoneeLookup
import app.donee.DoneeMemberLookup
import app.integrity.PlayIntegrityManager
import app.donor.location.FeatureEnabledChecker
import app.donor.location.LocationPromptPolicy
import androidx.appcompat.app.AppCompatActivity
import app.auth.usecase.RemoteAuthGoogleUseCase
import app.backup.RestoreBackupUseCase
import app.developer.DeveloperSettingsProvider
import app.developer.DeveloperSettingsUpdater
import app.donor.location.DonorSettingsUpdater
import app.donor.settings.AccountFlagReader
import app.donor.settings.BannerVisibilityReader
import app.donor.settings.DonorFlagSetter
import app.donor.settings.DonorStateReader
import app.donor.settings.DonorTokenReader
import app.donor.settings.HomeBannerDismissedSetter
import app.donor.settings.HomeBannerSync
import app.donor.settings.LatestHomeBannerTypeSetter
import app.donor.settings.ReadyToDismissSetter
import app.donor.settings.SessionFlagReader
import app.donor.settings.SessionFlagSetter
import app.features.PrimaryFeatureToggle
import app.features.SecondaryFeatureToggle
import app.interactor.RecurringContributionsInteractor
import app.usecase.screen.GetGivingSummaryInfoUseCase
import app.usecase.screen.GetYourGivingBadgesUseCase
import com.galdatia.android.domain.usecase.GetAnnualDonationsListUseCase
import com.galdatia.android.domain.usecase.GetDRPTrueImpactUseCase
import com.galdatia.android.domain.usecase.GetDonorHasLocalPaymentInstrumentsUseCase
import com.galdatia.android.domain.usecase.GetDonorIdUseCase
import com.galdatia.android.domain.usecase.GetDonorNameUseCase
import com.galdatia.android.domain.usecase.GetDonorUseCase
import com.galdatia.android.domain.usecase.IsAuthenticatedUseCase
import com.galdatia.android.domain.usecase.SetDRPAnnouncementDisplayedUseCase
import com.galdatia.android.domain.usecase.SetDRPIntroductionDisplayedUseCase
import com.galdatia.android.domain.usecase.SetDRPNewTokenDisplayedUseCase
import com.galdatia.android.domain.usecase.SetDrpNewTokenModalDispayedUseCase
import com.galdatia.android.domain.usecase.SetupFullstoryUseCase
import com.galdatia.android.domain.usecase.ShouldShowDRPIntroductionUseCase
import com.galdatia.android.domain.usecase.UpdateSurveyAnswerUseCase
import di.AccountFlagReaderProvider
import di.DonorFlagSetterProvider
import di.SessionFlagReaderProvider
import di.SessionFlagSetterProvider
import donation.settings.actions.DonorFlagClearer
import donation.settings.actions.IdMismatchCheck
import donation.settings.actions.SessionSettingsClearer
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.factory
import org.kodein.di.provider
import app.payment.usecase.GetPaymentInstrumentsUseCase
import app.payment.usecase.SetPreferredPaymentInstrumentUseCase
import app.payment.usecase.DeletePaymentInstrumentUseCase

/**
 * Implementing the plain function type lets this object serve wherever a DI.Builder.() -> Unit
 * module body is expected, because Kotlin treats the two function types as the same. Each type may
 * be bound only once. A second bind of the same type throws while the container is built, unless
 * overriding is enabled.
 */
internal object AppBindings : (DI.Builder) -> Unit {
    /**
     * The builder is taken as a plain parameter, so every bind and provider call names it. Inside
     * each provider lambda the receiver is the binding context, not the builder, which is why
     * instance() needs no qualifier there.
     */
    override fun invoke(builder: DI.Builder) {
        // Every provider binding builds a new object on each retrieval, so state kept inside one
        // of these objects does not carry over to the next injection. Each instance() call
        // resolves one constructor argument from its declared type. That lookup happens
        // when the object is requested, not when it is bound. So the order of these lines does not
        // matter, and a type with no binding fails only on first retrieval, not when the container
        // is built.
        builder.bind<AnalyticsReporter>() with builder.provider { AnalyticsReporter(instance()) }
        // Two arguments, each matched to a constructor parameter by that parameter's type. If a
        // parameter type is itself bound with provider, each GetRecurringDonationUseCase gets its
        // own fresh copy of it.
        builder.bind<GetRecurringDonationUseCase>() with builder.provider { GetRecurringDonationUseCase(instance(), instance()) }
        // Four dependencies are resolved here. If any of them has no binding, asking for
        // PostUserProfileToAnalyticsUseCase throws, even when the other three resolve.
        builder.bind<PostUserProfileToAnalyticsUseCase>() with builder.provider { PostUserProfileToAnalyticsUseCase(instance(), instance(), instance(), instance()) }
        // SaveAbandonedDonationUseCase, ClearDonationUseCase and GetAbandonedDonationUseCase are
        // built independently. They share state only if the dependencies they pull are bound as
        // singletons in some other module.
        builder.bind<SaveAbandonedDonationUseCase>() with builder.provider { SaveAbandonedDonationUseCase(instance()) }
        builder.bind<ClearDonationUseCase>() with builder.provider { ClearDonationUseCase(instance()) }
        builder.bind<GetAbandonedDonationUseCase>() with builder.provider { GetAbandonedDonationUseCase(instance(), instance()) }
        // The three payment instrument use cases each take one dependency. Binding them as
        // providers means no instance is kept between retrievals.
        builder.bind<SetPreferredPaymentInstrumentUseCase>() with builder.provider { SetPreferredPaymentInstrumentUseCase(instance()) }
        builder.bind<GetPaymentInstrumentsUseCase>() with builder.provider { GetPaymentInstrumentsUseCase(instance()) }
        builder.bind<DeletePaymentInstrumentUseCase>() with builder.provider { DeletePaymentInstrumentUseCase(instance()) }
        // DoneeMemberLookup and DoneeLookup are separate keys, so asking for one never returns the
        // other, even if one type extends the other.
        builder.bind<DoneeMemberLookup>() with builder.provider { DoneeMemberLookup(instance()) }
        builder.bind<DoneeLookup>() with builder.provider { DoneeLookup(instance()) }
        // Three arguments. Their order is set by the constructor signature, and each argument is
        // found by its type, not by its position.
        builder.bind<GetDonationReceiptUseCase>() with builder.provider { GetDonationReceiptUseCase(instance(), instance(), instance()) }
        builder.bind<FeatureEnabledChecker>() with builder.provider { FeatureEnabledChecker(instance()) }
        // Built for the given activity on each retrieval; the container keeps no reference to it
        builder.bind<LocationPromptPolicy>() with builder.factory { activity: AppCompatActivity -> ActivityMultitonProvider(this, activity) }
        builder.bind<PlayIntegrityManager>() with builder.provider { PlayIntegrityManager(instance()) }
        // Types screens and view models ask the container for that no other module binds: the
        // settings readers and setters through the providers beside this file, the use cases by
        // their constructors.
        builder.bind<DonorSettingsUpdater>() with builder.provider(creator = DonorSettingsUpdaterProvider)
        // AccountFlagReaderProvider, DonorFlagSetterProvider, SessionFlagReaderProvider and
        // SessionFlagSetterProvider are imported from the di package, while the other creators
        // come from this one.
        builder.bind<AccountFlagReader>() with builder.provider(creator = AccountFlagReaderProvider)
        builder.bind<BannerVisibilityReader>() with builder.provider(creator = BannerVisibilityReaderProvider)
        builder.bind<DonorFlagSetter>() with builder.provider(creator = DonorFlagSetterProvider)
        builder.bind<DonorStateReader>() with builder.provider(creator = DonorStateReaderProvider)
        builder.bind<DonorTokenReader>() with builder.provider(creator = DonorTokenReaderProvider)
        builder.bind<HomeBannerDismissedSetter>() with builder.provider(creator = HomeBannerDismissedSetterProvider)
        builder.bind<HomeBannerSync>() with builder.provider(creator = HomeBannerSyncProvider)
        builder.bind<LatestHomeBannerTypeSetter>() with builder.provider(creator = LatestHomeBannerTypeSetterProvider)
        builder.bind<ReadyToDismissSetter>() with builder.provider(creator = ReadyToDismissSetterProvider)
        builder.bind<SessionFlagReader>() with builder.provider(creator = SessionFlagReaderProvider)
        builder.bind<SessionFlagSetter>() with builder.provider(creator = SessionFlagSetterProvider)
        // The two feature toggles are different keys, so a class asking for PrimaryFeatureToggle
        // never receives the secondary one.
        builder.bind<PrimaryFeatureToggle>() with builder.provider(creator = PrimaryFeatureToggleProvider)
        builder.bind<SecondaryFeatureToggle>() with builder.provider(creator = SecondaryFeatureToggleProvider)
        // These two screen use cases are built by creator objects rather than constructor lambdas,
        // so their dependencies are chosen inside those creators.
        builder.bind<GetGivingSummaryInfoUseCase>() with builder.provider(creator = GetGivingSummaryInfoUseCaseProvider)
        builder.bind<GetYourGivingBadgesUseCase>() with builder.provider(creator = GetYourGivingBadgesUseCaseProvider)
        // Unlike the settings readers above, these three come from the donation.settings.actions
        // package, but they are bound the same way.
        builder.bind<DonorFlagClearer>() with builder.provider(creator = DonorFlagClearerProvider)
        builder.bind<IdMismatchCheck>() with builder.provider(creator = IdMismatchCheckProvider)
        builder.bind<SessionSettingsClearer>() with builder.provider(creator = SessionSettingsClearerProvider)
        // DeveloperSettingsProvider is the bound type here, built by its constructor. It is not
        // passed as a creator, despite its name.
        builder.bind<DeveloperSettingsProvider>() with builder.provider { DeveloperSettingsProvider(instance()) }
        // Two arguments. DeveloperSettingsUpdater and DeveloperSettingsProvider each get
        // separately built objects for any dependency that is bound as a provider.
        builder.bind<DeveloperSettingsUpdater>() with builder.provider { DeveloperSettingsUpdater(instance(), instance()) }
        builder.bind<RecurringContributionsInteractor>() with builder.provider { RecurringContributionsInteractor(instance(), instance(), instance()) }
        // Six arguments, each resolved by the type of its parameter. Two parameters of the same
        // provider-bound type would each get their own new object.
        builder.bind<RemoteAuthGoogleUseCase>() with builder.provider { RemoteAuthGoogleUseCase(instance(), instance(), instance(), instance(), instance(), instance()) }
        // RestoreBackupUseCase also resolves six dependencies when it is requested. One missing
        // binding makes the whole request fail.
        builder.bind<RestoreBackupUseCase>() with builder.provider { RestoreBackupUseCase(instance(), instance(), instance(), instance(), instance(), instance()) }
        // From here down, each donor use case takes one dependency, except SetupFullstoryUseCase
        // with three. Each is rebuilt on every injection.
        builder.bind<IsAuthenticatedUseCase>() with builder.provider { IsAuthenticatedUseCase(instance()) }
        builder.bind<GetDonorUseCase>() with builder.provider { GetDonorUseCase(instance()) }
        builder.bind<GetDonorNameUseCase>() with builder.provider { GetDonorNameUseCase(instance()) }
        builder.bind<GetDonorIdUseCase>() with builder.provider { GetDonorIdUseCase(instance()) }
        builder.bind<GetDonorHasLocalPaymentInstrumentsUseCase>() with builder.provider { GetDonorHasLocalPaymentInstrumentsUseCase(instance()) }
        builder.bind<GetAnnualDonationsListUseCase>() with builder.provider { GetAnnualDonationsListUseCase(instance()) }
        // The DRP getters and setters are bound one by one. A class that needs several of them
        // gets separate objects, each built with its own lookup of its dependency.
        builder.bind<GetDRPTrueImpactUseCase>() with builder.provider { GetDRPTrueImpactUseCase(instance()) }
        builder.bind<SetDRPAnnouncementDisplayedUseCase>() with builder.provider { SetDRPAnnouncementDisplayedUseCase(instance()) }
        builder.bind<SetDRPIntroductionDisplayedUseCase>() with builder.provider { SetDRPIntroductionDisplayedUseCase(instance()) }
        builder.bind<SetDRPNewTokenDisplayedUseCase>() with builder.provider { SetDRPNewTokenDisplayedUseCase(instance()) }
        // The type name is used exactly as declared, so any request must use this same spelling to
        // match the binding.
        builder.bind<SetDrpNewTokenModalDispayedUseCase>() with builder.provider { SetDrpNewTokenModalDispayedUseCase(instance()) }
        builder.bind<ShouldShowDRPIntroductionUseCase>() with builder.provider { ShouldShowDRPIntroductionUseCase(instance()) }
        builder.bind<UpdateSurveyAnswerUseCase>() with builder.provider { UpdateSurveyAnswerUseCase(instance()) }
        // Three arguments are resolved when this use case is requested. Since it is a provider
        // binding, each request builds a new SetupFullstoryUseCase.
        builder.bind<SetupFullstoryUseCase>() with builder.provider { SetupFullstoryUseCase(instance(), instance(), instance()) }
    }
}
