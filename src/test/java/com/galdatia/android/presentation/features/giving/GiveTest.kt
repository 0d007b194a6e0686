package com.galdatia.android.presentation.features.giving

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.navigation.Navigator
import com.galdatia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tap

/** Job 22: a story of gratitude, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class GiveTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun donor(email: String) = server.store.donorsByEmail(email).single()

    private fun navigator(): Navigator = (AppStart.application as DIAware).di.direct.instance()

    /** Types [texts] into the shown text fields of this screen, in layout order. */
    private fun Activity.fill(vararg texts: String): Activity = apply {
        fun fields(view: View): List<EditText> = when {
            !view.isShown -> emptyList()
            view is EditText -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
            else -> emptyList()
        }
        fields(window.decorView).zip(texts).forEach { (field, text) -> field.setText(text) }
        AppStart.settle()
    }

    @Test
    fun submitStoryOfGratitude() {
        AppStart.signUp("ann@example.com")
        val home = AppStart.launch()
        navigator().showStoryFromGratitude(home, "d-1002", "Hope Food Bank")
        AppStart.next(home).fill("They fed my family last winter.").tap(R.id.submitButton)
        assertEquals(listOf(Triple(donor("ann@example.com").id, "d-1002", "They fed my family last winter.")), server.store.stories)
    }
}
