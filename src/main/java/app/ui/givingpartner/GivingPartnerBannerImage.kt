/*
 * Loads the banner from imageUrl through NetworkImage. The same optional placeholder composable is
 * shown while loading and when loading fails.
 */
package app.ui.givingpartner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.image.NetworkImage

@Composable
fun GivingPartnerBannerImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    placeholder: @Composable (() -> Unit)? = null
) {
    NetworkImage(modifier = modifier, imageUrl = imageUrl, loading = placeholder, error = placeholder)
}
