package app.repository

import app.model.GivingResult

/**
 * Runs block with the payload when this is a Success, then returns this result unchanged.
 */
internal inline fun <T> GivingResult<T>.andIfSuccess(block: (T) -> Unit): GivingResult<T> {
    if (this is GivingResult.Success) block(payload)
    return this
}
