package app.search

/**
 * Result of an operation.
 *
 * [Success] carries the payload.
 * [Error] carries a code and a message.
 */
sealed class SearchResult2<out T> {
    data class Success<T>(val payload: T) : SearchResult2<T>()
    /**
     * Error keeps T so it fits any SearchResult2<T>, but carries no payload.
     */
    data class Error<T>(val code: Int, val message: String) : SearchResult2<T>()
}
