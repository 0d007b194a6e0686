/*
 * Builds an EditRecurringChooseEnvelopeFragmentViewModel whenever its DI binding is invoked. It
 * mirrors the amount provider but resolves only two dependencies, the reporter and the
 * dispatchers. Each is looked up through the Envelope token classes' captured supertypes, paired
 * with raw classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.analytics.AnalyticsReporter
import app.coroutines.CoroutineDispatchers
import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseEnvelopeFragmentViewModel
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Provider binding: resolves each constructor dependency from the direct DI by its generic type token.
internal object EditRecurringChooseEnvelopeViewModelProvider
    : Lambda<EditRecurringChooseEnvelopeFragmentViewModel>(1), (NoArgBindingDI<*>) -> EditRecurringChooseEnvelopeFragmentViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<*>): EditRecurringChooseEnvelopeFragmentViewModel = bindingDI.directDI.run {
        // The null tag selects the untagged AnalyticsReporter binding. The token comes from
        // EnvelopeFirstDependencyToken's captured supertype.
        val analyticsReporter = Instance(GenericJVMTypeTokenDelegate(typeToken(EnvelopeFirstDependencyToken().superType) as JVMTypeToken<AnalyticsReporter>, AnalyticsReporter::class.java), null)
        val coroutineDispatchers = Instance(GenericJVMTypeTokenDelegate(typeToken(EnvelopeSecondDependencyToken().superType) as JVMTypeToken<CoroutineDispatchers>, CoroutineDispatchers::class.java), null)
        // Both dependencies are already resolved here, and they are passed in the constructor's
        // parameter order.
        EditRecurringChooseEnvelopeFragmentViewModel(analyticsReporter, coroutineDispatchers)
    }
}
