/*
 * Builds an AnalyticsReporter for a Kodein provider binding by resolving its EventTracker from the
 * container. The tracker type comes from AnalyticsEventTrackerToken's superType, paired with the
 * raw EventTracker class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.analytics.AnalyticsReporter
import app.donation.events.EventTracker
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object AnalyticsReporterProvider : Function1<NoArgBindingDI<*>, AnalyticsReporter> {
    /**
     * A null tag selects the untagged EventTracker binding; if none is bound, Kodein throws and no
     * reporter is built.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = AnalyticsReporter(
        analytics = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(AnalyticsEventTrackerToken().superType) as JVMTypeToken<EventTracker>, EventTracker::class.java), null),
    )
}
