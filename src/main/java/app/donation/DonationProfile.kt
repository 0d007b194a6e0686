/*
 * A closed set of profile kinds, so a `when` over DonationProfile can be exhaustive. Three
 * variants carry analytics key-value maps, and GivingSummary carries only an optional year.
 */
package app.donation

sealed class DonationProfile {

    data class DoneeProfile(
        val analyticsValues: Map<String, Any>,
        val doneeId: String,
        val envelopeId: Long?
    ) : DonationProfile()

    data class Cause(
        val analyticsValues: Map<String, Any>,
        val causeId: String
    ) : DonationProfile()

    data class GivingSummary(val year: Int?) : DonationProfile()

    data class DonorProfile(val analyticsValues: Map<String, Any>) : DonationProfile()
}
