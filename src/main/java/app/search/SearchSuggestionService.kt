package app.search

import app.donation.model.TaggedId

/**
 * Contract for retrieving search suggestions.
 */
interface SearchSuggestionService {

    /**
     * Fetches suggestions for the given query.
     *
     * @return [SearchResult2.Success] with the body, or
     *         [SearchResult2.Error] with a code and message
     */
    fun fetchSuggestions(
        query: String,
        city: String?,
        taggedId: TaggedId,
        sessionId: String
    ): SearchResult2<String>
}
