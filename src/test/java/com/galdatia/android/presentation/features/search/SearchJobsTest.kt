/*
 * Covers the search screen, the location picker and a donee's profile against the per-test
 * server's store of donees. Searches are run by setting the search bar's text and settling, and
 * results are read as the names of the RecyclerView's laid-out rows. The first test also reads the
 * map's markers through getMapAsync and compares them with the store's coordinates. Screens open
 * either from the launcher through tap and next, or directly from an intent with open. views
 * flattens a screen's view tree so widgets without ids can be found by type.
 */
package com.galdatia.android.presentation.features.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.InviteDialog
import com.galdatia.android.R
import com.galdatia.android.presentation.features.giving.chooseamount.ChooseAmountActivity
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfileActivity
import com.galdatia.android.presentation.features.search.location.LocationSuggestionsRecyclerView
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorActivity
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown

/** Search organisations, pick a search location, a donee's profile. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /**
     * Setting the text starts the search, and the settle lets the results arrive and bind.
     */
    private fun Activity.search(text: String) {
        findViewById<TextView>(R.id.searchBarTextField)!!.text = text
        AppStart.settle()
    }

    private fun Activity.results(): RecyclerView = findViewById<RecyclerView>(R.id.search_result_recycler_view)!!

    /**
     * childCount counts only laid-out rows, so names reflects what is on screen, not the adapter's
     * full count.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.searchResultItemName)!!.text.toString() }

    @Test
    fun searchByTermListsTheMatchesAndOneOpensItsProfile() {
        val home = AppStart.launch()
        // tap returns the home activity, and next builds the screen that the tap started.
        val search = AppStart.next(home.tap(R.id.searchButton))
        assertTrue(search is SearchActivity)
        search.search("food")
        val list = search.results()
        // The food bank by its name, the animal rescue by its envelope's description ("Food, shelter and vets").
        val names = list.names()
        assertEquals(listOf("Hope Food Bank", "River City Animal Rescue"), names)
        // One pin a listed donee, at its place: the markers the app put on the map.
        var map: GoogleMap? = null
        // The callback runs once the looper idles in the settle; map!! fails if it never ran.
        search.findViewById<MapView>(R.id.search_results_map)!!.getMapAsync { map = it }
        AppStart.settle()
        // Each listed name must match exactly one donee in the store, and the positions follow the
        // list's order.
        val places = names.map { name -> server.store.donees.single { it.name == name }.let { LatLng(it.latitude, it.longitude) } }
        // The markers must match in both count and order.
        assertEquals(places, map!!.markers.map { it.position })
        list.getChildAt(0).tapShown()
        val profile = AppStart.next(search)
        assertTrue(profile is DoneeProfileActivity)
        // The first row, Hope Food Bank, opens its profile with "1002" as the donee extra.
        assertEquals("1002", profile.intent.getStringExtra("donee"))
        assertTrue(profile.findViewById<TextView>(R.id.name_text)!!.text.startsWith("Hope Food Bank"))
    }

    @Test
    fun giveOpensChooseAmountOnlyForARegisteredDoneeElseTheInvite() {
        AppStart.signUp("ann@example.com")
        // Opens the profile straight from its intent, bypassing search.
        val profile = AppStart.open(DoneeProfileActivity.createDoneeIntent("1001", AppStart.application))
        assertTrue(profile.findViewById<TextView>(R.id.name_text)!!.text.startsWith("Grace Community Church"))
        profile.tap(R.id.donee_give_button)
        // Only the intent is checked; ChooseAmountActivity is not built.
        assertEquals(ChooseAmountActivity::class.java.name, AppStart.nextIntent(profile)!!.component!!.className)

        // Donee "1005" gets the invite dialog, and no activity starts.
        val unregistered = AppStart.open(DoneeProfileActivity.createDoneeIntent("1005", AppStart.application))
        unregistered.tap(R.id.donee_give_button)
        assertTrue(ShadowDialog.getLatestDialog() is InviteDialog)
        assertEquals(null, shadowOf(unregistered).nextStartedActivity)
    }

    @Test
    fun aPickedLocationNarrowsTheNextSearch() {
        val search = AppStart.next(AppStart.launch().tap(R.id.searchButton))
        val picker = AppStart.next(search.tap(R.id.searchFilterAddLocationButton))
        assertEquals(SearchLocationSelectorActivity::class.java, picker.javaClass)
        // The picker's only TextInputField, found anywhere in its view tree.
        views(picker.window.decorView).filterIsInstance<TextInputField>().single().inputText = "Round"
        AppStart.settle()
        // The current location first, then the stand-in's one place starting with "Round".
        val suggestions = views(picker.window.decorView).filterIsInstance<LocationSuggestionsRecyclerView>().single()
        // Two suggestions for "Round".
        assertEquals(2, suggestions.adapter!!.itemCount)
        suggestions.getChildAt(1).tapShown()
        AppStart.settle()
        // The picker finishes with RESULT_OK; the later church search then returns only the one
        // parish.
        assertEquals(true to Activity.RESULT_OK, picker.isFinishing to shadowOf(picker).resultCode)

        search.search("church")
        assertEquals(listOf("St. Mark's Parish"), search.results().names())
    }

    @Test
    fun aSearchWithNoMatchEmptiesTheList() {
        val search = AppStart.next(AppStart.launch().tap(R.id.searchButton))
        val emptyState = search.findViewById<View>(R.id.search_empty_state_view)!!
        search.search("zzzz")
        // Pairs put both checks into one assertion: no rows, and the empty state visible.
        assertEquals(emptyList<String>() to View.VISIBLE, search.results().names() to emptyState.visibility)
        search.search("food")
        // A search that matches hides the empty state again.
        assertEquals(2 to View.GONE, search.results().names().size to emptyState.visibility)
    }

    /**
     * Lists the view and then its descendants, in preorder; views that are not ViewGroups
     * contribute only themselves.
     */
    private fun views(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
