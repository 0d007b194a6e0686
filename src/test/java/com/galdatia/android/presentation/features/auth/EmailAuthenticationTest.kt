package com.galdatia.android.presentation.features.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galdatia.android.R
import com.galdatia.android.presentation.features.auth.pick.PickAuthenticationActivity
import com.galdatia.android.presentation.features.giving.emailsignin.SignInActivity
import com.galdatia.android.presentation.features.profile.linksent.PasswordLinkSentActivity
import com.galdatia.android.model.valueobjects.EmailAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Donor
import stubs.server.StandInApiServer

/** Job 7: the password-reset link asked for from the email sign-in screen, then sent again. */
@RunWith(RobolectricTestRunner::class)
class EmailAuthenticationTest {
    private val server = StandInApiServer()
    private val baseUrl = server.start().also { System.setProperty("donor.config_api_base_url", it) }
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()

    /** Lets the stand-in answer, then returns the screen [from] started next. */
    private fun next(from: Activity): Activity {
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val intent = shadowOf(from).nextStartedActivity ?: shadowOf(application).nextStartedActivity
            if (intent != null) return launch(intent)
        }
        error("${from.javaClass.simpleName} started no screen")
    }

    private fun settle() = repeat(10) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun Activity.tap(id: Int): Activity = apply { findViewById<View>(id)!!.performClick() }

    @Test
    fun requestPasswordResetLinkAndResend() {
        server.store.donors["donor-1"] = Donor("donor-1", "ann@example.com", "Ann Lee").apply { password = "pass1234" }
        val signIn = launch(SignInActivity.createIntent(EmailAddress.createOrThrow("ann@example.com"), launch(PickAuthenticationActivity.createIntent(application))))
        val recovery = next(signIn.tap(R.id.forgot_password_link))
        val linkSent = next(recovery.tap(R.id.submitButton))
        assertEquals(PasswordLinkSentActivity::class.java, linkSent.javaClass)
        linkSent.tap(R.id.resend_link)
        settle()
        assertEquals(listOf("ann@example.com", "ann@example.com"), server.store.passwordResets.map { it.first })
    }
}
