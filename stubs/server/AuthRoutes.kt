package stubs.server

import com.google.gson.JsonParser
import java.util.Base64
import stubs.server.StandInApiServer.Access

/** AuthApi (/access/...) and the account routes of DonorApi under /access/multiple-accounts. */
internal fun StandInApiServer.authRoutes() {
    val store = store

    fun newDonor(email: String, name: String): Donor =
        // A number, as the app reads donor ids (an invitation sends it as one).
        Donor(store.nextNumber().toString(), email.trim(), name.trim()).also { store.donors[it.id] = it }

    fun checkEmail(email: String) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email.trim())) fail(400, "Enter a valid email address")
    }

    route("GET", "/access/email/login-types", Access.NONE) {
        val email = query("email")?.trim().orEmpty()
        checkEmail(email)
        mapOf("login_types" to store.donorsByEmail(email).flatMap { it.loginTypes }.distinct())
    }

    route("POST", "/access/client", Access.CLIENT_CREDENTIALS) {
        issueCredentials(null)
    }

    route("POST", "/access/email/join", Access.CLIENT_CREDENTIALS) {
        val email = json.required("email_address")
        checkEmail(email)
        val password = json.required("password")
        val name = json.str("name")?.trim().orEmpty()
        val existing = store.donorsByEmail(email).firstOrNull { it.password != null }
        if (existing != null) {
            // The address is taken: send its owner a verification link instead of a second account.
            store.emailVerifications[store.newSecret()] = existing.id
            existing.emailVerified = false
            fail(460, "An account already uses $email. We sent a link to verify it.")
        }
        val donor = store.donorsByEmail(email).firstOrNull()?.takeIf { it.password == null } ?: newDonor(email, name)
        donor.password = password
        if (donor.name.isBlank()) donor.name = name
        issueCredentials(donor, isNewDonor = donor.gifts.isEmpty())
    }

    route("POST", "/access/email/signin", Access.CLIENT_CREDENTIALS) {
        val email = json.required("email_address")
        val password = json.required("password")
        val donor = store.donorsByEmail(email).firstOrNull { it.password == password }
            ?: fail(400, "The email or password is not right")
        if (!donor.emailVerified) fail(460, "Verify $email with the link we sent before signing in")
        issueCredentials(donor)
    }

    route("POST", "/access/refresh", Access.CLIENT_CREDENTIALS) {
        val refresh = json.required("refresh_token")
        // Each refresh token works once; the answer carries its successor.
        val donorId = store.refreshTokens.remove(refresh) ?: fail(401, "Refresh token refused")
        issueCredentials(store.donors[donorId] ?: fail(401, "Refresh token refused"))
    }

    route("POST", "/access/facebook", Access.CLIENT_CREDENTIALS) {
        val facebookId = json.required("facebook_id")
        val token = json.required("facebook_token")
        val known = store.donors.values.firstOrNull { it.facebookId == facebookId }
        if (known != null) return@route issueCredentials(known)
        val email = json.str("email_address")?.trim().orEmpty()
        if (email.isEmpty()) fail(450, "Facebook gave no email address; enter one to go on")
        checkEmail(email)
        // The app sends no name: the server takes it from Facebook's "me" for the token, as it does the email.
        val donor = newDonor(email, FacebookGraph.nameFor(token).orEmpty()).apply { this.facebookId = facebookId }
        issueCredentials(donor, isNewDonor = true)
    }

    route("POST", "/access/google", Access.CLIENT_CREDENTIALS) {
        val idToken = json.required("google_token")
        // An ID token is a JWT; its payload names the Google account. Plain tokens fall back on
        // the email the app sends.
        val claims = idToken.split('.').takeIf { it.size == 3 }?.let {
            runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(it[1]))).asJsonObject }.getOrNull()
        }
        val email = claims?.str("email") ?: json.str("email_address")?.trim().orEmpty()
        if (email.isEmpty()) fail(450, "Google gave no email address")
        val googleId = claims?.str("sub") ?: email.lowercase()
        val known = store.donors.values.firstOrNull { it.googleId == googleId }
        if (known != null) return@route issueCredentials(known)
        val donor = newDonor(email, claims?.str("name").orEmpty()).apply { this.googleId = googleId }
        issueCredentials(donor, isNewDonor = true)
    }

    route("POST", "/access/password/reset", Access.NONE) {
        val email = json.str("email_address") ?: json.required("email")
        checkEmail(email)
        if (store.donorsByEmail(email).any { it.password != null }) store.passwordResets += email.trim() to store.clock()
        message("If an account uses $email, a link to reset its password is on its way")
    }

    route("POST", "/access/email/verify", Access.NONE) {
        val token = json.str("verify_token") ?: json.required("token")
        val donor = store.emailVerifications.remove(token)?.let { store.donors[it] } ?: fail(404, "This link is no longer valid")
        donor.emailVerified = true
        message("${donor.email} is verified")
    }

    route("GET", "/access/multiple-accounts", Access.DONOR_TOKEN) {
        val donor = signedIn
        val accounts = store.donorsByEmail(donor.email)
        mapOf(
            "account_types" to (if (accounts.size > 1) accounts.flatMap { it.loginTypes }.distinct() else emptyList()),
            "merge_request_submitted" to donor.mergeRequested
        )
    }

    route("POST", "/access/multiple-accounts/request-merge", Access.DONOR_TOKEN) {
        val donor = signedIn
        val others = store.donorsByEmail(donor.email).filter { it !== donor }
        if (others.isEmpty()) fail(400, "There is no other account with ${donor.email} to merge")
        donor.mergeRequested = true
        mapOf(
            "title" to "Merge requested",
            "message" to "We will merge your ${others.size + 1} accounts that use ${donor.email} and email you when it is done."
        )
    }
}
