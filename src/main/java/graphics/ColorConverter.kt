package graphics

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * Colors the server sends as hex text without the leading '#'.
 */
object ColorConverter {
    fun parse(hex: String): Int = Color.parseColor("#$hex")

    /**
     * The same color with its alpha set to the given fraction, 0 to 1.
     */
    fun withAlpha(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())
}
