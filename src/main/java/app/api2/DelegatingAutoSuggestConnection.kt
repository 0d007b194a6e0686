/*
 * Exposes a results channel as a search state whose search action forwards each request to a
 * replaceable listener.
 */
package app.api2

import app.search.SearchRepository
import com.galdatia.android.interactor.model.SearchResult
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Specialized AutoSuggestConnection that delegates searchAction invocations to an external `listener` as specified.
 */
class DelegatingAutoSuggestConnection(
    override val results: ReceiveChannel<List<SearchResult>>,
    var listener: (suspend (request: SearchRepository.SearchRequest) -> Unit)? = null
) : SearchRepository.SearchState() {
    /**
     * The listener is read on each call, so later assignments apply; with none set, require throws
     * IllegalArgumentException.
     */
    override val searchAction: suspend (SearchRepository.SearchRequest) -> Unit = { query: SearchRepository.SearchRequest ->
        val p = listener
        require(p != null) { "listener cannot be null." }
        p(query)
    }
}
