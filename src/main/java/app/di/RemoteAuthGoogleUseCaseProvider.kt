/*
 * Builds a RemoteAuthGoogleUseCase for a Kodein no-argument provider binding by resolving six
 * collaborators from the container: LoginApi, DonorRepository, DonationRepository, DonorSync,
 * EventTracker and AsyncSource. Each lookup reads its type from a dedicated RemoteAuth token's
 * superType, pairs it with the raw class, and passes a null tag, so only untagged bindings are
 * used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.DonationRepository
import app.api.DonorRepository
import app.api.DonorSync
import app.api.LoginApi
import app.auth.usecase.RemoteAuthGoogleUseCase
import app.callbacks.AsyncSource
import app.donation.events.EventTracker
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object RemoteAuthGoogleUseCaseProvider : Function1<NoArgBindingDI<*>, RemoteAuthGoogleUseCase> {
    /**
     * Arguments are evaluated in the order written, so a missing binding stops construction at
     * that lookup with a Kodein exception and no use case is returned.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = RemoteAuthGoogleUseCase(
        loginApi = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RemoteAuthLoginApiToken().superType) as JVMTypeToken<LoginApi>, LoginApi::class.java), null),
        donorRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RemoteAuthDonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null),
        donationRepository = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RemoteAuthDonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>, DonationRepository::class.java), null),
        donorSync = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RemoteAuthDonorSyncToken().superType) as JVMTypeToken<DonorSync>, DonorSync::class.java), null),
        eventTracker = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RemoteAuthEventTrackerToken().superType) as JVMTypeToken<EventTracker>, EventTracker::class.java), null),
        asyncSource = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RemoteAuthAsyncSourceToken().superType) as JVMTypeToken<AsyncSource>, AsyncSource::class.java), null),
    )
}
