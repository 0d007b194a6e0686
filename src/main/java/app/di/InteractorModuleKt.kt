/*
 * Builds a Kodein DI module named "interactor_module" that tells the container how to construct
 * each interactor and helper type imported above. Every binding is a provider, so each retrieval
 * runs its lambda again and yields a new object, and nothing here is cached. Inside each lambda,
 * instance() resolves one constructor argument from the container by the type Kotlin infers for
 * that parameter. Those types must therefore be bound in another module loaded into the same DI,
 * and a missing one fails only when the interactor is first requested. The bindings are
 * independent, so their order in the block does not matter.
 */
package app.di

import app.interactor.ContentUriResolver
import app.interactor.GetDonorCountriesInteractor as DonorCountriesInteractor
import app.interactor.GetDonorProfileInteractor as DonorProfileInteractor
import app.interactor.DonorSettingsInteractor
import app.interactor.GetEnvelopesInteractor as EnvelopesInteractor
import app.interactor.FavoriteAndHomeDoneeInteractor
import app.interactor.GetFavoritesInteractor as FavoritesInteractor
import app.interactor.GetAccountDonationDataInteractor
import app.interactor.GetAppVersionStatusInteractor
import app.interactor.GetAutocompleteResultsInteractor
import app.interactor.GetCauseInteractor
import app.interactor.GetDoneeInteractor
import app.interactor.GetDoneeIsFavoriteAndIsHomeInteractor
import app.interactor.GetInviteDoneeInfoInteractor
import app.interactor.GetIsAuthenticatedInteractor
import app.interactor.GetLoginTypesByEmailInteractor
import app.interactor.GetMemoTemplatesInteractor
import app.interactor.GetMoreHistoryInteractor
import app.interactor.GetMultipleAccountsInteractor
import app.interactor.GivingReportServiceHolder as GivingReportHolderA
import app.interactor.GivingReportServiceWrapper as GivingReportHolderB
import app.interactor.GetHistoryExportInfoInteractor as HistoryExportInfoInteractor
import app.interactor.InteractorFacilitator
import app.interactor.InviteDependencies
import app.interactor.LegacyUpgradeInteractor
import app.interactor.PaymentInstrumentsInteractor
import app.interactor.PutProfilePhotoInteractor as PhotoUploadInteractor
import app.interactor.PostAccountMergeRequestInteractor
import app.interactor.PostCancelRecurringInteractor
import app.interactor.PostDoneeInvitationInteractor
import app.interactor.PostEmailJoinInteractor
import app.interactor.PostEmailLoginToDonateInteractor
import app.interactor.PostFacebookLoginInteractor
import app.interactor.PostLogoutInteractor
import app.interactor.PostResendEmailVerificationLinkInteractor
import app.interactor.PostSendForgotPasswordLinkInteractor
import app.interactor.PostSendHistoryExportEmailInteractor
import app.interactor.ProfileNotificationInteractor
import app.interactor.PutDonationInteractor
import app.interactor.ShareUrlInteractor
import app.interactor.SocialProofInfoInteractor
import app.interactor.StaticMapImageByLocationInteractor
import app.interactor.SubmitStoryOfGratitudeInteractor as StoryOfGratitudeInteractor
import app.interactor.UpdateDonorProfileInteractor
import app.interactor.VersionNameInteractor
import app.donation.model.SoftwareVersion
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import app.trending.interactor.GetTrendingCausesInteractor as TrendingCausesInteractor

// Every interactor is bound as a provider; only ShareUrlInteractor receives the app's package name.
fun createModule(packageName: String): DI.Module =
    DI.Module(
        name = "interactor_module",
    ) {
        // InteractorFacilitator is resolved like every other entry, with two container lookups per
        // creation. Because providers do not memoize, two consumers that ask for it get two
        // separate objects.
        bind<InteractorFacilitator>() with provider { InteractorFacilitator(instance(), instance()) }
        bind<GetDoneeInteractor>() with provider { GetDoneeInteractor(instance(), instance()) }
        // The number of instance() calls must match the constructor exactly. Adding a parameter to
        // GetIsAuthenticatedInteractor means adding another instance() here, with a matching
        // binding elsewhere.
        bind<GetIsAuthenticatedInteractor>() with provider { GetIsAuthenticatedInteractor(instance(), instance(), instance()) }
        bind<GetDoneeIsFavoriteAndIsHomeInteractor>() with provider { GetDoneeIsFavoriteAndIsHomeInteractor(instance(), instance(), instance(), instance()) }
        bind<GetMoreHistoryInteractor>() with provider { GetMoreHistoryInteractor(instance(), instance()) }
        // HistoryExportInfoInteractor is an import alias of GetHistoryExportInfoInteractor, so the
        // binding key is the real class and consumers request GetHistoryExportInfoInteractor. The
        // same holds for every aliased import used below.
        bind<HistoryExportInfoInteractor>() with provider { HistoryExportInfoInteractor(instance(), instance(), instance()) }
        bind<PostSendHistoryExportEmailInteractor>() with provider { PostSendHistoryExportEmailInteractor(instance(), instance()) }
        bind<PostCancelRecurringInteractor>() with provider { PostCancelRecurringInteractor(instance(), instance()) }
        // Each creation makes seven lookups, each typed by its own parameter position. Two
        // parameters of the same type with no tag would both receive the same binding.
        bind<PostEmailLoginToDonateInteractor>() with provider { PostEmailLoginToDonateInteractor(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind<PostFacebookLoginInteractor>() with provider { PostFacebookLoginInteractor(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind<PostResendEmailVerificationLinkInteractor>() with provider { PostResendEmailVerificationLinkInteractor(instance(), instance()) }
        bind<PostSendForgotPasswordLinkInteractor>() with provider { PostSendForgotPasswordLinkInteractor(instance(), instance(), instance()) }
        bind<PostEmailJoinInteractor>() with provider { PostEmailJoinInteractor(instance(), instance(), instance(), instance(), instance(), instance()) }
        bind<PaymentInstrumentsInteractor>() with provider { PaymentInstrumentsInteractor(instance(), instance(), instance()) }
        bind<FavoriteAndHomeDoneeInteractor>() with provider { FavoriteAndHomeDoneeInteractor(instance(), instance(), instance(), instance()) }
        bind<EnvelopesInteractor>() with provider { EnvelopesInteractor(instance(), instance()) }
        bind<GetMemoTemplatesInteractor>() with provider { GetMemoTemplatesInteractor(instance(), instance()) }
        bind<GetAccountDonationDataInteractor>() with provider { GetAccountDonationDataInteractor(instance(), instance(), instance(), instance()) }
        bind<PhotoUploadInteractor>() with provider { PhotoUploadInteractor(instance(), instance(), instance()) }
        // packageName is captured from createModule's argument, so every ShareUrlInteractor built
        // by this module gets the same string. Its other three arguments are still looked up on
        // each creation.
        bind<ShareUrlInteractor>() with provider { ShareUrlInteractor(packageName, instance(), instance(), instance()) }
        // PostLogoutInteractor takes the LogoutUseCase it runs.
        bind<PostLogoutInteractor>() with provider { PostLogoutInteractor(instance()) }
        bind<GetInviteDoneeInfoInteractor>() with provider { GetInviteDoneeInfoInteractor(instance(), instance(), instance()) }
        bind<LegacyUpgradeInteractor>() with provider { LegacyUpgradeInteractor(instance(), instance(), instance(), instance(), instance()) }
        bind<PostDoneeInvitationInteractor>() with provider { PostDoneeInvitationInteractor(instance(), instance(), instance()) }
        // The tagged lookup selects the binding registered under "app_version_name" for the type
        // of the first constructor parameter. If nothing is bound under that tag, retrieval fails.
        bind<VersionNameInteractor>() with provider { VersionNameInteractor(instance(tag = "app_version_name"), instance()) }
        // This reads the same tagged value as the line above, so both interactors see one version
        // name. Here the value passes through SoftwareVersion.parse on every creation, so a parse
        // failure appears when the interactor is requested, not when the module is built.
        bind<GetAppVersionStatusInteractor>() with provider { GetAppVersionStatusInteractor(SoftwareVersion.parse(instance(tag = "app_version_name")), instance(), instance()) }
        // GivingReportHolderA and GivingReportHolderB (bound further down) alias
        // GivingReportServiceHolder and GivingReportServiceWrapper. These are two distinct classes
        // bound under separate keys, each built from one dependency.
        bind<GivingReportHolderA>() with provider { GivingReportHolderA(instance()) }
        bind<StaticMapImageByLocationInteractor>() with provider { StaticMapImageByLocationInteractor(instance(), instance()) }
        bind<InviteDependencies>() with provider { InviteDependencies(instance(), instance(), instance(), instance()) }
        bind<StoryOfGratitudeInteractor>() with provider { StoryOfGratitudeInteractor(instance(), instance()) }
        bind<GetAutocompleteResultsInteractor>() with provider { GetAutocompleteResultsInteractor(instance(), instance(), instance()) }
        bind<GetLoginTypesByEmailInteractor>() with provider { GetLoginTypesByEmailInteractor(instance(), instance()) }
        bind<GetCauseInteractor>() with provider { GetCauseInteractor(instance(), instance()) }
        bind<GivingReportHolderB>() with provider { GivingReportHolderB(instance()) }
        bind<SocialProofInfoInteractor>() with provider { SocialProofInfoInteractor(instance(), instance(), instance(), instance()) }
        bind<GetMultipleAccountsInteractor>() with provider { GetMultipleAccountsInteractor(instance(), instance(), instance()) }
        bind<PostAccountMergeRequestInteractor>() with provider { PostAccountMergeRequestInteractor(instance(), instance()) }
        bind<DonorSettingsInteractor>() with provider { DonorSettingsInteractor(instance(), instance()) }
        bind<TrendingCausesInteractor>() with provider { TrendingCausesInteractor(instance(), instance()) }
        // FavoritesInteractor aliases GetFavoritesInteractor and is a different key from
        // FavoriteAndHomeDoneeInteractor bound earlier, so each is injected on its own.
        bind<FavoritesInteractor>() with provider { FavoritesInteractor(instance(), instance()) }
        bind<ProfileNotificationInteractor>() with provider { ProfileNotificationInteractor(instance(), instance(), instance()) }
        bind<DonorProfileInteractor>() with provider { DonorProfileInteractor(instance(), instance(), instance()) }
        bind<UpdateDonorProfileInteractor>() with provider { UpdateDonorProfileInteractor(instance(), instance()) }
        bind<DonorCountriesInteractor>() with provider { DonorCountriesInteractor(instance(), instance()) }
        // ContentUriResolver is built with no arguments, so it needs nothing from the container.
        bind<ContentUriResolver>() with provider { ContentUriResolver() }
        // Like the two login interactors, PutDonationInteractor takes seven lookups per creation.
        // Binding any type a second time in this block would be rejected by Kodein when the DI is
        // built, unless overriding is allowed.
        bind<PutDonationInteractor>() with provider { PutDonationInteractor(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    }
