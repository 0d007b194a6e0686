/*
 * Builds a GetDonationReceiptUseCase from three dependencies looked up in the DI container, as a
 * function object that a Kodein binding can use as its creator.
 */
package app.di

import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.donation.usecase.GetDonationReceiptUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Provides a new [GetDonationReceiptUseCase] each time one is requested.
 */
internal object ConfigFactory :
    @Suppress("KDocMissingDocumentation")
    (NoArgBindingDI<Any>) -> GetDonationReceiptUseCase {

    override fun invoke(provider: NoArgBindingDI<Any>): GetDonationReceiptUseCase {
        val donorRepository = provider.instance<DonorRepository>()
        val doneeApi = provider.instance<DoneeApi>()
        val donationRepository = provider.instance<DonationRepository>()
        // Arguments follow constructor order: donor repository, then donee API, then donation
        // repository.
        return GetDonationReceiptUseCase(donorRepository, doneeApi, donationRepository)
    }
}
