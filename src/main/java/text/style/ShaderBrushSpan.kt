/*
 * Applies a shader brush and an alpha to text paint, building the shader from a size set from
 * outside. size is backed by Compose state and the shader by derivedStateOf, so the shader is
 * rebuilt only when size changes. It stays null while size is unspecified or empty.
 */
package text.style

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import text.platform.applyAlpha

/**
 * A span that will apply a [ShaderBrush] to a given string.
 */
class ShaderBrushSpan(
    private val brush: ShaderBrush,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    internal val shaderBrush: ShaderBrush
        get() = brush
    private var sizeState by mutableStateOf(Size.Unspecified)
    private val shaderState = derivedStateOf {
        if (size == Size.Unspecified || size.isEmpty()) null else shaderBrush.createShader(size)
    }
    internal var size: Size
        get() = sizeState
        set(value) { sizeState = value }

    override fun updateDrawState(paint: TextPaint) {
        paint.applyAlpha(alpha)
        // A null shader here, when the size is not yet usable, clears any shader already set on
        // the paint.
        paint.shader = shaderState.value
    }
}
