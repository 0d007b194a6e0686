package validation

import org.junit.Assert.assertEquals
import org.junit.Test

class ValidatorsTest {
    @Test
    fun emailAndCardNumbersAreCheckedBeforeSubmitting() {
        val email = EmailAddressValidator()
        assertEquals(listOf(true, false, false), listOf("donor@example.org", "donor@", null).map(email::isValid))
        val card = CreditCardNumberValidator()
        assertEquals(listOf(true, true, false, false),
            listOf("4111 1111 1111 1111", "378282246310005", "4111 1111 1111", null).map(card::isValid))
    }

    @Test
    fun optionalPhoneMayBeEmptyButNotShort() {
        val optional = CountryPhoneValidator(allowEmpty = true)
        assertEquals(listOf(true, true, false), listOf("", "(555) 123-4567", "12345").map(optional::isValid))
        assertEquals(false, CountryPhoneValidator(allowEmpty = false).isValid(""))
    }
}
