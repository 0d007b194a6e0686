/*
 * Lists territories, each with a code; isTerritory reports whether the given country code equals
 * any entry's code, ignoring case, scanning a fresh values() array per call.
 */
package app.donation.model

enum class Territory(val code: String) {

    AMERICAN_SOMOA(""),
    PUERTO_RICO(""),
    US_VIRGIN_ISLANDS(""),
    GUAM(""),
    MARSHALL_ISLANDS(""),
    NORTHERN_MARIANA_ISLANDS(""),
    PALAU(""),
    FED_STATES_OF_MICRONESIA("");

    companion object {
        fun isTerritory(countryCode: String): Boolean {
            return values()
                .any {
                    it.code.equals(
                        countryCode,
                        ignoreCase = true
                    )
                }
        }
    }
}
