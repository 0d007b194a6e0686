package com.galdatia.android.presentation.features.auth.pick

import android.app.Activity
import com.facebook.AccessToken
import com.galdatia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import stubs.server.FacebookGraph
import stubs.services.FacebookService
import stubs.services.GoogleSignInService

/** Signing in with Facebook or Google from the sign-in choice, and its "Register your organization" link. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /** The sign-in choice, as Home's account tab opens it for a signed-out donor. */
    private fun pickAuthentication(): Activity = AppStart.next(AppStart.launch().tap(R.id.profileButton))

    @Test
    fun signInWithFacebookGivingAnEmail() {
        val graph = FacebookGraph()
        FacebookService.serveGraphAt(graph.start())
        // A Facebook account that shares no email address: the server asks for one.
        graph.users["fb-token-1"] = mapOf("id" to "fb-1", "name" to "Finn Moe")
        try {
            val pick = pickAuthentication()
            val login = AppStart.nextIntent(pick.tap(R.id.facebook_social_auth_button))!!
            shadowOf(pick).receiveResult(login, Activity.RESULT_OK, FacebookService.loggedIn(login, "fb-1", "fb-token-1"))
            repeat(20) { if (ShadowDialog.getLatestDialog() == null) AppStart.settle() }
            val dialog = ShadowDialog.getLatestDialog()!!
            dialog.findViewById<EditText>(R.id.formFieldInput)!!.setText("finn@example.com")
            dialog.findViewById<android.view.View>(R.id.dialogSubmit)!!.tapShown()
            repeat(20) { if (!pick.isFinishing) AppStart.settle() }
            val donor = server.store.donorsByEmail("finn@example.com").single()
            assertEquals(listOf("facebook") to "Finn Moe", donor.loginTypes to donor.name)
            assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
            // Giving the email is no cancel: the Facebook session stays signed in.
            assertEquals("fb-token-1", AccessToken.getCurrentAccessToken()?.token)
        } finally {
            graph.stop()
        }
    }

    @Test
    fun signInWithGoogle() {
        val pick = pickAuthentication()
        val hub = AppStart.nextIntent(pick.tap(R.id.google_social_auth_button))!!
        shadowOf(pick).receiveResult(hub, Activity.RESULT_OK, GoogleSignInService.signedIn("gail@example.com", "Gail Ross"))
        repeat(20) { if (!pick.isFinishing) AppStart.settle() }
        val donor = server.store.donorsByEmail("gail@example.com").single()
        assertEquals(listOf("google"), donor.loginTypes)
        assertTrue(pick.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
    }

    @Test
    fun registerYourOrganizationOpensItsPageInABrowser() {
        val pick = pickAuthentication().tap(R.id.organization_option)
        val page = AppStart.nextIntent(pick)!!
        assertEquals(pick.getString(R.string.register_donee_url), page.dataString)
        // The app's own link filter doesn't claim it, so a browser opens it.
        assertFalse(AppStart.opensInTheApp(page))
    }
}
