package app.donation.model

/**
 * A string of 6 - 15 digits, with non-digits removed.  Unless the country code allows otherwise,
 * the number must have exactly 10 digits.
 */
class PhoneNumber private constructor(val value: String) {

    companion object {
        fun createOrNull(value: String?, countryCode: String?): PhoneNumber? {
            return if (value.isNullOrBlank()
                || (value.digitsOnly().length != 10
                        && (countryCode == ""
                        || countryCode == ""))
                || value.digitsOnly().length < 6
                || value.digitsOnly().length > 15
            ) {
                null
            } else {
                PhoneNumber(value.digitsOnly())
            }
        }

        fun maxDigitsFor(countryCode: String?): Int {
            return if (countryCode == ""
                || countryCode == ""
            ) {
                14
            } else {
                15
            }
        }
    }
}
