/*
 * A circular image view backed by Picasso. URLs load through a CircleCropTransformation. A given
 * placeholder drawable serves as both the loading image and the error image. Without a usable URL
 * only the placeholder is set. Load results reach the handlers through the Picasso callbacks,
 * while exceptions thrown while starting the request are only logged.
 */
package com.galdatia.android.presentation.general.widgets.image

import generated.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.image.CircleCropTransformation
import com.galdatia.android.presentation.general.view.ImageView
import com.squareup.picasso.Picasso
import logging.Logger

/**
 * A custom image view that displays an image in circular form.
 */
class CircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : ImageView(context, attrs) {
    init {
        setBackgroundResource(R.drawable.bg_circular)
    }

    override fun loadFromUrl(url: String?, placeholderResId: Int, errorHandler: (Throwable) -> Unit) {
        // A positive placeholder id is resolved to a drawable and the call is passed to loadImage.
        placeholderResId.takeIf { it > 0 }?.let {
            loadImage(url, if (it == 0) null else ContextCompat.getDrawable(context, it), errorHandler)
        }
    }

    fun loadImage(
        url: String?,
        placeholderDrawable: Drawable? = null,
        errorHandler: (Throwable) -> Unit = {},
        successHandler: () -> Unit = {}) {
        // For a null or blank URL neither handler is called. The placeholder is shown if one was
        // given.
        if (url != null && !url.isBlank()) {
            try {
                if(placeholderDrawable != null)
                    // The two branches differ only in the placeholder and error images and in the
                    // callback class.
                    Picasso.get().load(url).placeholder(placeholderDrawable)
                        .transform(CircleCropTransformation(resources))
                        .error(placeholderDrawable)
                        .into(this, PicassoCallback(successHandler, errorHandler))
                else Picasso.get().load(url)
                    .transform(CircleCropTransformation(resources))
                    .into(this, PicassoCallbackAlt(successHandler, errorHandler))
            } catch (e: Exception) {
                // An exception raised here is logged and not passed to errorHandler.
                Logger.logException(e)
            }
        } else placeholderDrawable?.let { setImageDrawable(it) }
    }
}
