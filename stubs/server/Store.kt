package stubs.server

import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * The stand-in server's memory: what donors did through it, plus its own seed data (donees with
 * their envelopes and memo templates, causes, countries, recognition tiers, the survey).
 */
internal class Store(var clock: () -> Long = System::currentTimeMillis) {
    var baseUrl = ""

    val donors = linkedMapOf<String, Donor>()
    val tokens = hashMapOf<String, Token>()
    val refreshTokens = hashMapOf<String, String>()            // refresh token -> donor id
    val emailVerifications = hashMapOf<String, String>()       // verify token -> donor id
    val passwordResets = mutableListOf<Pair<String, Long>>()   // email, when asked
    val invitations = mutableListOf<Map<String, Any?>>()
    val stories = mutableListOf<Triple<String, String, String>>() // donor id, donee id, story
    val shortLinks = linkedMapOf<String, String>()             // keyword -> long url
    val uploadedImages = hashMapOf<String, ByteArray>()        // path under images/ -> PNG bytes

    private var sequence = 1000L
    fun nextNumber() = ++sequence
    fun newId(prefix: String) = "$prefix-${nextNumber()}"
    fun newSecret() = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
    fun now(): Instant = Instant.ofEpochMilli(clock()).truncatedTo(ChronoUnit.SECONDS)
    fun currentYear() = now().atZone(ZoneOffset.UTC).year

    fun image(path: String) = "${baseUrl}images/$path"

    fun donorsByEmail(email: String) = donors.values.filter { it.email.equals(email.trim(), ignoreCase = true) }

    fun donee(id: String) = donees.firstOrNull { it.id == id }
    fun envelope(id: Long) = donees.flatMap { it.envelopes }.firstOrNull { it.id == id }
    fun cause(uuid: String) = causes.firstOrNull { it.uuid == uuid }

    // ---- seed data ----

    val donees = listOf(
        Donee(
            "1001", "Grace Community Church", "church", "401 Congress Ave", "Austin", "TX", "78701", 30.2669, -97.7428,
            "512-555-0101", "A neighbourhood church serving downtown Austin since 1952.",
            Official("Daniel Reyes", "Lead Pastor"), registered = true, verified = true, taxDeductible = true,
            canReceiveDonations = true, promptMemberId = true,
            envelopes = listOf(Envelope(11, "1001", "General Fund", "Where the church needs it most", 1),
                Envelope(12, "1001", "Building Fund", "Roof and hall renovation", 2),
                Envelope(13, "1001", "Missions", "Water wells abroad", 3))
        ),
        Donee(
            "1002", "Hope Food Bank", "nonprofit", "2200 E 7th St", "Austin", "TX", "78702", 30.2610, -97.7190,
            "512-555-0102", "Fresh food for families across Central Texas.",
            Official("Maria Chen", "Executive Director"), registered = true, verified = true, taxDeductible = true,
            canReceiveDonations = true, promptMemberId = false,
            envelopes = listOf(Envelope(21, "1002", "Where Needed Most", "Meals, pantry and delivery", 1),
                Envelope(22, "1002", "Holiday Meals", "Holiday boxes for families", 2))
        ),
        Donee(
            "1003", "St. Mark's Parish", "church", "100 Main St", "Round Rock", "TX", "78664", 30.5083, -97.6789,
            "512-555-0103", "Parish of Round Rock.",
            Official("Fr. Thomas Byrne", "Pastor"), registered = true, verified = true, taxDeductible = true,
            canReceiveDonations = true, promptMemberId = false,
            envelopes = listOf(Envelope(31, "1003", "Offertory", "Sunday offertory", 1),
                Envelope(32, "1003", "Disaster Relief", "Help after storms and floods", 2))
        ),
        Donee(
            "1004", "River City Animal Rescue", "nonprofit", "310 S Alamo St", "San Antonio", "TX", "78205", 29.4213, -98.4916,
            "210-555-0104", "Rescue, care and adoption for dogs and cats.",
            Official("Sam Patel", "Director"), registered = true, verified = false, taxDeductible = true,
            canReceiveDonations = true, promptMemberId = false,
            envelopes = listOf(Envelope(41, "1004", "Animal Care", "Food, shelter and vets", 1))
        ),
        Donee(
            "1005", "New Life Fellowship", "church", "1500 Elm St", "Dallas", "TX", "75201", 32.7811, -96.7970,
            "214-555-0105", "A church not yet taking gifts through the app.",
            Official("Ruth Okafor", "Pastor"), registered = false, verified = false, taxDeductible = true,
            canReceiveDonations = false, promptMemberId = false,
            envelopes = listOf(Envelope(51, "1005", "General Fund", "", 1))
        ),
    )

    val memoTemplates = listOf(1L to "In memory of", 2L to "In honor of", 3L to "Tithe", 4L to "Offering")
    val offeringAmounts = listOf(25L, 50L, 100L, 250L)

    val causes = listOf(
        Cause("c-clean-water", "Clean Water", "Wells and filters for communities without safe water.", listOf(13)),
        Cause("c-hunger", "Hunger Relief", "Meals and pantry boxes for families.", listOf(21, 22)),
        Cause("c-disaster", "Disaster Recovery", "Rebuilding after storms and floods.", listOf(32)),
        Cause("c-animals", "Animal Rescue", "Care and homes for rescued animals.", listOf(41)),
    )

    val countries = listOf(
        Country("US", "United States", "+1"), Country("CA", "Canada", "+1"),
        Country("MX", "Mexico", "+52"), Country("GB", "United Kingdom", "+44"),
    )

    /** Recognition tiers, reached by the number of gifts in a calendar year. */
    val tiers = listOf(
        Tier("1", "Friend", 1, "F2A93B"),
        Tier("2", "Partner", 6, "5B6CFF"),
        Tier("3", "Champion", 12, "E0457B"),
    )

    val surveyTitle = "How was giving this year?"
}

internal class Token(val value: String, val donorId: String?, val expiresAt: Long)

internal class Donor(val id: String, var email: String, var name: String) {
    val uuid: String = UUID.randomUUID().toString()
    var password: String? = null
    var facebookId: String? = null
    var googleId: String? = null
    var emailVerified = true
    var phoneNumber: String? = null
    var phoneCountry: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var country: String? = null
    var pictureUrl: String? = null
    var homeDoneeId: String? = null
    val favorites = linkedSetOf<String>()
    val cards = mutableListOf<Card>()
    val gifts = mutableListOf<Gift>()
    val recurring = mutableListOf<Recurring>()
    val reminders = mutableListOf<Reminder>()
    val memberIds = linkedMapOf<String, String>()
    val surveyAnswers = linkedMapOf<String, String>()
    val shownModals = linkedSetOf<String>()
    val exports = mutableListOf<String>()
    var announcementShown = false
    var latestTierShown = false
    var introductionShown = false
    var mergeRequested = false

    val loginTypes: List<String>
        get() = listOfNotNull(
            "email".takeIf { password != null }, "facebook".takeIf { facebookId != null }, "google".takeIf { googleId != null }
        )
    val initials get() = name.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    fun giftsIn(year: Int) = gifts.filter { it.date.atZone(ZoneOffset.UTC).year == year }
}

internal class Donee(
    val id: String, val name: String, val type: String, val street: String, val city: String, val state: String,
    val zip: String, val latitude: Double, val longitude: Double, val phone: String, val description: String,
    val official: Official, val registered: Boolean, val verified: Boolean, val taxDeductible: Boolean,
    var canReceiveDonations: Boolean, val promptMemberId: Boolean, val envelopes: List<Envelope>
) {
    val address get() = "$street, $city, $state $zip"
}

internal class Official(val name: String, val title: String)
internal class Envelope(val id: Long, val doneeId: String, val name: String, val description: String, val priority: Long)
internal class Cause(val uuid: String, val name: String, val description: String, val envelopeIds: List<Long>)
internal class Country(val iso2: String, val name: String, val phoneCode: String)
internal class Tier(val level: String, val name: String, val minGifts: Int, val color: String)

internal class Card(
    val id: String, val walletId: Long, var holder: String, val brand: String, val last4: String,
    var expiryMonth: Int, var expiryYear: Int, val createdAt: Instant
) {
    var preferred = false
    var address1: String? = null
    var city: String? = null
    var region: String? = null
    var country: String? = null
    var postalCode: String? = null
    var lastUsedAt: Instant? = null
    val masked get() = "XXXXXXXXXXXX$last4"
    fun isExpired(now: Instant): Boolean {
        val today = now.atZone(ZoneOffset.UTC)
        return expiryYear < today.year || (expiryYear == today.year && expiryMonth < today.monthValue)
    }
}

internal class Gift(
    val transactionId: Long, val receiptNumber: Long, val uuid: String, val doneeId: String,
    val contributions: List<Pair<Long, Double>>, val memo: String, val date: Instant, val card: Card,
    val recurringId: Int?
) {
    val amount get() = contributions.sumOf { it.second }
    val approvalCode = "A${transactionId % 1000000}"
}

internal class Recurring(
    val number: Int, val donorId: String, val doneeId: String, var contributions: List<Pair<Long, Double>>,
    var card: Card, var rule: String, val startDate: Instant, var nextRunDate: Instant
) {
    val id get() = "r-$number"
    val profileId get() = "p-$number"
    var lastRunDate: Instant? = null
}

internal class Reminder(val id: String) {
    var enabled = true
    var frequency = "weekly"
    var weekday: String? = null
    var dayOfMonth: Int? = null
    var hour = 9
    var minute = 0
    var timezone = 0
}
