/*
 * A Picasso Callback adapter that behaves like PicassoCallback. CircularImageView uses it for
 * loads without a placeholder drawable.
 */
package com.galdatia.android.presentation.general.widgets.image

import com.squareup.picasso.Callback

internal class PicassoCallbackAlt(
    private val successHandler: () -> Unit,
    private val errorHandler: (Throwable) -> Unit,
) : Callback {
    override fun onSuccess() = successHandler.invoke()


    override fun onError(e: Exception?) = errorHandler.invoke(e as Throwable)
}
