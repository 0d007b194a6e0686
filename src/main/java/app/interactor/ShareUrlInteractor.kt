/*
 * Requests a share URL for a donee through the search suggestion service, passing the package
 * name, the donor's token, a tagged donee id and the donor's email. The call runs inside the
 * facilitator. An error result becomes a Failure with the service's message, and a success returns
 * its payload string.
 */
package app.interactor

import app.api.DonorRepository
import app.donation.model.EntityType
import app.donation.model.TaggedId
import app.result.Result
import app.search.SearchResult2
import app.search.SearchSuggestionService

class ShareUrlInteractor(
    private val packageName: String,
    private val donorRepository: DonorRepository,
    private val shareUrlApiService: SearchSuggestionService,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun getShareUrl(
        donorEmail: String,
        publicInfoToken: String
    ): Result<String> {
        return interactorFacilitator.facilitate(ShareUrlInteractor::class.java.simpleName) {
            // The public info token is wrapped as a TaggedId of the DONEE entity type before it is
            // sent.
            when (val result = shareUrlApiService.fetchSuggestions(
                packageName,
                donorRepository.getDonorToken(),
                TaggedId.create(publicInfoToken, EntityType.DONEE.wireName),
                donorEmail
            )
            ) {
                is app.search.SearchResult2.Error -> Result.Failure(result.message)
                is app.search.SearchResult2.Success -> Result.Success(result.payload)
            }
        }
    }
}
