/*
 * Registers the screen view models with a Kodein container, plus one shared
 * ViewModelProvider.Factory that is handed the container itself as `di`. The factory is a
 * singleton. Each view model uses a provider, so every retrieval builds a new object. Each
 * constructor argument is resolved by type through instance() only at that moment. A missing
 * dependency binding therefore fails when that view model is requested, not when this module is
 * imported.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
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
import com.galdatia.android.presentation.base.mvvm.DiViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * "MVVM" names the module inside the container, and importing two modules with the same name into
 * one container is rejected.
 */
internal val ViewModelModule = DI.Module("MVVM") {
    // Bind Factory
    bind<ViewModelProvider.Factory>() with singleton { DiViewModelFactory(di) }

    // Bind ViewModels, each tagged with its class's simple name
    bindViewModel<BaseViewModel>() with provider { BaseViewModel(instance(), instance()) }
    // Each instance() call takes its type from the constructor parameter in that position, so
    // three calls fill the three parameters of EditRecurringActivityViewModel. Reordering the
    // constructor's parameters changes which binding each call resolves.
    bindViewModel<EditRecurringActivityViewModel>() with provider { EditRecurringActivityViewModel(instance(), instance(), instance()) }
    bindViewModel<SupportActivityViewModel>() with provider { SupportActivityViewModel(instance(), instance()) }
    bindViewModel<RemindersActivityViewModel>() with provider { RemindersActivityViewModel(instance(), instance()) }

    // Fragments
    bindViewModel<SupportFragmentViewModel>() with provider { SupportFragmentViewModel(instance(), instance()) }
    // Adding or removing a constructor parameter means adding or removing an instance() here,
    // otherwise the call no longer compiles.
    bindViewModel<EditRecurringFragmentViewModel>() with provider { EditRecurringFragmentViewModel(instance(), instance(), instance(), instance(), instance()) }
    bindViewModel<EditRecurringChooseAmountFragmentViewModel>() with provider { EditRecurringChooseAmountFragmentViewModel(instance(), instance(), instance()) }
    bindViewModel<EditRecurringChooseEnvelopeFragmentViewModel>() with provider { EditRecurringChooseEnvelopeFragmentViewModel(instance(), instance()) }
    bindViewModel<DRPAnnouncementFragmentViewModel>() with provider { DRPAnnouncementFragmentViewModel(instance(), instance(), instance()) }

    // Each class can be bound only once in the container; binding the same view model twice
    // without an override flag makes the container fail at construction.
    bindViewModel<DRPTokenListViewModel>() with provider { DRPTokenListViewModel(instance(), instance(), instance(), instance()) }

    bindViewModel<RemindersFragmentViewModel>() with provider { RemindersFragmentViewModel(instance(), instance(), instance(), instance(), instance(), instance()) }

    // Parameters that share a type are all resolved from the same binding, and each gets whatever
    // that binding returns for its own call.
    bindViewModel<ThankYouViewModel>() with provider { ThankYouViewModel(instance(), instance(), instance(), instance(), instance(), instance()) }

    bindViewModel<DeveloperToolsFragmentViewModel>() with provider { DeveloperToolsFragmentViewModel(instance(), instance(), instance(), instance(), instance()) }

    bindViewModel<SearchLocationSelectorFragmentViewModel>() with provider { SearchLocationSelectorFragmentViewModel(instance(), instance(), instance(), instance(), instance(), instance()) }

    // Nine instance() calls, one per GiftConfirmationViewModel constructor parameter; each is
    // looked up anew whenever this provider runs.
    bindViewModel<GiftConfirmationViewModel>() with provider { GiftConfirmationViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
}
