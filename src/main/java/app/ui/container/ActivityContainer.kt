/*
 * Wraps content in MaterialTheme with its default colours and typography.
 */
package app.ui.container

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ActivityContainer(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
