/*
 * Shows a full-screen box in the app's primary colour that fades from transparent to opaque, then
 * hands control back through onAnimationEnd.
 */
package screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import app.R

/**
 * Fades the splash in over one second, then calls onAnimationEnd once.
 */
@Composable
fun SplashScreen(onAnimationEnd: () -> Unit) {
    // Remembered so that recomposition, which happens on each alpha.value change, does not reset
    // the fade to 0.
    val alpha = remember { Animatable(0f) }
    // Keyed on Unit, so it runs once per entry into composition. Leaving composition cancels it
    // before onAnimationEnd.
    LaunchedEffect(Unit) {
        alpha.animateTo(1f, animationSpec = tween(durationMillis = 1000))
        onAnimationEnd()
    }
    Box(Modifier.fillMaxSize().alpha(alpha.value).background(colorResource(R.color.primary)))
}
