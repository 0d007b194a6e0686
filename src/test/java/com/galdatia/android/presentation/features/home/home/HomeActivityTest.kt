/*
 * Checks Home for a signed-up donor: the feed's modules built from the store, the search and
 * giving tabs, and the home church card's heart and invite. homeChurchCard is internal, so other
 * tests in this package can reach the same card. It sets the donor's home church and marks the
 * introduction as seen before launching, then finds the card by its module's index in the feed.
 */
package com.galdatia.android.presentation.features.home.home

import android.app.Activity
import android.view.View
import app.dialogs.InviteDialog
import app.home.module.HomeModule
import com.galdatia.android.R
import com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryActivity
import com.galdatia.android.presentation.features.search.SearchActivity
import com.galdatia.android.presentation.features.search.invite.InviteDoneeActivity
import androidx.databinding.DataBindingUtil
import app.databinding.CardListItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import resources.ViewIds
import start.AppStart
import stubs.server.StandInApiServer
import start.AppStart.tap
import start.AppStart.tapShown
import com.galdatia.android.presentation.features.home.home.trendingcauses.row

/** Home for a signed-up donor whose home church is [doneeId], and the church's card brought on the screen. */
internal fun homeChurchCard(server: StandInApiServer, doneeId: String): Pair<Activity, View> {
    // Signs up one donor; the next line's single() relies on this being the only donor in the
    // store.
    AppStart.signUp("ann@example.org")
    // The donor has seen the rewards introduction, so no dialog covers Home.
    server.store.donors.values.single().apply { homeDoneeId = doneeId; introductionShown = true }
    val home = AppStart.launch()
    val content = home.findViewById<HomeContentView>(R.id.homeContent)!!
    // Finds the place-of-worship module's position among the feed's modules and passes it to row
    // with the recycler view, which returns that card's view.
    return home to row(content.binding.recyclerView, content.modules.indexOfFirst { it is HomeModule.PlaceOfWorshipModule })
}

/** The home feed and its tabs, and inviting an organisation from the home church card. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun modules(home: Activity) = home.findViewById<HomeContentView>(R.id.homeContent)!!.modules

    @Test
    fun theFeedShowsTheDonorsModulesAndTheTabsOpenTheirScreens() {
        AppStart.signUp("ann@example.org")
        // Adding donee 1002 before launch makes the favourites module list just that donee.
        server.store.donors.values.single().favorites += "1002"
        val home = AppStart.launch()
        assertTrue(home is HomeActivity)
        val modules = modules(home)
        assertTrue(modules.toString(), modules.any { it is HomeModule.FavoritesModule && it.items.single().id == "1002" })
        // The trending module holds one more item than the store has causes.
        assertTrue(modules.toString(), modules.any { it is HomeModule.TrendingCauseModule && it.items.size == server.store.causes.size + 1 })
        val tabs = mapOf(ViewIds.searchButton to SearchActivity::class.java, ViewIds.givingButton to GivingSummaryActivity::class.java)
        for ((tab, screen) in tabs) {
            // Each tab tap must start its screen; the check compares class names, and nextIntent
            // is null when nothing was started.
            assertEquals(screen.name, AppStart.nextIntent(home.tap(tab))?.component?.className)
        }
    }

    @Test
    fun theHomeChurchsHeartMarksItFavourite() {
        val (_, card) = homeChurchCard(server, "1001")
        // Tapping the card's root opens a dialog whose favourite option adds home church 1001 to
        // the donor's favourites.
        DataBindingUtil.getBinding<CardListItemBinding>(card)!!.viewModel.root.tapShown(); AppStart.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.favoriteOption)!!.tapShown(); AppStart.settle()
        assertEquals(setOf("1001"), server.store.donors.values.single().favorites)
    }

    @Test
    fun anUnregisteredHomeChurchOffersTheInvite() {
        // With home church 1005, the card's button opens an InviteDialog.
        val (home, card) = homeChurchCard(server, "1005")
        DataBindingUtil.getBinding<CardListItemBinding>(card)!!.button.tapShown(); AppStart.settle()
        val dialog = ShadowDialog.getLatestDialog() as InviteDialog
        dialog.findViewById<View>(ViewIds.inviteButton)!!.tapShown()
        val invite = AppStart.next(home)
        assertEquals(InviteDoneeActivity::class.java, invite.javaClass)
        // The invite screen gets the donee's id in its donee_id extra.
        assertEquals("1005", invite.intent.getStringExtra("donee_id"))
        // The form comes filled in from the donee and the donor; Invite sends it with their ids.
        invite.tap(ViewIds.inviteButton)
        val sent = server.store.invitations.single()
        // The store keeps each invitation as a map; the sent one carries the donee's id and the
        // only donor's id.
        assertEquals(listOf("1005", server.store.donors.keys.single()), listOf(sent["donee_id"], sent["donor_id"]))
    }
}
