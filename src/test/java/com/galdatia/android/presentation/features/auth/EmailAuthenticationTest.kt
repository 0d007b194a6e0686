/*
 * Drives the app's email sign-in screens end to end under Robolectric against a server from
 * AppStart.serve. The tests seed that server's store with donors and then read its tokens, new
 * donors and password resets. Each flow starts at Home's account tab. AppStart.next gives the
 * screen that the one passed in started, and AppStart.settle runs pending work between steps. The
 * screen that follows email entry depends on the donor seeded for the address: sign-in for an
 * email donor, the account-recognized screen for one with social logins, and name entry for an
 * unknown address.
 */
package com.galdatia.android.presentation.features.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdatia.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.galdatia.android.presentation.features.giving.accountrecognized.AccountRecognizedActivity
import com.galdatia.android.presentation.features.giving.accountrecognized.AccountRecognizedContentView
import com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_password.EnterPasswordActivity
import com.galdatia.android.presentation.features.giving.emailsignin.SignInActivity
import com.galdatia.android.presentation.features.home.home.HomeActivity
import com.galdatia.android.presentation.features.profile.linksent.PasswordLinkSentActivity
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown
import stubs.server.Donor
import stubs.services.GoogleSignInService

/** Email entry and its routes, email sign-in, joining with email and password, the password-reset link. */
@RunWith(RobolectricTestRunner::class)
class EmailAuthenticationTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /** The sign-in choice, as Home's account tab opens it for a signed-out donor. */
    private fun pickAuthentication(): Activity = AppStart.next(AppStart.launch().tap(R.id.profileButton))

    /** Types [email] on the email entry reached from the sign-in choice and goes on. */
    private fun enterEmail(email: String): Activity {
        // The email option on the sign-in choice leads to the email entry screen.
        val enterEmail = AppStart.next(pickAuthentication().tap(R.id.email_button))
        enterEmail.type(R.id.email_field, email)
        // The screen Next opens depends on the address typed.
        return AppStart.next(enterEmail.tap(R.id.next_button))
    }

    private fun Activity.type(id: Int, text: String) {
        // Sets the field's text directly, with no key events; !! fails if the screen has no such
        // field.
        findViewById<TextInputField>(id)!!.inputText = text
    }

    /**
     * Ids follow the store's donor count, so successive seeds in a test get donor-1, donor-2 and
     * so on. A password is set only when "email" is among loginTypes, and a Facebook id only with
     * "facebook"; otherwise each stays null. The donor goes into the store under its id before it
     * is returned.
     */
    private fun donor(email: String, vararg loginTypes: String) = Donor("donor-${server.store.donors.size + 1}", email, "Ann Lee").apply {
        password = "pass1234".takeIf { "email" in loginTypes }
        facebookId = "fb-$email".takeIf { "facebook" in loginTypes }
        server.store.donors[id] = this
    }

    @Test
    fun signInWithEmailAndPassword() {
        val donor = donor("ann@example.com", "email")
        val signIn = enterEmail("ann@example.com")
        // A seeded email donor sends email entry straight to the password screen.
        assertEquals(SignInActivity::class.java, signIn.javaClass)
        signIn.type(R.id.password_input_field, "pass1234")
        signIn.tap(R.id.sign_in_button)
        // Sign-in completes asynchronously. Each of up to 30 rounds settles only while the screen
        // is not yet finishing.
        repeat(30) { if (!signIn.isFinishing) AppStart.settle() }
        // Reached from the account tab, the screen hands the signed-in donor back to its caller.
        assertEquals(true to Activity.RESULT_OK, signIn.isFinishing to shadowOf(signIn).resultCode)
        // Every token the server issued with a donor must belong to this donor; distinct folds
        // several tokens for the one donor into a single entry.
        assertEquals(listOf(donor.id), server.store.tokens.values.mapNotNull { it.donorId }.distinct())
    }

    @Test
    fun createAccountWithEmailAndPassword() {
        // No donor is seeded, so email entry goes on to the name screen.
        val enterName = enterEmail("ben@example.com")
        enterName.type(R.id.firstInput, "Ben Cole")
        // Lets work queued by typing run before submit is tapped.
        AppStart.settle()
        val enterPassword = AppStart.next(enterName.tap(R.id.submitButton))
        assertEquals(EnterPasswordActivity::class.java, enterPassword.javaClass)
        enterPassword.type(R.id.enterPasswordInput, "secret99")
        // nextIntent reads the started intent without opening the screen. The donor must already
        // be on the server at this point, so submitting the password is what creates the account.
        val next = AppStart.nextIntent(enterPassword.tap(R.id.enterPasswordNext))
        // single fails if the join made no donor, or more than one, for the address.
        val donor = server.store.donorsByEmail("ben@example.com").single()
        assertEquals("Ben Cole" to "secret99", donor.name to donor.password)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aGoogleOnlyDonorIsRecognizedAndSignsInWithGoogle() {
        // With the Google sign-in flag on, an address known only through Google goes to the account-recognized screen.
        val chosen = GoogleSignInService.signedIn("gail@example.com", "Gail Ross")
        // The seeded donor has no password or Facebook id, only the Google id of the account that
        // GoogleSignInService returns. The server therefore knows the address through Google
        // alone.
        val gail = donor("gail@example.com").apply { googleId = chosen.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")!!.id }
        val recognized = enterEmail("gail@example.com")
        assertEquals(AccountRecognizedActivity::class.java, recognized.javaClass)
        recognized.findViewById<AccountRecognizedContentView>(R.id.a_content)!!.binding.socialButton3.tapShown()
        // Robolectric starts no real sign-in screen, so the Google result is delivered by hand
        // against the intent that the button started.
        shadowOf(recognized).receiveResult(AppStart.nextIntent(recognized)!!, Activity.RESULT_OK, chosen)
        // Settles until some token carries a donor id, for at most 20 rounds.
        repeat(20) { if (server.store.tokens.values.none { it.donorId != null }) AppStart.settle() }
        assertEquals(listOf(gail.id), server.store.tokens.values.mapNotNull { it.donorId }.distinct())
    }

    @Test
    fun theAccountRecognizedScreenSendsAnEmailDonorToSignIn() {
        // Email entry opens this screen for an address with a Facebook or Google account (the Google sign-in flag on).
        donor("ann@example.com", "email", "facebook")
        val recognized = enterEmail("ann@example.com")
        assertEquals(AccountRecognizedActivity::class.java, recognized.javaClass)
        recognized.findViewById<AccountRecognizedContentView>(R.id.a_content)!!.binding.socialButton1.tapShown()
        // On this screen, socialButton1 leads an email donor to the email sign-in screen.
        assertEquals(SignInActivity::class.java.name, AppStart.nextIntent(recognized)?.component?.className)
    }

    @Test
    fun requestPasswordResetLinkAndResend() {
        donor("ann@example.com", "email")
        // The forgot-password link on the sign-in screen opens recovery, and its submit opens the
        // link-sent screen.
        val recovery = AppStart.next(enterEmail("ann@example.com").tap(R.id.forgot_password_link))
        val linkSent = AppStart.next(recovery.tap(R.id.submitButton))
        assertEquals(PasswordLinkSentActivity::class.java, linkSent.javaClass)
        linkSent.tap(R.id.resend_link)
        // The request and the resend each record the address, so the store holds two equal
        // entries.
        assertEquals(listOf("ann@example.com", "ann@example.com"), server.store.passwordResets.map { it.first })
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndSignsNoOneIn() {
        donor("ann@example.com", "email")
        val signIn = enterEmail("ann@example.com")
        signIn.type(R.id.password_input_field, "wrong-pass")
        signIn.tap(R.id.sign_in_button)
        // After a refused password the screen stays open.
        assertEquals(false, signIn.isFinishing)
        // The screen's texts are the assertion's message, so a failure shows what was on screen.
        assertTrue(texts(signIn.window.decorView).toString(), "The email or password is not right" in texts(signIn.window.decorView))
        // No token carries a donor id, so nobody is signed in.
        assertEquals(emptyList<String>(), server.store.tokens.values.mapNotNull { it.donorId })
        // Sign in can be tapped again at once.
        assertEquals(true, signIn.findViewById<View>(R.id.sign_in_button)!!.isEnabled)
    }

    @Test
    fun anEmptyEmailFieldGoesNowhere() {
        val enterEmail = AppStart.next(pickAuthentication().tap(R.id.email_button))
        enterEmail.type(R.id.email_field, "")
        // An empty address leaves Next disabled, and tapping it anyway starts no screen.
        assertEquals(false, enterEmail.findViewById<View>(R.id.next_button)!!.isEnabled)
        enterEmail.tap(R.id.next_button)
        assertEquals(null, AppStart.nextIntent(enterEmail))
    }

    /**
     * Collects the text of every TextView under view, depth first in child order. Hidden views are
     * included.
     */
    private fun texts(view: View): List<String> = ((view as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
