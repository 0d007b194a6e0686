package com.galdatia.android.presentation.features.profile.support

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.profile.accountRow
import com.galdatia.android.presentation.features.profile.support.fragment.SupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tapShown

/**
 * The support screen from the account menu's contact-us row opens the FAQ, contact and terms links, the
 * Facebook page (the web one, with no Facebook app installed) and, as Play's in-app review can't run here, the rate-app page.
 */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun eachSupportLinkOpensItsPage() {
        AppStart.signUp("ann@example.com")
        val screen = accountRow(R.string.contact_us) as FragmentActivity
        val binding = (screen.supportFragmentManager.fragments.single() as SupportFragment).binding
        val rows = listOf(binding.emailItem, binding.contactItem, binding.phoneItem).map { it.root }
        val opened = (rows + binding.subtitleText + binding.submitButton).map { row ->
            row.tapShown()
            AppStart.settle()
            AppStart.nextIntent(screen)?.let {
                // A browser opens the page: the app's own link filter doesn't claim it.
                assertFalse(it.dataString, AppStart.opensInTheApp(it))
                "${it.action} ${it.dataString}"
            }
        }
        assertEquals(
            listOf(R.string.support_faq, R.string.support_contact, R.string.support_tos, R.string.support_facebook_url, R.string.support_rate_app)
                .map { "${Intent.ACTION_VIEW} ${screen.getString(it)}" },
            opened
        )
    }
}
