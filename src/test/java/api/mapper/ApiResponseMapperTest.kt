/*
 * Parses JSON envelopes with Gson into ApiResponseDto and checks how they map to GivingResult.
 * Code 200 gives Success holding the payload's domain value, singly or as a list. Any other code
 * gives Error with the envelope's code and message, even when the payload type is unknown.
 */
package api.mapper

import app.model.GivingResult
import com.galdatia.android.api.dto.common.ApiResponseDto
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.domain.data.error.GivingError
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test

/** The envelope {"response":{"code","error_message","payload"}} as Retrofit's Gson converter reads it. */
class ApiResponseMapperTest {
    private class NameDto(@SerializedName("name") val name: String) : ConvertibleToDomain<String> {
        override fun toDomain() = name.uppercase()
    }

    /**
     * The TypeToken carries the full generic type, which erasure would otherwise hide from Gson.
     */
    private fun <T> parse(json: String, type: TypeToken<T>): T = Gson().fromJson(json, type.type)

    @Test
    fun successEnvelopeGivesThePayloadsDomainValue() {
        val single = parse(
            """{"response":{"code":200,"error_message":null,"payload":{"name":"grace"}}}""",
            object : TypeToken<ApiResponseDto<NameDto>>() {}
        )
        assertEquals(GivingResult.Success("GRACE"), single.toResult())

        // This envelope has no error_message field, yet it still maps to Success.
        val list = parse(
            """{"response":{"code":200,"payload":[{"name":"a"},{"name":"b"}]}}""",
            object : TypeToken<ApiResponseDto<List<NameDto>>>() {}
        )
        // toListResult maps each element: [a, b] becomes [A, B].
        assertEquals(GivingResult.Success(listOf("A", "B")), list.toListResult())
    }

    @Test
    fun errorCodeGivesAnErrorWithTheEnvelopesCodeAndMessage() {
        val json = """{"response":{"code":5050,"error_message":"The ZIP code 1 is not valid","payload":null}}"""
        val typed = ApiResponseMapper.toGivingResult(parse(json, object : TypeToken<ApiResponseDto<NameDto>>() {}))
        assertEquals(GivingResult.Error<String>(5050, "The ZIP code 1 is not valid"), typed)
        // Code 5050 also maps to the GivingError value INVALID_ZIP_CODE.
        assertEquals(GivingError.INVALID_ZIP_CODE, (typed as GivingResult.Error).givingError)

        // An HTTP error body, read without knowing the payload type (as ApiResponseWrapperImpl does).
        val body = Gson().fromJson("""{"response":{"code":401,"error_message":"Token expired"}}""", ApiResponseDto::class.java)
        // Read as the raw ApiResponseDto class with no payload field. The message still comes
        // through, and the Error is typed Nothing.
        assertEquals(GivingResult.Error<Nothing>(401, "Token expired"), ApiResponseMapper.toGivingResult(body))
    }
}
