package api.wrapper

import app.model.GivingResult

/**
 * Implementations turn exceptions thrown by repository calls into GivingResult errors instead of
 * letting them propagate.
 */
interface ApiResponseWrapper {

    /**
     * Wraps a repository block with app-specific error handling.
     * Exceptions thrown are translated to GivingResult types.
     * @param T The return type declared by the block.
     * @param block A suspend block that is being wrapped by this method.
     * @return A GivingResult instance in case of error or success, return type with corresponding types.
     */
    suspend fun <T> wrap(block: suspend () -> GivingResult<T>): GivingResult<T>
}
