/*
 * Checks PhoneNumberFormatter: US digits typed one at a time end as (555) 123-4567, GB numbers are
 * cut to their digits, and CA numbers get the US pattern.
 */
package text.format

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumberFormatterTest {
    @Test
    fun usNumberTypedIntoAFieldIsFormattedAsItGrows() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        val formatter = PhoneNumberFormatter("US")
        for (digit in "5551234567") {
            // Each digit is appended to the field's already formatted text, so formatAsTyped must
            // accept its own output plus one digit.
            field.setText(formatter.formatAsTyped(field.text.toString() + digit))
        }
        assertEquals("(555) 123-4567", field.text.toString())
    }

    @Test
    fun otherCountriesKeepDigitsOnly() {
        assertEquals("4420712345", PhoneNumberFormatter().formatFullNumber("GB", "+44 (20) 7123-45"))
        assertEquals("(555) 123-4567", PhoneNumberFormatter().formatFullNumber("CA", "555.123.4567"))
    }
}
