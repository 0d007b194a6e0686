package com.galdatia.android.presentation.features.profile.support

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.account.AccountNavigationManager
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.support.fragment.SupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import start.AppStart

/** Job 36: the support screen from the account menu's contact-us row opens the FAQ, contact and terms links. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun faqContactAndTermsOpenTheirLinks() {
        AppStart.signUp("ann@example.com")
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<AccountNavigationManager>().showContactUs(home)
        val screen = AppStart.next(home) as FragmentActivity
        val binding = (screen.supportFragmentManager.fragments.single() as SupportFragment).binding
        val opened = listOf(binding.emailItem, binding.contactItem, binding.phoneItem).map { row ->
            row.root.performClick()
            AppStart.settle()
            AppStart.nextIntent(screen)?.let { "${it.action} ${it.dataString}" }
        }
        assertEquals(
            listOf(R.string.support_faq, R.string.support_contact, R.string.support_tos)
                .map { "${Intent.ACTION_VIEW} ${screen.getString(it)}" },
            opened
        )
    }
}
