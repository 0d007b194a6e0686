package stubs.server

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import stubs.server.StandInApiServer.Access

/** Miles between two points on the earth. */
internal fun distanceMiles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val rad = Math.PI / 180
    val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
    return 2 * 3958.8 * asin(sqrt(a))
}

/** -1, 0 or 1 as dotted version a is older than, equal to or newer than b. */
internal fun compareVersions(a: String, b: String): Int {
    val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}

/** HomeApi, and DonorApi's engagement home screen. */
internal fun StandInApiServer.homeRoutes() {
    val store = store

    fun donee(id: String) = store.donee(id) ?: fail(404, "No organisation with id $id")

    fun Call.donorHome(): Map<String, Any?> {
        val donor = donor
        val year = store.currentYear()
        val lat = header("Device-Latitude")?.toDoubleOrNull()
        val lon = header("Device-Longitude")?.toDoubleOrNull()
        val home = donor?.homeDoneeId?.let { store.donee(it) }
        val tier = donor?.let { store.tierOf(it, year) }
        val next = donor?.let { store.nextTier(it, year) }
        val sections = linkedMapOf<String, Any?>(
            "home_header" to mapOf(
                "title" to (donor?.let { "Hi, ${it.name.substringBefore(' ').ifBlank { "there" }}" } ?: "Welcome"),
                "subtitle" to (donor?.let { "${it.giftsIn(year).size} gifts in $year" } ?: "Find a church or cause to give to"),
                "background" to store.image("home/header.png"), "icon" to store.image("home/icon.png")
            ),
            "donor_recognition_program" to donor?.takeIf { it.gifts.isNotEmpty() }?.let {
                val count = it.giftsIn(year).size
                mapOf(
                    "is_in_program" to true, "is_latest_tier_shown" to it.latestTierShown, "is_announcement_shown" to it.announcementShown,
                    "tier" to tier?.let { t -> store.tierJson(t) },
                    "badge_image_url" to tier?.let { t -> store.image("tiers/${t.level}/badge.png") },
                    "token_image_url" to tier?.let { t -> store.image("tiers/${t.level}/token.png") },
                    "year_progress" to mapOf(
                        "progress" to (next?.let { n -> 100f * count / n.minGifts } ?: 100f),
                        "progress_badge_image_url" to (next ?: tier)?.let { t -> store.image("tiers/${t.level}/badge.png") },
                        "translations" to mapOf(
                            "greeting" to "Your $year", "message" to (next?.let { n -> "${n.minGifts - count} more gifts to reach " } ?: "You reached "),
                            "message_bold" to (next ?: tier)?.name
                        )
                    )
                )
            },
            "my_place_of_worship" to home?.let {
                mapOf(
                    "donee_id" to it.id, "name" to it.name, "banner" to store.banner(it), "logo" to store.logo(it),
                    "official_name" to it.official.name, "official_avatar" to store.officialPicture(it),
                    "is_verified" to it.verified, "is_registered" to it.registered, "is_tax_deductible" to it.taxDeductible,
                    "is_favorite" to (donor?.favorites?.contains(it.id) == true), "description" to it.description,
                    "share_link" to shareUrl(it), "can_receive_donations" to it.canReceiveDonations
                )
            },
            "recent_gifts" to donor?.gifts?.sortedByDescending { it.date }?.take(5)?.map {
                mapOf(
                    "gift_id" to it.transactionId, "gift_amount" to it.amount, "iso_gift_date" to iso(it.date),
                    "recipient_donee_id" to it.doneeId, "recipient_name" to store.donee(it.doneeId)?.name
                )
            }?.takeIf { it.isNotEmpty() },
            "favorite_donees" to donor?.favorites?.mapNotNull { store.donee(it) }?.map {
                mapOf(
                    "donee_id" to it.id, "name" to it.name, "banner" to store.banner(it), "donee_type" to it.type,
                    "is_registered" to it.registered, "can_receive_donations" to it.canReceiveDonations
                )
            }?.takeIf { it.isNotEmpty() },
            "trending_causes" to store.causes.map { store.trendingCauseJson(it) },
            "nearby_orgs" to if (lat == null || lon == null) null else store.donees
                .map { it to distanceMiles(lat, lon, it.latitude, it.longitude) }.filter { it.second <= 100 }.sortedBy { it.second }
                .map { (d, miles) ->
                    mapOf(
                        "donee_id" to d.id, "type" to d.type, "name" to d.name, "pastor_name" to d.official.name,
                        "pastor_avatar" to store.officialPicture(d), "logo" to store.logo(d), "banner" to store.banner(d),
                        "distance" to "%.1f mi".format(miles), "is_verified" to d.verified, "is_registered" to d.registered,
                        "address" to mapOf("street" to d.street, "city" to d.city, "state" to d.state, "zip" to d.zip),
                        "can_receive_donations" to d.canReceiveDonations
                    )
                },
        )
        // The app draws the sections in the order named here; sections with nothing to show are left out.
        return sections.filterValues { it != null } + mapOf(
            "ordering" to sections.filterValues { it != null }.keys.toList(),
            "tier" to tier?.let { store.tierJson(it) }
        )
    }

    route("GET", "/home/donor", Access.ANY_TOKEN) {
        mapOf("donor_home" to donorHome())
    }

    route("GET", "/engagement/home-screen", Access.ANY_TOKEN) {
        val donor = donor
        val year = store.currentYear()
        val tier = donor?.let { store.tierOf(it, year) }
        val tierModalId = tier?.let { "tier-${it.level}-$year" }
        val engagements = donor?.let { d ->
            mapOf(
                "gift_number" to d.gifts.size,
                "sparkle_color" to tier?.color,
                "modal_new_reminder" to mapOf(
                    "modal_id" to "new_reminder",
                    "show_modal" to (d.gifts.isNotEmpty() && d.reminders.isEmpty() && "new_reminder" !in d.shownModals),
                    "translations" to mapOf("button_single_cancel" to "Not now")
                ),
                "modal_cog_tier" to tier?.takeIf { !d.latestTierShown && tierModalId !in d.shownModals }?.let { t ->
                    mapOf(
                        "modal_id" to tierModalId, "banner_url" to store.image("tiers/${t.level}/background.png"),
                        "heading_color" to t.color, "is_single_button" to false,
                        "translations" to mapOf(
                            "heading" to "New tier", "title" to "You reached ${t.name}",
                            "paragraph_1" to "You gave ${d.giftsIn(year).size} times in $year and reached ${t.name}.", "paragraph_1_bold" to listOf(t.name),
                            "paragraph_2" to "Keep giving to reach the next tier.", "paragraph_2_bold" to emptyList<String>(),
                            "button_pair_confirm" to "See your giving", "button_pair_cancel" to "Close", "button_single_cancel" to "Close"
                        )
                    )
                }
            )
        }
        mapOf("engagements" to engagements, "donor_home" to donorHome())
    }

    route("GET", "/home/donee/{doneeId}", Access.ANY_TOKEN) {
        store.doneeJson(donee(param("doneeId")), donor)
    }

    route("GET", "/home/cause/trending", Access.ANY_TOKEN) {
        store.causes.map { store.trendingCauseJson(it) }
    }

    route("GET", "/home/cause/{causeId}", Access.ANY_TOKEN) {
        val cause = store.cause(param("causeId")) ?: fail(404, "No cause with id ${param("causeId")}")
        mapOf(
            "cause_uuid" to cause.uuid, "name" to cause.name, "description" to cause.description,
            "image" to store.image("causes/${cause.uuid}/hero.png"),
            "envelopes" to cause.envelopeIds.mapNotNull { store.envelope(it) }.map { store.envelopeJson(it) }
        )
    }

    route("GET", "/home/favorites", Access.DONOR_TOKEN) {
        signedIn.favorites.mapNotNull { store.donee(it) }.map {
            mapOf(
                "id" to it.id, "name" to it.name, "address" to it.street, "type" to it.type, "isVerified" to it.verified,
                "isRegistered" to it.registered, "location" to mapOf("city" to it.city, "state" to it.state, "zipcode" to it.zip),
                "profile" to store.logo(it), "pastor_name" to it.official.name, "avatar_pastor" to store.officialPicture(it),
                "cover" to store.banner(it), "can_receive_donations" to it.canReceiveDonations
            )
        }
    }

    route("POST", "/home/invite-donee", Access.ANY_TOKEN) {
        val name = json.required("organization_name")
        store.invitations += mapOf(
            "donor_id" to donor?.id, "donee_id" to json.str("donee_id"), "organization_name" to name, "organization_city" to json.str("organization_city"),
            "organization_state" to json.str("organization_state"), "contact" to json.str("organization_contact_person"),
            "phone" to json.str("organization_contact_phone")
        )
        message("Thanks! We will invite $name to receive gifts")
    }

    route("POST", "/home/impact-story/submit", Access.DONOR_TOKEN) {
        val donee = donee(json.required("donee_id"))
        store.stories += Triple(signedIn.id, donee.id, json.required("story"))
        mapOf("title" to "Thank you for sharing", "message" to "We passed your story on to ${donee.name}")
    }

    route("POST", "/home/app/check-version", Access.ANY_TOKEN) {
        val version = json.required("version")
        val status = when {
            compareVersions(version, supportedVersion) < 0 -> "must_update"
            compareVersions(version, lastVersion) < 0 -> "may_update"
            else -> "up_to_date"
        }
        mapOf("status" to status, "supported_version" to supportedVersion, "last_version" to lastVersion)
    }

    route("GET", "/home/social-proof", Access.ANY_TOKEN) {
        val limit = query("limit")?.toIntOrNull() ?: 20
        val year = store.currentYear()
        val gifts = store.donors.values.flatMap { it.gifts }.sortedByDescending { it.date }
        val thisYear = gifts.filter { it.date.atZone(java.time.ZoneOffset.UTC).year == year }
        mapOf(
            "donations" to gifts.take(limit).map {
                val donee = store.donee(it.doneeId)!!
                mapOf(
                    "title" to donee.name, "message" to "Someone gave to ${donee.name}", "type" to "donation",
                    "date" to it.date.toEpochMilli(), "image" to store.logo(donee)
                )
            },
            "statistics" to listOf(
                mapOf("title" to "${thisYear.size} gifts", "message" to "given through the app in $year", "type" to "statistic"),
                mapOf("title" to "${thisYear.map { it.doneeId }.distinct().size} organisations", "message" to "received gifts in $year", "type" to "statistic")
            )
        )
    }
}
