/*
 * Turns a Kodein container into ready view models: each nested factory object is a function from a
 * NoArgBindingDI to one view model, and it builds that view model by fetching every constructor
 * argument through di.directDI. Each lookup pairs a type key with the raw Java class and asks for
 * the untagged binding. The key comes from typeToken applied to the superType of a small
 * TypeReference subclass, and the untyped result is cast back to the parameter type. The factories
 * keep no state between calls, so invoke may run any number of times, in any order, once the
 * container binds each requested type. The suppressions let the compiler accept references it
 * would otherwise reject on visibility grounds.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import com.galdatia.android.presentation.base.mvvm.DiViewModelFactory
import com.galdatia.android.presentation.features.developer.tools.DeveloperToolsFragmentViewModel
import com.galdatia.android.presentation.features.giving.donationbeforesignup.confirmation.GiftConfirmationViewModel
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel
import com.galdatia.android.presentation.features.home.home.drp.announcement.DRPAnnouncementFragmentViewModel
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivityViewModel
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseAmountFragmentViewModel
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseEnvelopeFragmentViewModel
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragmentViewModel
import com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel
import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragmentViewModel
import com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel
import com.galdatia.android.presentation.features.profile.support.fragment.SupportFragmentViewModel
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel
import app.analytics.AnalyticsReporter
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.donation.usecase.ClearDonationUseCase
import app.usecase.screen.GetThanksInfoUseCase
import app.reminder.usecase.DeleteReminderUseCase
import app.reminder.usecase.GetReminderUseCase
import app.reminder.usecase.SaveReminderUseCase
import garvivo.state.GarviVoStore
import app.developer.DeveloperRepositoryAccess
import app.developer.DeveloperSettingsProvider
import app.developer.DeveloperSettingsUpdater
import donation.settings.actions.LocationSuggestionGetter
import donation.settings.actions.SuggestionSaver
import repository.DrpApiService
import repository.DrpDataProvider
import repository.DrpTokenRepository
import repository.ServiceType
import coroutines.DefaultCoroutineDispatchers
import organization.OrgApiService
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

/**
 * Holds type references and factory functions only; it has no fields, so sharing this single
 * object across threads adds no mutable state.
 */
object ViewModelModule {

    /**
     * Each token subclasses TypeReference so that its superType keeps the full type argument at
     * runtime; typeToken turns that argument into the key Kodein matches bindings against.
     */
    class RemindersActivityViewModelToken : TypeReference<RemindersActivityViewModel>()
    class SupportFragmentViewModelToken : TypeReference<SupportFragmentViewModel>()
    class EditRecurringFragmentViewModelToken : TypeReference<EditRecurringFragmentViewModel>()
    class EditRecurringChooseAmountFragmentViewModelToken :
        TypeReference<EditRecurringChooseAmountFragmentViewModel>()

    class EditRecurringChooseEnvelopeFragmentViewModelToken :
        TypeReference<EditRecurringChooseEnvelopeFragmentViewModel>()

    /**
     * The token names use Drp while the referenced classes use DRP; the key comes from the type
     * argument, so only the class inside the angle brackets matters.
     */
    class DrpAnnouncementFragmentViewModelToken : TypeReference<DRPAnnouncementFragmentViewModel>()

    class DrpTokenListViewModelToken : TypeReference<DRPTokenListViewModel>()

    class RemindersFragmentViewModelToken : TypeReference<RemindersFragmentViewModel>()

    class ThankYouViewModelToken : TypeReference<ThankYouViewModel>()

    class DeveloperToolsFragmentViewModelToken : TypeReference<DeveloperToolsFragmentViewModel>()
    class SearchLocationSelectorFragmentViewModelToken : TypeReference<SearchLocationSelectorFragmentViewModel>()
    /**
     * Despite the token's name, the key this produces is for GiftConfirmationViewModel.
     */
    class DonationConfirmationViewModelToken : TypeReference<GiftConfirmationViewModel>()
    /**
     * A key built from this names BaseViewModel itself, so it is a different key from the ones for
     * each concrete view model listed above.
     */
    class BaseViewModelToken : TypeReference<BaseViewModel>()

    class EditRecurringActivityViewModelToken : TypeReference<EditRecurringActivityViewModel>()
    class SupportActivityViewModelToken : TypeReference<SupportActivityViewModel>()


    /**
     * This second group references the same view model types as the first group. Since the key
     * comes from the type argument and not from the token class, a key built from
     * RemindersActivityViewModelScopedToken equals one built from RemindersActivityViewModelToken.
     */
    class RemindersActivityViewModelScopedToken : TypeReference<RemindersActivityViewModel>()
    class SupportFragmentViewModelScopedToken : TypeReference<SupportFragmentViewModel>()
    class EditRecurringFragmentViewModelScopedToken : TypeReference<EditRecurringFragmentViewModel>()
    class EditRecurringChooseAmountFragmentViewModelScopedToken :
        TypeReference<EditRecurringChooseAmountFragmentViewModel>()

    class EditRecurringChooseEnvelopeFragmentViewModelScopedToken :
        TypeReference<EditRecurringChooseEnvelopeFragmentViewModel>()

    class DrpAnnouncementFragmentViewModelScopedToken : TypeReference<DRPAnnouncementFragmentViewModel>()


    /**
     * Keys DiViewModelFactory, the one type here that is not a view model.
     */
    class BaseMvvmComponentToken : TypeReference<DiViewModelFactory>()

    /**
     * Used as a plain Kotlin function, so any caller holding a NoArgBindingDI can call it to get a
     * new DRPAnnouncementFragmentViewModel on each call.
     */
    object DrpAnnouncementViewModelFactory :
        Function1<NoArgBindingDI<*>, DRPAnnouncementFragmentViewModel> {
        // Tokens A to C line up one to one with the three constructor arguments below, and their
        // letters follow the order of those arguments.
        class DrpAnnouncementDependencyTokenA : TypeReference<DrpApiService>()

        class DrpAnnouncementDependencyTokenB : TypeReference<AnalyticsReporter>()

        class DrpAnnouncementDependencyTokenC : TypeReference<DefaultCoroutineDispatchers>()

        // Resolves drpService, analyticsReporter and dispatchers in that order, since Kotlin
        // evaluates arguments as written. If the container lacks a binding for one of them, the
        // lookup fails inside invoke, before the view model is built. The inner cast to
        // JVMTypeToken is unchecked, while the outer cast of each instance is checked at runtime.
        override fun invoke(di: NoArgBindingDI<*>): DRPAnnouncementFragmentViewModel =
            DRPAnnouncementFragmentViewModel(
                drpService = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(DrpAnnouncementDependencyTokenA().superType) as JVMTypeToken<DrpApiService>,
                            DrpApiService::class.java
                        ),
                        null
                    ) as DrpApiService,
                analyticsReporter = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(DrpAnnouncementDependencyTokenB().superType) as JVMTypeToken<AnalyticsReporter>,
                            AnalyticsReporter::class.java
                        ),
                        null
                    ) as AnalyticsReporter,
                dispatchers = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(DrpAnnouncementDependencyTokenC().superType) as JVMTypeToken<DefaultCoroutineDispatchers>,
                            DefaultCoroutineDispatchers::class.java
                        ),
                        null
                    ) as DefaultCoroutineDispatchers
            )
    }

    /**
     * Builds DRPTokenListViewModel out of four container lookups and holds nothing between calls.
     */
    object DrpTokenListViewModelFactory :
        Function1<NoArgBindingDI<*>, DRPTokenListViewModel> {
        class DrpTokenListDependencyTokenA : TypeReference<AnalyticsReporter>()

        class DrpTokenListDependencyTokenB : TypeReference<DefaultCoroutineDispatchers>()

        /**
         * This DrpDataProvider lookup feeds the constructor parameter that is spelled dataProimp.
         */
        class DrpTokenListDependencyTokenC : TypeReference<DrpDataProvider>()

        class DrpTokenListDependencyTokenD : TypeReference<DrpTokenRepository>()

        /**
         * Passing null as the tag matches only the untagged binding for each type, so a binding
         * registered under a tag is not picked up here. The four lookups run top to bottom, and
         * the first one that fails stops the build.
         */
        override fun invoke(di: NoArgBindingDI<*>): DRPTokenListViewModel =
            DRPTokenListViewModel(
                analyticsReporter = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(DrpTokenListDependencyTokenA().superType) as JVMTypeToken<AnalyticsReporter>,
                            AnalyticsReporter::class.java
                        ),
                        null
                    ) as AnalyticsReporter,
                dispatchers = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(DrpTokenListDependencyTokenB().superType) as JVMTypeToken<DefaultCoroutineDispatchers>,
                            DefaultCoroutineDispatchers::class.java
                        ),
                        null
                    ) as DefaultCoroutineDispatchers,
                dataProimp = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(DrpTokenListDependencyTokenC().superType) as JVMTypeToken<DrpDataProvider>,
                            DrpDataProvider::class.java
                        ),
                        null
                    ) as DrpDataProvider,
                drpTokenRepository = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(DrpTokenListDependencyTokenD().superType) as JVMTypeToken<DrpTokenRepository>,
                            DrpTokenRepository::class.java
                        ),
                        null
                    ) as DrpTokenRepository
            )
    }

    /**
     * Builds RemindersFragmentViewModel from three reminder use cases plus the analytics and
     * dispatcher dependencies that every factory in this object also takes.
     */
    object RemindersFragmentViewModelFactory :
        Function1<NoArgBindingDI<*>, RemindersFragmentViewModel> {
        class RemindersFragmentDependencyTokenA : TypeReference<GetReminderUseCase>()

        class RemindersFragmentDependencyTokenB : TypeReference<SaveReminderUseCase>()

        class RemindersFragmentDependencyTokenC : TypeReference<DeleteReminderUseCase>()

        class RemindersFragmentDependencyTokenD : TypeReference<PostUserProfileToAnalyticsUseCase>()

        class RemindersFragmentDependencyTokenE : TypeReference<AnalyticsReporter>()

        class RemindersFragmentDependencyTokenF : TypeReference<DefaultCoroutineDispatchers>()

        /**
         * Makes six lookups in the order of tokens A to F. Two of them, AnalyticsReporter and
         * DefaultCoroutineDispatchers, are also requested by every other factory in this object,
         * so one binding for each serves them all.
         */
        override fun invoke(di: NoArgBindingDI<*>): RemindersFragmentViewModel =
            RemindersFragmentViewModel(
                getReminderUseCase = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(RemindersFragmentDependencyTokenA().superType) as JVMTypeToken<GetReminderUseCase>,
                            GetReminderUseCase::class.java
                        ),
                        null
                    ) as GetReminderUseCase,
                saveReminderUseCase = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(RemindersFragmentDependencyTokenB().superType) as JVMTypeToken<SaveReminderUseCase>,
                            SaveReminderUseCase::class.java
                        ),
                        null
                    ) as SaveReminderUseCase,
                deleteReminderUseCase = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(RemindersFragmentDependencyTokenC().superType) as JVMTypeToken<DeleteReminderUseCase>,
                            DeleteReminderUseCase::class.java
                        ),
                        null
                    ) as DeleteReminderUseCase,
                postUserProfileToAnalyticsUseCase = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(RemindersFragmentDependencyTokenD().superType) as JVMTypeToken<PostUserProfileToAnalyticsUseCase>,
                            PostUserProfileToAnalyticsUseCase::class.java
                        ),
                        null
                    ) as PostUserProfileToAnalyticsUseCase,
                analyticsReporter = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(RemindersFragmentDependencyTokenE().superType) as JVMTypeToken<AnalyticsReporter>,
                            AnalyticsReporter::class.java
                        ),
                        null
                    ) as AnalyticsReporter,
                dispatchers = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(RemindersFragmentDependencyTokenF().superType) as JVMTypeToken<DefaultCoroutineDispatchers>,
                            DefaultCoroutineDispatchers::class.java
                        ),
                        null
                    ) as DefaultCoroutineDispatchers
            )
    }

    /**
     * Resolves GarviVoStore from the container like any other dependency. This factory does not
     * create the store itself.
     */
    object ThankYouViewModelFactory :
        Function1<NoArgBindingDI<*>, ThankYouViewModel> {
        /**
         * Because the store comes from the container, whether this view model shares its
         * GarviVoStore with other objects depends only on how that binding is declared.
         */
        class ThankYouDependencyTokenA : TypeReference<GarviVoStore>()

        class ThankYouDependencyTokenB : TypeReference<ClearDonationUseCase>()

        class ThankYouDependencyTokenC : TypeReference<GetThanksInfoUseCase>()

        class ThankYouDependencyTokenD : TypeReference<PostUserProfileToAnalyticsUseCase>()

        class ThankYouDependencyTokenE : TypeReference<AnalyticsReporter>()

        class ThankYouDependencyTokenF : TypeReference<DefaultCoroutineDispatchers>()

        /**
         * Resolves six dependencies from tokens A to F and passes each one by name, so changing
         * the order of the constructor parameters does not change which instance goes to which
         * parameter.
         */
        override fun invoke(di: NoArgBindingDI<*>): ThankYouViewModel =
            ThankYouViewModel(
                garviVoStore = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(ThankYouDependencyTokenA().superType) as JVMTypeToken<GarviVoStore>,
                            GarviVoStore::class.java
                        ),
                        null
                    ) as GarviVoStore,
                clearDonationUseCase = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(ThankYouDependencyTokenB().superType) as JVMTypeToken<ClearDonationUseCase>,
                            ClearDonationUseCase::class.java
                        ),
                        null
                    ) as ClearDonationUseCase,
                getThanksInfoUseCase = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(ThankYouDependencyTokenC().superType) as JVMTypeToken<GetThanksInfoUseCase>,
                            GetThanksInfoUseCase::class.java
                        ),
                        null
                    ) as GetThanksInfoUseCase,
                postUserProfileToAnalyticsUseCase = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(ThankYouDependencyTokenD().superType) as JVMTypeToken<PostUserProfileToAnalyticsUseCase>,
                            PostUserProfileToAnalyticsUseCase::class.java
                        ),
                        null
                    ) as PostUserProfileToAnalyticsUseCase,
                analyticsReporter = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(ThankYouDependencyTokenE().superType) as JVMTypeToken<AnalyticsReporter>,
                            AnalyticsReporter::class.java
                        ),
                        null
                    ) as AnalyticsReporter,
                dispatchers = di.directDI
                    .Instance(
                        GenericJVMTypeTokenDelegate(
                            typeToken(ThankYouDependencyTokenF().superType) as JVMTypeToken<DefaultCoroutineDispatchers>,
                            DefaultCoroutineDispatchers::class.java
                        ),
                        null
                    ) as DefaultCoroutineDispatchers
            )
    }

    /**
     * Builds DeveloperToolsFragmentViewModel from three developer-settings dependencies plus
     * analytics and dispatchers.
     */
    object DeveloperToolsViewModelFactory :
        Function1<NoArgBindingDI<*>, DeveloperToolsFragmentViewModel> {
        class DeveloperToolsDependencyTokenA : TypeReference<DeveloperRepositoryAccess>()

        class DeveloperToolsDependencyTokenB : TypeReference<DeveloperSettingsProvider>()

        class DeveloperToolsDependencyTokenC : TypeReference<DeveloperSettingsUpdater>()

        class DeveloperToolsDependencyTokenD : TypeReference<AnalyticsReporter>()

        class DeveloperToolsDependencyTokenE : TypeReference<DefaultCoroutineDispatchers>()

        /**
         * Each of the five lookups passes the tag null on the same line as its type delegate. Each
         * lookup must find an untagged binding whose type matches exactly, or the build fails at
         * that argument.
         */
        override fun invoke(di: NoArgBindingDI<*>): DeveloperToolsFragmentViewModel =
            DeveloperToolsFragmentViewModel(
                developerRepositoryAccess = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(DeveloperToolsDependencyTokenA().superType) as JVMTypeToken<DeveloperRepositoryAccess>,
                        DeveloperRepositoryAccess::class.java
                    ), null
                ) as DeveloperRepositoryAccess,
                developerSettingsProvider = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(DeveloperToolsDependencyTokenB().superType) as JVMTypeToken<DeveloperSettingsProvider>,
                        DeveloperSettingsProvider::class.java
                    ), null
                ) as DeveloperSettingsProvider,
                developerSettingsUpdater = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(DeveloperToolsDependencyTokenC().superType) as JVMTypeToken<DeveloperSettingsUpdater>,
                        DeveloperSettingsUpdater::class.java
                    ), null
                ) as DeveloperSettingsUpdater,
                analyticsReporter = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(DeveloperToolsDependencyTokenD().superType) as JVMTypeToken<AnalyticsReporter>,
                        AnalyticsReporter::class.java
                    ), null
                ) as AnalyticsReporter,
                dispatchers = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(DeveloperToolsDependencyTokenE().superType) as JVMTypeToken<DefaultCoroutineDispatchers>,
                        DefaultCoroutineDispatchers::class.java
                    ), null
                ) as DefaultCoroutineDispatchers
            )
    }

    /**
     * Builds SearchLocationSelectorFragmentViewModel. Unlike the other factories, it also resolves
     * ServiceType from the container.
     */
    object SearchLocationSelectorFragmentViewModelFactory :
        Function1<NoArgBindingDI<*>, SearchLocationSelectorFragmentViewModel> {
        /**
         * Tokens A to F map in order onto orgApiService, serviceType, getSuggestions,
         * saveSuggestion, analyticsReporter and dispatchers.
         */
        class UnnamedProviderDependencyTokenA : TypeReference<OrgApiService>()

        /**
         * ServiceType is looked up like any other dependency, so the container must hold an
         * untagged binding for it.
         */
        class UnnamedProviderDependencyTokenB : TypeReference<ServiceType>()
        class UnnamedProviderDependencyTokenC : TypeReference<LocationSuggestionGetter>()

        class UnnamedProviderDependencyTokenD : TypeReference<SuggestionSaver>()

        class UnnamedProviderDependencyTokenE : TypeReference<AnalyticsReporter>()

        class UnnamedProviderDependencyTokenF : TypeReference<DefaultCoroutineDispatchers>()

        /**
         * Passes the LocationSuggestionGetter and SuggestionSaver it resolves into parameters
         * named getSuggestions and saveSuggestion. Their names differ from the types, so the token
         * letters are the way to tell which lookup feeds which parameter.
         */
        override fun invoke(di: NoArgBindingDI<*>): SearchLocationSelectorFragmentViewModel =
            SearchLocationSelectorFragmentViewModel(
                orgApiService = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(UnnamedProviderDependencyTokenA().superType) as JVMTypeToken<OrgApiService>,
                        OrgApiService::class.java
                    ), null
                ) as OrgApiService,
                serviceType = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(UnnamedProviderDependencyTokenB().superType) as JVMTypeToken<ServiceType>,
                        ServiceType::class.java
                    ), null
                ) as ServiceType,
                getSuggestions = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(UnnamedProviderDependencyTokenC().superType) as JVMTypeToken<LocationSuggestionGetter>,
                        LocationSuggestionGetter::class.java
                    ), null
                ) as LocationSuggestionGetter,
                saveSuggestion = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(UnnamedProviderDependencyTokenD().superType) as JVMTypeToken<SuggestionSaver>,
                        SuggestionSaver::class.java
                    ), null
                ) as SuggestionSaver,
                analyticsReporter = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(UnnamedProviderDependencyTokenE().superType) as JVMTypeToken<AnalyticsReporter>,
                        AnalyticsReporter::class.java
                    ), null
                ) as AnalyticsReporter,
                dispatchers = di.directDI.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(UnnamedProviderDependencyTokenF().superType) as JVMTypeToken<DefaultCoroutineDispatchers>,
                        DefaultCoroutineDispatchers::class.java
                    ), null
                ) as DefaultCoroutineDispatchers
            )
    }
}
