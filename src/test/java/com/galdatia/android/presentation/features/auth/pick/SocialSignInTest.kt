package com.galdatia.android.presentation.features.auth.pick

import android.app.Activity
import app.navigation.Navigator
import com.galdatia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.AppStart.tap
import stubs.services.GoogleSignInService

/** Job 4: signing in with Google from the sign-in choice. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /** The sign-in choice, as the account tab opens it for a signed-out donor. */
    private fun pickAuthentication(): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showHelp(host)
        return AppStart.next(host)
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
}
