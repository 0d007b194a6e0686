package stubs.server

import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import stubs.server.StandInApiServer.Access

/** Recurrence rules the app sends (DonateRequest) with the frequency codes and labels it reads back. */
internal val recurrenceRules = listOf(
    Triple("FREQ=DAILY", 1, "Daily"), Triple("FREQ=WEEKLY", 2, "Weekly"),
    Triple("FREQ=WEEKLY;INTERVAL=2", 3, "Every two weeks"), Triple("FREQ=MONTHLY;BYMONTHDAY=1,16", 4, "1st and 16th"),
    Triple("FREQ=MONTHLY", 5, "Monthly"),
)

/**
 * FREQ=MONTHLY counted from the 31st gives the 28th or 29th of February here, because plusMonths
 * moves to the last valid day of a shorter month. An RFC 5545 rule with the same text skips months
 * that have no such day instead.
 */
internal fun nextRun(rule: String, after: Instant): Instant {
    val day = after.atZone(ZoneOffset.UTC)
    return when (rule) {
        "FREQ=DAILY" -> day.plusDays(1)
        "FREQ=WEEKLY" -> day.plusWeeks(1)
        "FREQ=WEEKLY;INTERVAL=2" -> day.plusWeeks(2)
        "FREQ=MONTHLY;BYMONTHDAY=1,16" -> if (day.dayOfMonth < 16) day.withDayOfMonth(16) else day.plusMonths(1).withDayOfMonth(1)
        else -> day.plusMonths(1)
    }.toInstant()
}

/** Gifts (MemberIdApi.donateGift), history, receipts, exports, recurring gifts and recognition. */
internal fun StandInApiServer.givingRoutes() {
    val store = store

    fun receiptJson(gift: Gift) = mapOf("transaction_id" to gift.transactionId, "receipt_number" to gift.receiptNumber, "amount" to gift.amount)

    route("POST", "/gift/donate", Access.DONOR_TOKEN) {
        val donor = signedIn
        val doneeId = json.required("donee_id")
        val donee = store.donee(doneeId) ?: fail(404, "No organisation with id $doneeId")
        if (!donee.canReceiveDonations) fail(1301, "${donee.name} can't receive gifts through the app yet")
        val uuid = json.required("gift_uuid")
        // The same gift sent again (a retry) gets its first receipt.
        donor.gifts.firstOrNull { it.uuid == uuid }?.let { return@route receiptJson(it) }
        val contributions = json.array("contributions").map { it.asJsonObject }.map { c ->
            val envelopeId = c.long("cause_id") ?: fail(400, "cause_id is required")
            donee.envelopes.firstOrNull { it.id == envelopeId } ?: fail(400, "Envelope $envelopeId is not one of ${donee.name}'s")
            val amount = c.double("amount") ?: fail(400, "amount is required")
            if (amount <= 0) fail(400, "Amounts must be above zero")
            envelopeId to amount
        }
        if (contributions.isEmpty()) fail(400, "A gift needs at least one contribution")
        val total = contributions.sumOf { it.second }
        val now = store.now()
        if (json.bool("force_duplicate") != true && donor.gifts.any {
                it.doneeId == donee.id && it.amount == total && Duration.between(it.date, now) < Duration.ofDays(1)
            }) {
            fail(1292, "You gave $%.2f to %s in the last day. Give again?".format(total, donee.name))
        }
        val rule = json.str("recurrence").orEmpty()
        if (rule.isNotEmpty() && recurrenceRules.none { it.first == rule }) fail(400, "Unknown recurrence $rule")

        val card = paymentCard(this, donor)
        card.lastUsedAt = now
        val recurring = if (rule.isEmpty()) null else {
            Recurring(store.nextNumber().toInt(), donor.id, donee.id, contributions, card, rule, now, nextRun(rule, now))
                .also { it.lastRunDate = now; donor.recurring += it }
        }
        val gift = Gift(store.nextNumber(), store.nextNumber(), uuid, donee.id, contributions, json.str("memo").orEmpty(), now, card, recurring?.number)
        donor.gifts += gift
        receiptJson(gift)
    }

    fun years(donor: Donor, year: Int) = mapOf(
        "year" to year, "gifts" to donor.giftsIn(year).sortedByDescending { it.date }.map { store.giftJson(it) }
    )

    route("GET", "/donor/profile/gifts-years-history", Access.DONOR_TOKEN) {
        val year = query("years")?.toIntOrNull() ?: fail(400, "years must be a year")
        mapOf("years" to listOf(years(signedIn, year)))
    }

    route("GET", "/donor/profile/gifts-summary", Access.DONOR_TOKEN) {
        val gifts = signedIn.gifts
        fun summary(list: List<Gift>) = mapOf("count" to list.size, "total" to list.sumOf { it.amount })
        mapOf(
            "all" to summary(gifts),
            "years" to gifts.groupBy { it.date.atZone(ZoneOffset.UTC).year.toString() }.toSortedMap(reverseOrder()).mapValues { summary(it.value) }
        )
    }

    route("GET", "/donor/profile/gifts/{transactionId}", Access.DONOR_TOKEN) {
        val id = param("transactionId").toLongOrNull()
        val gift = signedIn.gifts.firstOrNull { it.transactionId == id } ?: fail(404, "No gift with transaction id ${param("transactionId")}")
        val donee = store.donee(gift.doneeId)!!
        mapOf(
            "gift" to store.giftJson(gift),
            "donee" to mapOf("id" to donee.id, "name" to donee.name, "address" to donee.address),
            "envelopes" to gift.contributions.map { (envelopeId, amount) ->
                mapOf("id" to envelopeId, "name" to store.envelope(envelopeId)?.name, "amount" to amount)
            },
            "memos" to listOf(gift.memo).filter { it.isNotBlank() }.map { mapOf("memo" to it) }
        )
    }

    route("POST", "/donor/profile/gifts-export", Access.DONOR_TOKEN) {
        val year = query("year")?.trim()?.toIntOrNull() ?: fail(400, "year must be a year")
        if (year > store.currentYear()) fail(400, "$year has not come yet")
        signedIn.exports += year.toString()
        message("We emailed your $year giving history (${signedIn.giftsIn(year).size} gifts) to ${signedIn.email}")
    }

    // ---- recurring gifts ----

    fun recurringJson(r: Recurring): Map<String, Any?> {
        val donee = store.donee(r.doneeId)!!
        val (_, code, label) = recurrenceRules.first { it.first == r.rule }
        return mapOf(
            "recurring_gift" to mapOf(
                "id" to r.id, "profile_id" to r.profileId, "donor_id" to r.donorId, "gift_amount" to r.contributions.sumOf { it.second },
                "wallet_id" to r.card.walletId, "frequency" to code, "frequency_label" to label,
                "iso_start_date" to iso(r.startDate), "iso_setup_date" to iso(r.startDate), "iso_next_run_date" to iso(r.nextRunDate),
                "iso_last_run_date" to iso(r.lastRunDate)
            ),
            "donee" to mapOf("id" to donee.id, "name" to donee.name, "address" to donee.address),
            "envelopes" to r.contributions.map { (envelopeId, amount) ->
                mapOf("id" to envelopeId, "name" to store.envelope(envelopeId)?.name, "recurring_id" to r.number, "amount" to amount)
            }
        )
    }

    route("GET", "/donor/profile/recurring-gifts", Access.DONOR_TOKEN) {
        signedIn.recurring.map { recurringJson(it) }
    }

    route("DELETE", "/donor/profile/recurring-gifts/{id}", Access.DONOR_TOKEN) {
        val r = signedIn.recurring.firstOrNull { it.id == param("id") || it.profileId == param("id") }
            ?: fail(404, "No recurring gift with id ${param("id")}")
        signedIn.recurring.remove(r)
        message("Your recurring gift to ${store.donee(r.doneeId)!!.name} is cancelled")
    }

    route("PATCH", "/recurring-donations/profiles/{profileId}", Access.DONOR_TOKEN) {
        val donor = signedIn
        val r = donor.recurring.firstOrNull { it.profileId == param("profileId") } ?: fail(404, "No recurring profile ${param("profileId")}")
        val donee = store.donee(r.doneeId)!!
        json.str("payment_instrument_id")?.let { id ->
            val card = donor.cards.firstOrNull { it.id == id } ?: fail(404, "No card with id $id")
            if (card.isExpired(store.now())) fail(400, "This card has expired")
            r.card = card
        }
        json.str("recurrence")?.takeIf { it.isNotEmpty() }?.let { rule ->
            if (recurrenceRules.none { it.first == rule }) fail(400, "Unknown recurrence $rule")
            r.rule = rule
            r.nextRunDate = nextRun(rule, r.lastRunDate ?: store.now())
        }
        if (json.has("contributions")) {
            val contributions = json.array("contributions").map { it.asJsonObject }.map { c ->
                val envelopeId = c.long("envelope_id") ?: fail(400, "envelope_id is required")
                donee.envelopes.firstOrNull { it.id == envelopeId } ?: fail(400, "Envelope $envelopeId is not one of ${donee.name}'s")
                // This route's amounts come in cents, as the app's recurring edit sends them.
                val amount = (c.double("amount") ?: fail(400, "amount is required")) / 100
                if (amount < 0) fail(400, "Amounts cannot be negative")
                envelopeId to amount
            }.filter { it.second > 0 }
            if (contributions.isEmpty()) fail(400, "A recurring gift needs an amount")
            r.contributions = contributions
        }
        json.str("next_donation_at")?.let { r.nextRunDate = runCatching { Instant.parse(it) }.getOrElse { fail(400, "next_donation_at is not an ISO date") } }
        // RecurringDonationApi reads this answer as a plain JSON string.
        okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(StandInApiServer.gson.toJson("Recurring profile ${r.profileId} updated"))
    }

    // ---- recognition (DRP) ----

    fun yourGiving(donor: Donor, year: Int): Map<String, Any?> {
        val count = donor.giftsIn(year).size
        val tier = store.tierOf(donor, year)
        val next = store.nextTier(donor, year)
        val status = when {
            count == 0 -> "none"
            next == null -> "completed"
            else -> "progress"
        }
        val previous = store.tierOf(donor, year - 1)
        return mapOf(
            "status" to status,
            "year_tier" to tier?.let { store.tierJson(it) },
            "current_tier" to tier?.level,
            "progress" to (next?.let { 100f * count / it.minGifts } ?: 100f),
            "progress_badge_image_url" to (next ?: tier)?.let { store.image("tiers/${it.level}/badge.png") },
            "translations" to mapOf(
                "title" to "Your giving in $year",
                "subtitle" to (tier?.let { "You reached " } ?: "You have not reached a tier yet"),
                "subtitle_bold" to tier?.name,
                "more_gifts" to next?.let { "${it.minGifts - count} more gifts" },
                "gifts_level" to next?.let { "to reach ${it.name}" },
                "learn_more" to "Learn more"
            ),
            "retained_tier_level" to previous?.let {
                mapOf(
                    "badge_image_url" to store.image("tiers/${it.level}/badge.png"),
                    "translations" to mapOf("title" to "${year - 1}: ${it.name}", "message" to "You keep ${it.name} through $year", "message_bold" to it.name),
                    "progress_bar_tiers" to store.tiers.map { t -> mapOf("level" to t.level, "badge_image_url" to store.image("tiers/${t.level}/badge.png")) }
                )
            }
        )
    }

    route("GET", "/donor/your-giving", Access.DONOR_TOKEN) {
        val year = query("year")?.toIntOrNull() ?: fail(400, "year must be a year")
        mapOf("data" to yourGiving(signedIn, year), "message" to "Giving summary for $year")
    }

    route("GET", "/donor/true-impact", Access.DONOR_TOKEN) {
        val donor = signedIn
        val year = store.currentYear()
        val tier = store.tierOf(donor, year)
        mapOf(
            "data" to mapOf(
                "tier" to tier?.let { store.tierJson(it) },
                "tiers" to store.tiers.map { store.tierJson(it) },
                "heading" to "Your true impact",
                "earned_token_level" to tier?.level,
                "earned_token_image_url" to tier?.let { store.image("tiers/${it.level}/token.png") },
                "earned_token_title" to (tier?.let { "${it.name} token" } ?: "No token yet"),
                "earned_token_subtitle" to "${donor.giftsIn(year).size} gifts in $year",
                "earned_token_subtitle_bold" to listOfNotNull(tier?.name),
                "token_legend_title" to "Tokens",
                "token_legend_subtitle" to store.tiers.joinToString(", ") { "${it.name}: ${it.minGifts}+ gifts" },
                "true_impact_title" to "Your gifts",
                "true_impact_subtitle" to "$%.2f given to %d organisations".format(
                    donor.gifts.sumOf { it.amount }, donor.gifts.map { it.doneeId }.distinct().size
                )
            )
        )
    }

    // ---- thank-you ----

    route("GET", "/engagement/thanks/{giftUuid}", Access.DONOR_TOKEN) {
        val donor = signedIn
        val gift = donor.gifts.firstOrNull { it.uuid == param("giftUuid") } ?: fail(404, "No gift ${param("giftUuid")}")
        val donee = store.donee(gift.doneeId)!!
        val year = gift.date.atZone(ZoneOffset.UTC).year
        val ordinal = donor.giftsIn(year).indexOf(gift) + 1
        val reachedTier = store.tiers.firstOrNull { it.minGifts == ordinal }
        val nextTier = store.tiers.firstOrNull { it.minGifts > ordinal }
        val thankYou = mapOf(
            "title" to "Thank you, ${donor.name.substringBefore(' ')}!",
            "message" to "Your gift to ${donee.name} is on its way.",
            "donee_name" to donee.name, "official_name" to donee.official.name, "image_url" to store.officialPicture(donee),
            "background_color" to "FFFFFF", "show_dismiss_button" to true,
            "primary_button_details" to mapOf("title" to "Remind me to give", "action" to "reminder"),
            "secondary_button_details" to mapOf("title" to "Receipt", "action" to "receipt")
        )
        val progress = nextTier?.let {
            mapOf(
                "heading" to "Gift $ordinal of $year", "title" to "${it.minGifts - ordinal} gifts to ${it.name}",
                "message" to "Give ${it.minGifts - ordinal} more times this year to reach ${it.name}.",
                "ordinal_range" to listOf(ordinal, it.minGifts), "progress" to (100 * ordinal / it.minGifts).toString(),
                "current_tier" to reachedTier?.level, "modal_id" to "progress-$year",
                "current_badge_image_url" to (store.tierOf(donor, year)?.let { t -> store.image("tiers/${t.level}/badge.png") }),
                "next_badge_image_url" to store.image("tiers/${it.level}/badge.png"),
                "primary_button_details" to mapOf("title" to "Next", "action" to "next"),
                "secondary_button_details" to mapOf("title" to "Your giving", "action" to "learn_more")
            )
        }
        val cogTier = reachedTier?.let {
            mapOf(
                "heading" to "New tier", "title" to "You reached ${it.name}!", "message" to "That is ${it.minGifts} gifts in $year.",
                "tier_badge_url" to store.image("tiers/${it.level}/badge.png"), "background_color" to it.color, "text_color" to "212121",
                "share_title" to "I reached ${it.name}", "share_message" to "I gave ${it.minGifts} times in $year.",
                "show_dismiss_button" to true, "modal_id" to "tier-${it.level}-$year",
                "primary_button_details" to mapOf("title" to "Your giving", "action" to "your_giving"),
                "secondary_button_details" to mapOf("title" to "Share", "action" to "share")
            )
        }
        mapOf(
            "translations" to mapOf("gift_amount_congratulations" to "You gave $%.2f".format(gift.amount)),
            "donee" to store.doneeJson(donee, donor),
            "gift" to store.giftJson(gift),
            "card_engagements" to mapOf(
                "sparkle_color" to (reachedTier ?: store.tierOf(donor, year))?.color,
                "card_thank_you" to thankYou, "card_progress" to progress, "card_cog_tier" to cogTier,
                "card_order" to listOfNotNull("card_cog_tier".takeIf { cogTier != null }, "card_thank_you", "card_progress".takeIf { progress != null }),
                "gift_number" to donor.gifts.indexOf(gift) + 1
            ),
            // The story of gratitude is asked for after a donor's first gift to a donee.
            "ask_story_of_gratitude" to mapOf("display_ask" to (donor.gifts.first { it.doneeId == donee.id } == gift))
        )
    }
}

/** The card a gift is paid with: a saved one by id or wallet, or a new one added to the wallet. */
private fun StandInApiServer.paymentCard(call: Call, donor: Donor): Card {
    val json = call.json
    val now = store.now()
    val card = json.str("payment_instrument_id")?.let { id -> donor.cards.firstOrNull { it.id == id } ?: fail(404, "No card with id $id") }
        ?: json.long("wallet_id")?.let { wallet -> donor.cards.firstOrNull { it.walletId == wallet } ?: fail(404, "No card in wallet $wallet") }
        ?: json.obj("card_info")?.let { info ->
            val billing = json.obj("billing_info") ?: fail(400, "billing_info is required with a new card")
            val country = billing.required("country")
            val zip = billing.required("zip_code")
            if (country.equals("US", ignoreCase = true) && !zip.matches(Regex("\\d{5}(-\\d{4})?"))) fail(5050, "The ZIP code $zip is not valid")
            val expiration = info.obj("expiration") ?: fail(400, "expiration is required")
            addCard(
                donor, info.required("account_number"), info.required("account_holder_name"),
                expiration.int("month") ?: fail(400, "month is required"), expiration.int("year") ?: fail(400, "year is required"),
                info.required("cvv")
            ).apply {
                address1 = billing.str("address"); city = billing.str("city"); region = billing.str("state")
                this.country = country; postalCode = zip
                if (isExpired(now)) { donor.cards.remove(this); fail(400, "This card has expired") }
            }
        }
        ?: fail(400, "A payment method is required")
    if (card.isExpired(now)) fail(400, "This card has expired; update it to give")
    return card
}
