package urls

/**
 * Cleans a link from the server before it is loaded: surrounding blanks go, and inner spaces are
 * escaped.
 */
object UrlSanitizer {
    fun sanitize(url: String): String = url.trim().replace(" ", "%20")
}
