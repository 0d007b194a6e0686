package com.galdatia.android.presentation.features.developer.tools

import android.app.Activity
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.developer.DeveloperSettingsProvider
import app.navigation.Navigator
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

/** Job 37: the developer screen shows the captured HTTP log with the donor's token, copies it, and overrides its lifetime. */
@RunWith(RobolectricTestRunner::class)
class DeveloperToolsTest {
    private val server = AppStart.serve().also { System.setProperty("donor.config_debug", "true") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("donor.config_debug")
    }

    @Test
    fun showCopyTokenAndOverrideItsLifetime() {
        AppStart.signUp("ann@example.com")
        val home = AppStart.launch()
        val di = (AppStart.application as DIAware).di.direct
        di.instance<Navigator>().showDeveloperTools(home)
        val screen = AppStart.next(home) as FragmentActivity
        val binding = (screen.supportFragmentManager.fragments.single() as DeveloperToolsFragment).binding

        val shown = binding.titleText.text.toString()
        assertTrue(shown, server.store.tokens.keys.any { shown.contains(it) })
        binding.contentLayout.performClick()
        AppStart.settle()
        val clipboard = AppStart.application.getSystemService(ClipboardManager::class.java)!!
        assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())

        binding.actionsLayout.performClick()
        AppStart.settle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(1, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        assertEquals(90 * 60 * 1000L, di.instance<DeveloperSettingsProvider>().getDeveloperSettings().tokenExpirationMillis)
    }
}
