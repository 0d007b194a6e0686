/*
 * Loads a URL into an ImageView through Picasso, always scaling with ScaleIfTooLargeTransformation
 * and optionally circle-cropping. On success the view is shown if toggleVisibility is set; on
 * failure the error image is applied, the view is hidden under the same flag and the exception
 * goes to onLoadError.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.fullstory.FS
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import app.image.CircleCropTransformation
import app.image.ScaleIfTooLargeTransformation

fun ImageView.loadImage(
    url: String?,
    errorResId: Int = 0,
    errorDrawable: Drawable? = null,
    circleCrop: Boolean = false,
    toggleVisibility: Boolean = false,
    onLoadError: ((Throwable) -> Unit)? = null,
) {
    val target = this
    // Cancelling first stops an earlier request for this view from landing after this one.
    Picasso.get().cancelRequest(target)

    // Null or blank URLs are swapped for a fixed non-blank string before loading.
    val safeUrl = url.takeIf { !it.isNullOrBlank() } ?: "https://"

    Picasso.get()
        .load(safeUrl)
        .apply { transform(ScaleIfTooLargeTransformation()) }
        .also { request ->
            if (circleCrop) {
                request.transform(CircleCropTransformation(target.resources))
            }
        }
        .into(
            target,
            object : Callback {
                override fun onSuccess() {
                    if (toggleVisibility) {
                        target.visible()
                    }
                }

                override fun onError(e: Exception?) {
                    // A positive resource id wins; errorDrawable is used only when errorResId is 0
                    // or negative.
                    if (errorResId > 0) {
                        FS.Resources_setImageResource(target, errorResId)
                    } else {
                        errorDrawable?.let { target.setImageDrawable(it) }
                    }
                    if (toggleVisibility) {
                        target.gone()
                    }
                    onLoadError?.invoke(e as Throwable)
                }
            },
        )
}
