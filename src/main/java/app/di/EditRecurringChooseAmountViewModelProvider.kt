/*
 * Builds an EditRecurringChooseAmountFragmentViewModel whenever its DI binding is invoked. The
 * object is a one-argument function that takes the binding context. It pulls three dependencies
 * from that context's direct DI and passes them to the constructor. Each dependency is found by a
 * token made from a TypeReference subclass's captured supertype, paired with its raw class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.analytics.AnalyticsReporter
import app.coroutines.CoroutineDispatchers
import app.interactor.GetDoneeInteractor
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseAmountFragmentViewModel
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Provider binding: resolves each constructor dependency from the direct DI by its generic type token.
internal object EditRecurringChooseAmountViewModelProvider
    : Lambda<EditRecurringChooseAmountFragmentViewModel>(1), (NoArgBindingDI<*>) -> EditRecurringChooseAmountFragmentViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<*>): EditRecurringChooseAmountFragmentViewModel = bindingDI.directDI.run {
        // The null tag asks for the untagged binding. The token comes from
        // AmountFirstDependencyToken's captured AnalyticsReporter supertype.
        val analyticsReporter = Instance(GenericJVMTypeTokenDelegate(typeToken(AmountFirstDependencyToken().superType) as JVMTypeToken<AnalyticsReporter>, AnalyticsReporter::class.java), null)
        val interactor = Instance(GenericJVMTypeTokenDelegate(typeToken(AmountSecondDependencyToken().superType) as JVMTypeToken<GetDoneeInteractor>, GetDoneeInteractor::class.java), null)
        val coroutineDispatchers = Instance(GenericJVMTypeTokenDelegate(typeToken(AmountThirdDependencyToken().superType) as JVMTypeToken<CoroutineDispatchers>, CoroutineDispatchers::class.java), null)
        // Arguments must stay in constructor order. All three are resolved before construction, so
        // a missing binding fails before any view model is created.
        EditRecurringChooseAmountFragmentViewModel(analyticsReporter, interactor, coroutineDispatchers)
    }
}
