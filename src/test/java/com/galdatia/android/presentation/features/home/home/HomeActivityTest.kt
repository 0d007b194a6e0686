package com.galdatia.android.presentation.features.home.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.dialogs.InviteDialog
import app.home.module.HomeModule
import com.galdatia.android.R
import com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryActivity
import com.galdatia.android.presentation.features.search.SearchActivity
import com.galdatia.android.presentation.features.search.invite.InviteDoneeActivity
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import resources.ViewIds
import start.AppStart
import start.AppStart.tap

/** Job 9 (home feed, tabs) and job 14 (invite an organisation from the home church card). */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun modules(home: Activity) = home.findViewById<HomeContentView>(R.id.homeContent)!!.modules

    @Test
    fun theFeedShowsTheDonorsModulesAndTheTabsOpenTheirScreens() {
        AppStart.signUp("ann@example.org")
        server.store.donors.values.single().favorites += "d-1002"
        val home = AppStart.launch()
        assertTrue(home is HomeActivity)
        val modules = modules(home)
        assertTrue(modules.toString(), modules.any { it is HomeModule.FavoritesModule && it.items.single().id == "d-1002" })
        assertTrue(modules.toString(), modules.any { it is HomeModule.TrendingCauseModule && it.items.size == server.store.causes.size + 1 })
        val tabs = mapOf(ViewIds.searchButton to SearchActivity::class.java, ViewIds.givingButton to GivingSummaryActivity::class.java)
        for ((tab, screen) in tabs) {
            assertEquals(screen.name, AppStart.nextIntent(home.tap(tab))?.component?.className)
        }
    }

    @Test
    fun anUnregisteredHomeChurchOffersTheInvite() {
        AppStart.signUp("ann@example.org")
        server.store.donors.values.single().homeDoneeId = "d-1005"
        val home = AppStart.launch()
        val content = home.findViewById<HomeContentView>(R.id.homeContent)!!
        val list = content.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 6000) }
        val card = list.findViewHolderForAdapterPosition(content.modules.indexOfFirst { it is HomeModule.PlaceOfWorshipModule })!!.itemView
        views(card).first { it is MaterialButton && it.hasOnClickListeners() }.performClick(); AppStart.settle()
        val dialog = ShadowDialog.getLatestDialog() as InviteDialog
        dialog.findViewById<View>(ViewIds.inviteButton)!!.performClick()
        val invite = AppStart.next(home)
        assertEquals(InviteDoneeActivity::class.java, invite.javaClass)
        assertEquals("d-1005", invite.intent.getStringExtra("donee_id"))
    }

    private fun views(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
