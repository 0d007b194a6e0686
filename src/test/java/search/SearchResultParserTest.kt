/*
 * Feeds SearchResultParser a reply holding one hit with only the required fields, and checks that
 * the optional ones take the listed defaults. The same reply without "lat" must throw
 * JSONException.
 */
package search

import com.galdatia.android.interactor.model.SearchResult.ResultType
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search reply's optional fields fall back to the parser's defaults; a missing required one is refused. */
@RunWith(RobolectricTestRunner::class)
class SearchResultParserTest {
    /**
     * Wraps the given fields as message.hits[0]._source, the shape the parser reads.
     */
    private fun reply(source: String) = """{"message":{"hits":[{"_source":{$source}}]}}"""

    /**
     * The donee_id carries spaces around it, and the parsed id comes out trimmed.
     */
    private val required = """"donee_id":" d-7 ","name":"Hope","address":"1 Main St","city":"Austin","state":"TX","zip":"78701","lat":30.2,"lon":-97.7,"donee_type":"nonprofit""""

    @Test
    fun missingOptionalFieldsTakeTheirDefaultsAndAMissingRequiredOneIsRefused() {
        // single() also checks that one hit yields exactly one result.
        val result = SearchResultParser.parse(reply(required)).single()
        assertEquals(listOf("d-7", null, null, false, ResultType.DONEE, 0L, false),
            listOf(result.id, result.yellowPagesId, result.logoUrl, result.isRegistered, result.resultType, result.envelopeId, result.canReceiveDonations))
        // Removing lat along with its leading comma keeps the JSON valid, so the failure comes
        // from the missing field.
        assertThrows(JSONException::class.java) { SearchResultParser.parse(reply(required.replace(""","lat":30.2""", ""))) }
    }
}
