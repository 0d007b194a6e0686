/*
 * Attaches CurrencyTextWatcher to a real EditText and checks the text left after each setText.
 */
package app.currency

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The custom amount field: entries are grouped with commas, cut to cents, capped in length. */
@RunWith(RobolectricTestRunner::class)
class CurrencyTextWatcherTest {
    @Test
    fun anEntryIsGroupedCutToCentsAndCapped() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(CurrencyTextWatcher(field))
        field.setText("000")
        // Leading zeros collapse to a single 0.
        assertEquals("0", field.text.toString())
        field.setText("0012345.678")
        // Leading zeros are dropped, a comma goes in at thousands, and the decimals are cut, not
        // rounded: .678 becomes .67.
        assertEquals("12,345.67", field.text.toString())
        field.setText("1234567.89")
        // A seven-digit whole part does not go in; the field shows the earlier 12,345.67.
        assertEquals("12,345.67", field.text.toString())
    }
}
