package app.di

import app.api.DonorRepository
import app.donor.DonorClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Provides a new [DonorClient] backed by the [DonorRepository] each time one is requested.
 */
internal object ClientFactory :
    @Suppress("KDocMissingDocumentation")
    (NoArgBindingDI<Any>) -> DonorClient {

    /**
     * The repository is looked up on each call. Whether clients share it depends on how
     * DonorRepository itself is bound.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): DonorClient {
        val repo = provider.instance<DonorRepository>()
        return DonorClient(repo)
    }
}
