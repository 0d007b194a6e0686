package drawables

import android.content.Context
import android.graphics.drawable.GradientDrawable

/**
 * Background of the selected year: a rounded rectangle filled with the year's colour, with the
 * same 8dp corners as bg_year_background.
 */
class YearColorDrawable(context: Context, color: Int) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = 8 * context.resources.displayMetrics.density
    }
}
