package app.layout

import androidx.compose.ui.layout.ContentScale

/** How the banner images fill their bounds: they cover them, cropping what overflows. */
object ImageDefaults {
    fun contentScale(): ContentScale = ContentScale.Crop
}
