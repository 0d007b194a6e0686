/*
 * Holds the parts of a looked-up address; every field may be null.
 */
package app.model

data class AddressLookupResult(
    val streetAddress: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: String?,
    val countryCode: String?
)
