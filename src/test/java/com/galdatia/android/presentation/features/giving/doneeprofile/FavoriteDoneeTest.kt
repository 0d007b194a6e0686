package com.galdatia.android.presentation.features.giving.doneeprofile

import android.view.View
import android.view.ViewGroup
import app.navigation.Navigator
import com.galdatia.android.R
import com.galdatia.android.presentation.features.auth.pick.PickAuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import start.AppStart

/** Job 10: a donee's favourite button marks it favourite at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoriteDoneeTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun clickable(view: View): View? = view.takeIf { it.hasOnClickListeners() }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    @Test
    fun theFavouriteButtonMarksTheDoneeFavourite() {
        AppStart.signUp("ann@example.org")
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showDoneeProfile(home, "d-1002")
        val button = clickable(AppStart.next(home).findViewById<View>(R.id.powButton)!!)!!
        button.performClick()
        AppStart.settle()
        assertEquals(setOf("d-1002"), server.store.donors.values.single().favorites)
    }

    @Test
    fun aSignedOutTapOnTheFavouriteButtonOpensTheSignInChoice() {
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showDoneeProfile(home, "d-1002")
        val profile = AppStart.next(home)
        clickable(profile.findViewById<View>(R.id.powButton)!!)!!.performClick()
        AppStart.settle()
        assertEquals(PickAuthenticationActivity::class.java.name, AppStart.nextIntent(profile)?.component?.className)
    }
}
