package app.fontscale

/** Converts font sizes between sp and dp. */
interface ScaleConverter {
    fun dpToSp(value: Float): Float

    fun spToDp(value: Float): Float
}
