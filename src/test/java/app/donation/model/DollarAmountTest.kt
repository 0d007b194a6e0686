/*
 * Checks DollarAmount's display strings and which texts it parses.
 */
package app.donation.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DollarAmountTest {
    @Test
    fun giftTotalShowsDollarsAndTwoDigitCents() {
        // With true the text has a $ sign and a thousands comma, and 2030.4 shows its cents as
        // .40.
        assertEquals("$2,030.40", DollarAmount.factory.fromDouble(2030.4).toDisplayString(true))
        assertEquals("25.00", DollarAmount.fromDouble(25.0).toDisplayString(false))
        assertEquals("7.50", DollarAmount.parseOrNull("7.5")?.toDisplayString(false))
        // A third decimal place gives null, not a rounded amount.
        assertNull(DollarAmount.parseOrNull("7.505"))
        assertNull(DollarAmount.parseOrNull("seven"))
    }
}
