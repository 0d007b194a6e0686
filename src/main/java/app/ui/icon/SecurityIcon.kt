/*
 * Shows the filled Material lock icon. Its content description is null, so accessibility services
 * treat it as decoration.
 */
package app.ui.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SecurityIcon(modifier: Modifier = Modifier) {
    Icon(
        modifier = modifier,
        imageVector = Icons.Filled.Lock,
        contentDescription = null
    )
}
