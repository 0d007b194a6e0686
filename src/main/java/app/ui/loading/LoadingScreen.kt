/*
 * Shows a full-screen white loading view with a looping Lottie animation, loaded from a raw
 * resource and centered at 200 dp.
 */
package app.ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galdatia.android.R

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {

    // The composition loads asynchronously, so composition.value stays null until it is ready and
    // only the white background shows.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ){
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(200.dp).align(Alignment.Center),
            iterations = Int.MAX_VALUE

        )
    }
}
