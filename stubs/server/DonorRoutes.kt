package stubs.server

import java.util.Base64
import stubs.server.StandInApiServer.Access

/**
 * DonorApi's profile, wallet, favourites, home donee, survey and flags routes, MemberIdApi's member
 * ids and ReminderApi.
 */
internal fun StandInApiServer.donorRoutes() {
    val store = store

    fun donee(id: String) = store.donee(id) ?: fail(404, "No organisation with id $id")

    // ---- profile ----

    route("GET", "/donor/countries", Access.ANY_TOKEN) {
        store.countries.map { store.countryJson(it.iso2) }
    }

    route("GET", "/donor/profile", Access.DONOR_TOKEN) {
        store.donorJson(signedIn)
    }

    route("PUT", "/donor/profile", Access.DONOR_TOKEN) {
        val donor = signedIn
        json.str("name")?.trim()?.let { if (it.isEmpty()) fail(400, "name cannot be empty") else donor.name = it }
        json.str("email")?.trim()?.let { email ->
            if (store.donorsByEmail(email).any { it !== donor && it.password != null }) fail(400, "Another account uses $email")
            donor.email = email
        }
        json.obj("phone")?.let { phone ->
            donor.phoneNumber = phone.str("number")?.filter { it.isDigit() || it == '+' }
            donor.phoneCountry = phone.str("country_code")
        }
        json.obj("address")?.let { address ->
            val country = address.str("country")
            if (country != null && store.countryJson(country) == null) fail(400, "Unknown country $country")
            donor.street = address.str("street"); donor.city = address.str("city"); donor.state = address.str("state")
            donor.zip = address.str("zip"); donor.country = country
        }
        json.str("picture")?.let { picture ->
            // A data URL: the bytes are kept and served back from the picture URL.
            val bytes = runCatching { Base64.getMimeDecoder().decode(picture.substringAfter("base64,")) }.getOrNull()
                ?: fail(400, "picture is not base64")
            val path = "donors/${donor.id}/picture-${store.nextNumber()}.png"
            store.uploadedImages[path] = bytes
            donor.pictureUrl = store.image(path)
        }
        message("Profile updated")
    }

    route("POST", "/donor/profile/home-donee", Access.DONOR_TOKEN) {
        val doneeId = donee(json.required("donee_id")).id
        signedIn.homeDoneeId = doneeId
        message("${store.donee(doneeId)!!.name} is your home church")
    }

    route("DELETE", "/donor/profile/home-donee", Access.DONOR_TOKEN) {
        if (signedIn.homeDoneeId == null) fail(404, "No home church is set")
        signedIn.homeDoneeId = null
        message("Home church removed")
    }

    // ---- favourites ----

    fun favoritesSimple(donor: Donor) = donor.favorites.mapNotNull { store.donee(it) }.map {
        mapOf("id" to it.id, "name" to it.name, "address" to it.address)
    }

    route("POST", "/donor/profile/favorite-donees", Access.DONOR_TOKEN) {
        signedIn.favorites += donee(json.required("donee_id")).id
        favoritesSimple(signedIn)
    }

    route("DELETE", "/donor/profile/favorite-donees/{doneeId}", Access.DONOR_TOKEN) {
        if (!signedIn.favorites.remove(param("doneeId"))) fail(404, "Not among your favourites")
        favoritesSimple(signedIn)
    }

    // ---- wallet ----

    route("GET", "/donor/profile/payment-instruments", Access.DONOR_TOKEN) {
        signedIn.cards.map { cardJson(it) }
    }

    route("POST", "/donor/profile/payment-instruments", Access.DONOR_TOKEN) {
        val card = addCard(
            signedIn, json.required("account_number"), json.required("cardholder_name"),
            json.int("expiry_month") ?: fail(400, "expiry_month is required"),
            json.int("expiry_year") ?: fail(400, "expiry_year is required"), json.required("cvv")
        )
        card.address1 = json.str("address1"); card.city = json.str("city"); card.region = json.str("region")
        card.country = json.str("country"); card.postalCode = json.str("postal_code")
        if (json.bool("preferred") == true) setPreferred(signedIn, card)
        cardJson(card)
    }

    route("PATCH", "/donor/profile/payment-instruments/{id}", Access.DONOR_TOKEN) {
        val card = signedIn.cards.firstOrNull { it.id == param("id") } ?: fail(404, "No card with id ${param("id")}")
        json.str("account_number")?.let { number ->
            if (number.takeLast(4) != card.last4) fail(400, "The card number does not match this card")
        }
        val month = json.int("expiry_month") ?: card.expiryMonth
        val year = json.int("expiry_year")?.let { if (it < 100) 2000 + it else it } ?: card.expiryYear
        if (month !in 1..12) fail(400, "expiry_month must be 1 to 12")
        card.expiryMonth = month; card.expiryYear = year
        json.str("cardholder_name")?.let { card.holder = it }
        json.str("address1")?.let { card.address1 = it }
        json.str("city")?.let { card.city = it }
        json.str("region")?.let { card.region = it }
        json.str("country")?.let { card.country = it }
        json.str("postal_code")?.let { card.postalCode = it }
        if (json.bool("preferred") == true) setPreferred(signedIn, card)
        cardJson(card)
    }

    route("DELETE", "/donor/profile/payment-instruments/{id}", Access.DONOR_TOKEN) {
        val donor = signedIn
        val card = donor.cards.firstOrNull { it.id == param("id") } ?: fail(404, "No card with id ${param("id")}")
        if (donor.recurring.any { it.card === card }) fail(400, "A recurring gift uses this card; change it first")
        donor.cards.remove(card)
        if (card.preferred) donor.cards.firstOrNull()?.preferred = true
        donor.cards.map { cardJson(it) }
    }

    // ---- member ids ----

    route("GET", "/member-id", Access.DONOR_TOKEN) {
        mapOf("member_ids" to signedIn.memberIds.map { (doneeId, memberId) -> mapOf("donee_id" to doneeId, "member_id" to memberId) })
    }

    route("POST", "/donor/profile/setMemberId", Access.DONOR_TOKEN) {
        val doneeId = donee(json.required("donee_id")).id
        signedIn.memberIds[doneeId] = json.required("member_id")
        emptyList<Any>()
    }

    route("DELETE", "/member-id/{doneeId}", Access.DONOR_TOKEN) {
        signedIn.memberIds.remove(param("doneeId")) ?: fail(404, "No member id for ${param("doneeId")}")
        message("Member id removed")
    }

    // ---- reminders ----

    fun reminderJson(reminder: Reminder) = mapOf(
        "notification_id" to reminder.id, "is_enabled" to reminder.enabled, "recurring_type" to reminder.frequency,
        "detail" to mapOf(
            "day_of_month" to reminder.dayOfMonth, "weekday" to reminder.weekday, "timezone" to reminder.timezone,
            "hour" to reminder.hour, "minute" to reminder.minute
        )
    )

    fun Call.applyReminder(reminder: Reminder) {
        json.str("recurring_type")?.let {
            if (it !in listOf("weekly", "biweekly", "monthly")) fail(400, "Unknown recurring_type $it")
            reminder.frequency = it
        }
        json.str("weekday")?.let { day ->
            if (java.time.DayOfWeek.values().none { it.name.equals(day, ignoreCase = true) }) fail(400, "Unknown weekday $day")
            reminder.weekday = day
        }
        json.int("day_of_month")?.let { if (it !in 1..31) fail(400, "day_of_month must be 1 to 31") else reminder.dayOfMonth = it }
        json.int("hour")?.let { if (it !in 0..23) fail(400, "hour must be 0 to 23") else reminder.hour = it }
        json.int("minute")?.let { if (it !in 0..59) fail(400, "minute must be 0 to 59") else reminder.minute = it }
        json.int("timezone")?.let { reminder.timezone = it }
        json.bool("is_enabled")?.let { reminder.enabled = it }
        // A reminder keeps either a weekday or a day of the month, as its frequency needs.
        if (reminder.frequency == "monthly") reminder.weekday = null else reminder.dayOfMonth = null
    }

    route("GET", "/notifications/show-reminders", Access.DONOR_TOKEN) {
        mapOf("reminders" to signedIn.reminders.map { reminderJson(it) })
    }

    route("POST", "/notifications/add-reminder", Access.DONOR_TOKEN) {
        val reminder = Reminder(store.newId("reminder"))
        applyReminder(reminder)
        signedIn.reminders += reminder
        mapOf("reminder" to reminderJson(reminder))
    }

    route("POST", "/notifications/update-reminder", Access.DONOR_TOKEN) {
        val id = json.required("notification_id")
        val reminder = signedIn.reminders.firstOrNull { it.id == id } ?: fail(404, "No reminder with id $id")
        applyReminder(reminder)
        mapOf("reminder" to reminderJson(reminder))
    }

    // ---- survey, flags, modals ----

    fun surveyId() = "giving-${store.currentYear()}"

    route("GET", "/donor/feedback", Access.DONOR_TOKEN) {
        mapOf(
            "data" to mapOf(
                "id" to surveyId(), "type" to "happiness", "is_active" to !signedIn.surveyAnswers.containsKey(surveyId()),
                "translations" to mapOf(
                    "title" to store.surveyTitle, "feedback_title" to "Thanks for telling us",
                    "feedback_subtitle" to "Your answer helps us improve giving."
                )
            )
        )
    }

    route("POST", "/donor/feedback", Access.DONOR_TOKEN) {
        val id = json.required("id")
        if (id != surveyId()) fail(404, "No survey with id $id")
        signedIn.surveyAnswers[id] = json.required("response_value")
        message("Thanks for your answer")
    }

    route("GET", "/donor/tier-flags", Access.DONOR_TOKEN) {
        val donor = signedIn
        mapOf(
            "data" to mapOf(
                "is_announcement_shown" to donor.announcementShown, "is_latest_tier_shown" to donor.latestTierShown,
                "is_introduction_shown" to donor.introductionShown
            )
        )
    }

    route("PUT", "/donor/tier-flags", Access.DONOR_TOKEN) {
        val donor = signedIn
        json.bool("is_announcement_shown")?.let { donor.announcementShown = it }
        json.bool("is_latest_tier_shown")?.let { donor.latestTierShown = it }
        json.bool("is_introduction_shown")?.let { donor.introductionShown = it }
        message("Flags saved")
    }

    route("POST", "/engagement/modals/{modalId}", Access.DONOR_TOKEN) {
        signedIn.shownModals += param("modalId")
        message("Modal ${param("modalId")} marked as shown")
    }
}

/**
 * Only these four-digit prefixes name a brand. Mastercard numbers from 2221 to 2720, and Discover
 * numbers that start with 644 to 649 or 65, are issued by those networks, but here they fall to
 * the else branch and are refused as a card type that is not accepted.
 */
internal fun cardBrand(number: String): String = when (number.take(4).toIntOrNull() ?: -1) {
    in 4000..4999 -> "Visa"
    in 5100..5599 -> "MasterCard"
    in 3400..3499, in 3700..3799 -> "American Express"
    6011 -> "Discover"
    else -> fail(400, "This card type is not accepted")
}

private fun luhnValid(number: String): Boolean = number.reversed().mapIndexed { i, c ->
    val d = c - '0'
    if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
}.sum() % 10 == 0

/** Checks a new card as a payment processor would and adds it to the donor's wallet. */
internal fun StandInApiServer.addCard(donor: Donor, rawNumber: String, holder: String, month: Int, rawYear: Int, cvv: String): Card {
    val number = rawNumber.filter { it.isDigit() }
    if (number.length !in 13..19 || !luhnValid(number)) fail(400, "The card number is not valid")
    if (month !in 1..12) fail(400, "The expiry month must be 1 to 12")
    if (!cvv.trim().matches(Regex("\\d{3,4}"))) fail(400, "The security code is not valid")
    val year = if (rawYear < 100) 2000 + rawYear else rawYear
    val card = Card(store.newId("pi"), store.nextNumber(), holder.trim(), cardBrand(number), number.takeLast(4), month, year, store.now())
    donor.cards += card
    if (donor.cards.size == 1) card.preferred = true
    return card
}

internal fun setPreferred(donor: Donor, card: Card) {
    donor.cards.forEach { it.preferred = it === card }
}
