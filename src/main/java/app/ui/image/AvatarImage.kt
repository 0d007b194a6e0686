/*
 * Draws a circular avatar: a sized box with a round border, clipped to a circle, filled with
 * backgroundColor and showing a NetworkImage of imageUrl. The optional content becomes the image's
 * loading slot, so it also appears for an empty URL.
 */
package app.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    size: Dp = 64.dp,
    borderWidth : Dp = 4.dp,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    content: (@Composable () -> Unit)? = null,
) {
    Box(
        modifier = modifier
            .size(size)
            .border(borderWidth, borderColor, CircleShape)
            .padding(borderWidth.minus(1.dp))
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        NetworkImage(
            modifier = Modifier.fillMaxSize(),
            imageUrl = imageUrl,
            loading = content
        )
    }
}
