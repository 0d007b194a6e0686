/*
 * Draws a full-width Material 3 button labelled with the giveNow string that calls onClick when
 * pressed. fillMaxWidth is chained after any modifier the caller passes.
 */
package app.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.StringIds

@Composable
fun GiveNowButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        Text(text = stringResource(StringIds.giveNow))
    }
}
