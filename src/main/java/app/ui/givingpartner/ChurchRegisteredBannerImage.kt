/*
 * Draws the bundled church_registered_banner drawable as a decorative image with no content
 * description. It is scaled with the shared ImageDefaults content scale and uses the caller's
 * modifier.
 */
package app.ui.givingpartner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.layout.ImageDefaults

@Composable
fun ChurchRegisteredBannerImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.church_registered_banner),
        contentDescription = null,
        modifier = modifier,
        contentScale = ImageDefaults.contentScale()
    )
}
