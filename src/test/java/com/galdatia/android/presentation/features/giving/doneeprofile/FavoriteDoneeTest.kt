/*
 * Checks the favourite button on a donee profile reached from Home's trending causes. When a
 * signed-up donor taps it, donee 1002 is added to that donor's favourites in the server's store.
 * When nobody is signed in, the tap opens the sign-in choice instead.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import android.view.View
import android.view.ViewGroup
import com.galdatia.android.R
import com.galdatia.android.presentation.features.auth.pick.PickAuthenticationActivity
import com.galdatia.android.presentation.features.home.home.trendingcauses.doneeFromCause
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tapShown

/** A donee's favourite button, on the profile reached from Home, marks it favourite at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoriteDoneeTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /**
     * Searches depth first: returns the view itself if it has click listeners, else the first
     * descendant that has them, else null, which fails at the !! in the tests.
     */
    private fun clickable(view: View): View? = view.takeIf { it.hasOnClickListeners() }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    @Test
    fun theFavouriteButtonMarksTheDoneeFavourite() {
        AppStart.signUp("ann@example.org")
        // Home, trending causes, Hunger Relief, its first envelope: Hope Food Bank's profile.
        clickable(doneeFromCause(AppStart.launch()).findViewById<View>(R.id.powButton)!!)!!.tapShown()
        AppStart.settle()
        assertEquals(setOf("1002"), server.store.donors.values.single().favorites)
    }

    @Test
    fun aSignedOutTapOnTheFavouriteButtonOpensTheSignInChoice() {
        val profile = doneeFromCause(AppStart.launch())
        clickable(profile.findViewById<View>(R.id.powButton)!!)!!.tapShown()
        AppStart.settle()
        // No donor has signed up here, so the tap starts PickAuthenticationActivity rather than
        // changing any favourites.
        assertEquals(PickAuthenticationActivity::class.java.name, AppStart.nextIntent(profile)?.component?.className)
    }
}
