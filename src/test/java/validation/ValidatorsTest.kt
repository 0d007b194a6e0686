/*
 * Checks the form validators on sample inputs, including that CreditCardExpirationValidator's
 * errorCode tells a malformed date from a past one.
 */
package validation

import app.strings.GeneratedResources.StringIds
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidatorsTest {
    @Test
    fun emailAndCardNumbersAreCheckedBeforeSubmitting() {
        val email = EmailAddressValidator()
        assertEquals(listOf(true, false, false), listOf("donor@example.org", "donor@", null).map(email::isValid))
        val card = CreditCardNumberValidator()
        // The 15-digit number passes alongside the 16-digit one; twelve digits and null fail.
        assertEquals(listOf(true, true, false, false),
            listOf("4111 1111 1111 1111", "378282246310005", "4111 1111 1111", null).map(card::isValid))
    }

    @Test
    fun optionalPhoneMayBeEmptyButNotShort() {
        val optional = CountryPhoneValidator(allowEmpty = true)
        // Empty passes only with allowEmpty set; five digits are too short.
        assertEquals(listOf(true, true, false), listOf("", "(555) 123-4567", "12345").map(optional::isValid))
        assertEquals(false, CountryPhoneValidator(allowEmpty = false).isValid(""))
    }

    @Test
    fun billingZipAndCardExpirationAreCheckedForTheGiftBeforeSignUp() {
        assertEquals(listOf(true, false, false), listOf("12345", "1234", "").map(ZipCodeValidator("US")::isValid))
        // For CA the letter-digit form passes and a five-digit code fails.
        assertEquals(listOf(true, false), listOf("K1A 0B1", "12345").map(ZipCodeValidator("CA")::isValid))
        assertEquals(true, ZipCodeValidator("US", allowEmpty = true).isValid(""))
        val expiration = CreditCardExpirationValidator()
        assertEquals(false, expiration.isValid("13/40"))
        // errorCode reflects the last isValid call: month 13 is a format error, while the
        // well-formed past month below is an expired card.
        assertEquals(StringIds.invalidExpirationFormat, expiration.errorCode)
        assertEquals(false, expiration.isValid("01/20"))
        assertEquals(StringIds.expiredCard, expiration.errorCode)
        assertEquals(true, expiration.isValid("12/99"))
    }
}
