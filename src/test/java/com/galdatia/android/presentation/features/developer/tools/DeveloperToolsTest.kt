/*
 * Checks the developer screen in a debug configuration that is set through system properties
 * before any test runs. After signing up, the test opens the screen from the account row and
 * checks that the shown text holds one of the server's tokens. It then copies that text to the
 * clipboard, sets a token lifetime of 1:30 in the time picker, and checks the lifetime both in
 * DeveloperSettingsProvider and in the expiry of the next sign-up's credential.
 */
package com.galdatia.android.presentation.features.developer.tools

import android.app.Activity
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.api.LoginApi
import app.developer.DeveloperSettingsProvider
import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.profile.accountRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.AppStart.tapShown

/**
 * In a debug start (debug, environment prod_debug) the account's developer row opens the developer screen; it
 * shows the captured HTTP log with the donor's token, copies it, and overrides the lifetime of the next sign-in's token.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperToolsTest {
    private val server = AppStart.serve().also {
        // Set in the field initializer, before the test body starts the app; @After clears both so
        // later tests don't inherit them.
        System.setProperty("donor.config_debug", "true")
        System.setProperty("donor.config_build_environment", "prod_debug")
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("donor.config_debug")
        System.clearProperty("donor.config_build_environment")
    }

    @Test
    fun showCopyTokenAndOverrideItsLifetime() {
        AppStart.signUp("ann@example.com")
        val screen = accountRow(R.string.npo_details) as FragmentActivity
        val di = (AppStart.application as DIAware).di.direct
        // The developer screen holds one fragment, a DeveloperToolsFragment; single fails
        // otherwise.
        val binding = (screen.supportFragmentManager.fragments.single() as DeveloperToolsFragment).binding

        val shown = binding.titleText.text.toString()
        // The title must contain one of the tokens the server has issued. The shown text is the
        // failure message.
        assertTrue(shown, server.store.tokens.keys.any { shown.contains(it) })
        binding.contentLayout.tapShown()
        AppStart.settle()
        val clipboard = AppStart.application.getSystemService(ClipboardManager::class.java)!!
        // Tapping the content copies exactly the shown text to the clipboard.
        assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())

        binding.actionsLayout.tapShown()
        AppStart.settle()
        // Tapping the actions opens a TimePickerDialog, which is read as the latest dialog.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // A time of 1:30 stands for a lifetime of 90 minutes: 90 * 60 * 1000 = 5,400,000 ms.
        picker.updateTime(1, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tapShown()
        AppStart.settle()
        assertEquals(90 * 60 * 1000L, di.instance<DeveloperSettingsProvider>().getDeveloperSettings().tokenExpirationMillis)
        // A second sign-up takes a new token, so the overridden lifetime shows in its expiry.
        AppStart.signUp("bob@example.com")
        val expiresIn = di.instance<LoginApi>().getGivingCredential()!!.accessExpiration - System.currentTimeMillis()
        // Some milliseconds pass between the sign-up and this read, so the remaining lifetime may
        // fall up to one minute short of 90 minutes.
        assertTrue("$expiresIn", expiresIn in 89 * 60 * 1000L..90 * 60 * 1000L)
    }
}
