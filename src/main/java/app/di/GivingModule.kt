/*
 * Wires the giving flow: a fresh GivingNavigator per request, one shared GarviVoRepository served
 * as GarviVoStore, FlagEnabler from FlagEnablerProvider, and an in-app review service built for a
 * given Fragment.
 */
package app.di

import androidx.fragment.app.Fragment
import app.giving.navigation.GivingNavigator
import com.galdatia.android.domain.service.InAppReviewService
import com.galdatia.android.domain.service.PlayInAppReviewService
import di.FlagEnablerProvider
import donation.settings.actions.FlagEnabler
import giving.flow.GarviVoRepository
import garvivo.state.GarviVoStore
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

object GivingModule {
    fun getModule() =
        DI.Module("giving_module") {
            bind<GivingNavigator>() with provider { GivingNavigator() }

            bind<GarviVoStore>() with singleton {
                // All three constructor arguments are resolved by type from the container.
                GarviVoRepository(
                    instance(),
                    instance(),
                    instance(),
                )
            }

            // FlagEnablerProvider runs on every request, so no FlagEnabler is cached here.
            bind<FlagEnabler>() with provider(creator = FlagEnablerProvider)
            // A factory, so callers must pass the Fragment, and each call builds a new
            // PlayInAppReviewService.
            bind<InAppReviewService>() with factory { fragment: Fragment -> PlayInAppReviewService(fragment) }
        }
}
