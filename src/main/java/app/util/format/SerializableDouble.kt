package app.util.format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Plain decimal text with two fraction digits and no grouping, e.g. 2030.4 gives "2030.40".
 */
fun Double.asSerializableDouble(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toPlainString()
