/*
 * Runs repository calls and turns their failures into GivingResult errors. wrap invokes the block,
 * lets coroutine cancellation through, and hands any other exception to analyzeException.
 * analyzeException logs the exception, reports it to the event tracker and picks an error by HTTP
 * status. A 401 also emits a signal on the bus, and other HTTP codes go to analyzeHttpException,
 * which prefers an error mapped from the response body over one built from the code.
 */
package api.wrapper

import api.mapper.ApiResponseMapper
import app.donation.events.EventTracker
import app.flow.SignalBase
import app.flow.SignalBus
import logging.Logger
import app.model.GivingResult
import app.model.errorCodeOrNull
import app.model.errorMessageOrNull
import com.galdatia.android.api.dto.common.ApiResponseDto
import com.galdatia.android.domain.data.error.GivingError
import com.google.gson.Gson
import java.net.HttpURLConnection
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ApiResponseWrapperImpl(
    private val analyticsService: EventTracker,
    private val appEventBus: SignalBus
) : ApiResponseWrapper {

    /**
     * Wraps a repository call which returns a GivingResult with app-specific error logic.
     */
    override suspend fun <T> wrap(block: suspend () -> GivingResult<T>): GivingResult<T> {
        return try {
            val result = block.invoke()
            // A result carrying code 400 is rebuilt as a new error from its code and message;
            // every other result, success or error, is returned unchanged.
            if (result.errorCodeOrNull() == 400) {
                GivingResult.error(result.errorCodeOrNull(), result.errorMessageOrNull())
            } else {
                result
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being caught below
            // and turned into an error result.
            throw e
        } catch (e: Exception) {
            return analyzeException(e)
        }
    }

    private suspend fun <T> analyzeException(e: Exception): GivingResult.Error<T> {
        Logger.error(e)
        return when (e) {
            is HttpException -> {
                // Both HTTP branches report the exception with its status code before the error is
                // chosen.
                analyticsService.logApiExceptionEvent(e, e.code())
                when (e.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Logger.warn("analyzeException - 401 error detected")
                        // A 401 emits SignalBase.Ready on the bus before the unauthorized result
                        // is returned.
                        appEventBus.send(SignalBase.Ready)
                        GivingResult.unauthorized()
                    }

                    else -> analyzeHttpException(e)
                }
            }

            else -> {
                analyticsService.logApiExceptionEvent(e)
                // Any exception that is not an HttpException ends as an UNKNOWN error.
                GivingResult.error(GivingError.UNKNOWN)
            }
        }
    }

    /**
     * Handles different HttpExceptions to determine how error should resolve to a GivingResult Error.
     */
    private fun <T> analyzeHttpException(httpException: HttpException): GivingResult.Error<T> {
        // Built from the status code first, so a missing response or error body still yields this
        // error.
        var error: GivingResult.Error<T> = GivingResult.error(GivingError.findByCode(httpException.code()))
        httpException.response()?.errorBody()?.string()?.let { body ->
            // An unparsable body or a non-error mapping keeps the code-based error
            try {
                val errorBody = Gson().fromJson(body, ApiResponseDto::class.java) as ApiResponseDto<T>
                error = ApiResponseMapper.toGivingResult(errorBody) as GivingResult.Error<T>
            } catch (e: Exception) {
            }
        }
        return error
    }
}
