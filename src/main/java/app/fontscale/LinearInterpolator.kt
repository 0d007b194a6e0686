/*
 * Helpers for linear interpolation. mapRange turns value into a fraction of the input range,
 * clamps it to 0..1, and lerps across the output range, so the result stays between outStart and
 * outEnd.
 */
package app.fontscale

object LinearInterpolator {

    fun mapRange(
        outStart: Float,
        outEnd: Float,
        inStart: Float,
        inEnd: Float,
        value: Float
    ): Float {
        val fraction = inverseLerp(inStart, inEnd, value).coerceIn(0f, 1f)
        return lerp(outStart, outEnd, fraction)
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return start + (stop - start) * fraction
    }

    fun inverseLerp(start: Float, stop: Float, value: Float): Float {
        // Equal bounds would divide by zero, so the fraction is 0 and mapRange returns outStart.
        if (start == stop) {
            return 0f
        }
        return (value - start) / (stop - start)
    }

}
