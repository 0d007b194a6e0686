/*
 * Shows a remote image through Coil's SubcomposeAsyncImage with crossfade, drawing the caller's
 * loading or error slot while the request is pending or has failed.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui.isPreview as isPreviewMode
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentScale: ContentScale = ContentScale.Fit,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
) {
    // In preview mode, or for an empty URL with a loading slot, no request is made and only that
    // slot is drawn; an empty URL without one still goes to Coil.
    if ((imageUrl.isEmpty() && loading != null) || isPreviewMode()) {
        loading?.invoke()
    } else {
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .build()

        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = modifier,
            loading = { loading?.invoke() },
            error = { error?.invoke() },
            contentScale = contentScale
        )
    }
}
