/*
 * An AppCompatImageView that loads images through Picasso's shared instance, passing each one
 * through ScaleIfTooLargeTransformation. At construction it loads an optional placeholder
 * attribute. loadFromUrl either sets a placeholder resource directly for a blank url or starts an
 * asynchronous load whose failures reach the caller's handler through a Picasso Callback.
 */
package com.galdatia.android.presentation.general.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.ScaleIfTooLargeTransformation
import app.res.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import timber.log.Timber

/**
 * With only this constructor, the view needs a non-null AttributeSet, as when it is inflated from
 * XML.
 */
open class ImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        loadPlaceholder(attrs)
    }

    private fun loadPlaceholder(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ImageView, 0, 0)

        try {
            val placeholderResId = typedArray.getResourceId(R.styleable.ImageView_placeholder, 0)

            // getResourceId returns the default 0 when the attribute is absent, so no load starts.
            if (placeholderResId > 0) {
                Picasso.get()
                    .load(placeholderResId)
                    .transform(ScaleIfTooLargeTransformation())
                    .into(this)
            }
        } finally {
            typedArray.recycle()
        }
    }

    open fun loadFromUrl(
        url: String?,
        placeholderResId: Int = 0,
        errorHandler: (Throwable) -> Unit = {}
    ) {
        // A blank url starts no request; with placeholderResId 0 the current image is left
        // unchanged.
        if (url.isNullOrBlank()) {
            if (placeholderResId > 0) {
                setImageResource(placeholderResId)
            }
        } else {
            // Only exceptions thrown while the request is built and started are logged here.
            // Failures of the load itself arrive later through the callback's onError.
            try {
                if (placeholderResId > 0) {
                    Picasso.get()
                        .load(url)
                        .placeholder(placeholderResId)
                        .transform(ScaleIfTooLargeTransformation())
                        .into(this, PlaceholderErrorCallback(errorHandler))
                } else {
                    Picasso.get()
                        .load(url)
                        .transform(ScaleIfTooLargeTransformation())
                        .into(this, ErrorCallback(errorHandler))
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * onSuccess does nothing; onError forwards its exception to errorHandler.
     */
    private class ErrorCallback(private val errorHandler: (Throwable) -> Unit) : Callback {
        /**
         * A successful load needs no action, since Picasso has already set the image.
         */
        override fun onSuccess() = Unit
        override fun onError(e: Exception?) {
            errorHandler(e as Throwable)
        }
    }

    /**
     * This callback is used when a placeholder was given, and it behaves the same as
     * ErrorCallback.
     */
    private class PlaceholderErrorCallback(private val errorHandler: (Throwable) -> Unit) : Callback {
        override fun onSuccess() = Unit
        override fun onError(e: Exception?) {
            errorHandler(e as Throwable)
        }
    }
}
