/*
 * Turns a content Uri into a DonationProfile: the second path segment picks the variant through
 * EntityType.fromWireNameOrNull, and the third segment, when present, supplies its identifier. An
 * unknown type, or a missing identifier for the types that need one, gives null rather than an
 * error. For the cause, donee and profile variants, the URI's query parameters are copied into an
 * analytics map and tagged with the content type.
 */
package app.interactor

import android.net.Uri
import app.donation.DonationProfile
import app.donation.model.EntityType
import app.util.queryParameterMap

class ContentUriResolver {

    fun resolve(uri: Uri): DonationProfile? {
        // The second path segment names the content type, the third one identifies the content.

        val segments = uri.pathSegments
        // getOrNull keeps a short path from throwing, so a missing segment falls through to the
        // null return.
        val contentTypeString = segments.getOrNull(1)
        val contentType = EntityType.Companion.fromWireNameOrNull(contentTypeString) ?: return null

        // This when is used as a value and has no else branch, so it must cover every EntityType
        // entry; a new entry will not compile until it gets a branch here.
        return when (contentType) {
            EntityType.CAUSE -> {
                val donorServiceIdentifier = segments.getOrNull(2) ?: return null
                val trackingParameters = uri.queryParameterMap().toMutableMap()
                // These keys are put after the query parameters are copied, so they overwrite any
                // query parameter with the same name.
                trackingParameters.put("content_type", "cause")
                trackingParameters.put("content_identifier", donorServiceIdentifier)
                DonationProfile.Cause(
                    analyticsValues = trackingParameters,
                    causeId = donorServiceIdentifier
                )
            }
            EntityType.DONEE -> {
                val doneeNumber = segments.getOrNull(2) ?: return null
                val trackingParameters = uri.queryParameterMap().toMutableMap()
                trackingParameters.put("content_type", "donee")
                trackingParameters.put("content_identifier", doneeNumber)
                DonationProfile.DoneeProfile(
                    analyticsValues = trackingParameters,
                    doneeId = doneeNumber,
                    envelopeId = uri.getQueryParameter("envelope")?.toLongOrNull()
                )
            }
            EntityType.PROFILE -> {
                val trackingParameters = uri.queryParameterMap().toMutableMap()
                trackingParameters.put("content_type", "profile")
                // The profile variant needs no third segment and adds no content_identifier.
                DonationProfile.DonorProfile(trackingParameters)
            }
            EntityType.SUMMARY -> {
                // A missing or non-numeric segment yields null (the default year).
                val year = segments.getOrNull(2)?.toIntOrNull()
                // The summary variant carries no analytics map, so its query parameters are
                // dropped.
                DonationProfile.GivingSummary(year)
            }
        }
    }
}
