/*
 * Draws a full-width bar with a back-arrow icon button at its start edge that calls onClickBack.
 * The auto-mirrored arrow flips in right-to-left layouts. modifier styles the whole bar, while
 * iconModifier styles only the button.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BackTopBar(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    onClickBack: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        IconButton(
            modifier = iconModifier,
            onClick = onClickBack
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
