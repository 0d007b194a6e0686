/*
 * Adapts Picasso's Callback to two lambdas. It forwards success to successHandler and the load
 * exception to errorHandler.
 */
package com.galdatia.android.presentation.general.widgets.image

import com.squareup.picasso.Callback

internal class PicassoCallback(
    private val successHandler: () -> Unit,
    private val errorHandler: (Throwable) -> Unit,
) : Callback {
    override fun onSuccess() = successHandler.invoke()

    override fun onError(e: Exception?) = errorHandler.invoke(e as Throwable)
}
