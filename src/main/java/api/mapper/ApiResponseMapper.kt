package api.mapper

import app.model.GivingResult
import com.galdatia.android.api.dto.common.ApiResponseDto
import com.galdatia.android.api.dto.common.ConvertibleToDomain
import com.galdatia.android.api.dto.common.ResponseDto

/**
 * Turns the server's envelope {"response":{"code","error_message","payload"}} into a GivingResult:
 * a 2xx code with a payload is a Success of the payload's domain value, anything else an Error
 * with the envelope's code and message.
 */
object ApiResponseMapper {

    fun <T> toGivingResult(apiResponse: ApiResponseDto<out ConvertibleToDomain<T>>): GivingResult<T> =
        toGivingResult(apiResponse.response) { it.toDomain() }

    fun <T> toGivingListResult(apiResponse: ApiResponseDto<out List<ConvertibleToDomain<T>>>): GivingResult<List<T>> =
        toGivingResult(apiResponse.response) { list -> list.map { it.toDomain() } }

    /**
     * An envelope whose payload type is not known (an error body): its code and message only.
     */
    @JvmName("toGivingResultOfAny")
    fun toGivingResult(apiResponse: ApiResponseDto<*>): GivingResult<Nothing> =
        toGivingResult(apiResponse.response) { null }

    private fun <D, T> toGivingResult(response: ResponseDto<out D>, toDomain: (D) -> T?): GivingResult<T> {
        val payload = response.payload
        val value = if (response.code in 200..299 && payload != null) toDomain(payload) else null
        return if (value != null) {
            GivingResult.Success(value)
        } else {
            GivingResult.error(response.code, response.errorMessage)
        }
    }
}

fun <T> ApiResponseDto<out ConvertibleToDomain<T>>.toResult(): GivingResult<T> =
    ApiResponseMapper.toGivingResult(this)

fun <T> ApiResponseDto<out List<ConvertibleToDomain<T>>>.toListResult(): GivingResult<List<T>> =
    ApiResponseMapper.toGivingListResult(this)
