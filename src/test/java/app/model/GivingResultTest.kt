/*
 * Checks GivingResult from its callers' side: an error built from a numeric code gets its
 * GivingError from that code and keeps it when toResult retypes it to another payload type, while
 * a success gives its payload and an unknown error gives null.
 */
package app.model

import com.galdatia.android.domain.data.error.GivingError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GivingResultTest {
    @Test
    fun anErrorIsReadByItsCodeAndPassedOnUnderAnotherType() {
        val result: GivingResult<String> = GivingResult.error(401, null)
        assertTrue(result.isError() && result.isUnauthorized)
        assertFalse(result.isSuccess)
        val passedOn: GivingResult<Int> = (result as GivingResult.Error).toResult()
        assertEquals(GivingError.UNAUTHORIZED, (passedOn as GivingResult.Error).givingError)
        assertEquals("UNKNOWN", passedOn.message)
        // A code with no GivingError of its own, 9999 here, falls back to UNKNOWN whatever message
        // comes with it.
        assertEquals(GivingError.UNKNOWN, GivingResult.error<Int>(9999, "x").givingError)
    }

    @Test
    fun aSuccessCarriesItsPayload() {
        val result: GivingResult<List<String>> = GivingResult.Success(listOf("a"))
        assertEquals(listOf("a"), if (result.isSuccess()) result.data else null)
        assertEquals(null, GivingResult.unknownError<String>().payloadOrNull())
    }
}
