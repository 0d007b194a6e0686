/*
 * Converts between sp and dp using a piecewise-linear table in which fromSpValues[i] pairs with
 * toDpValues[i]. Both directions share interpolate, with the arrays swapped. Negative inputs are
 * looked up by magnitude and the sign is restored. Equality and hashing compare the array
 * contents.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : ScaleConverter {

    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun dpToSp(value: Float) = interpolate(value, toDpValues, fromSpValues)

    override fun spToDp(value: Float) = interpolate(value, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

    companion object {

        private fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            val positive = abs(value)
            val sign = sign(value)
            // binarySearch needs the searched array sorted ascending, which is fromSpValues for
            // spToDp and toDpValues for dpToSp. A miss returns -(insertionPoint + 1).
            val index = fromValues.binarySearch(positive)
            return if (index >= 0) {
                toValues[index] * sign
            } else {
                val insertionPoint = -(index + 1)
                when {
                    // Beyond the last known point: scale linearly by the last ratio
                    insertionPoint - 1 >= fromValues.size - 1 -> {
                        // Example with from [10, 20] and to [12, 30]: 40 inserts at 2, giving 30 /
                        // 20 * 40 = 60. The signed value is used directly, so the sign carries
                        // through.
                        val lastFrom = fromValues.last()
                        val lastTo = toValues.last()
                        if (lastFrom == 0f) {
                            0f
                        } else {
                            (lastTo / lastFrom) * value
                        }
                    }
                    // With the same table, 5 maps 0..10 onto 0..12, giving 6. In the between case,
                    // 15 maps 10..20 onto 12..30, giving 21.
                    insertionPoint - 1 == -1 -> LinearInterpolator.mapRange(
                        0f,
                        toValues[0],
                        0f,
                        fromValues[0],
                        positive
                    ) * sign
                    else -> LinearInterpolator.mapRange(
                        toValues[insertionPoint - 1],
                        toValues[insertionPoint],
                        fromValues[insertionPoint - 1],
                        fromValues[insertionPoint],
                        positive
                    ) * sign
                }
            }
        }

    }
}
