/*
 * Drives Home's favourites flow from sign-up to the favourites screen, against a fresh server from
 * AppStart.serve. The first test writes two favourite ids into the donor's record in the server's
 * store before Home launches, finds the favourites module among Home's modules and taps its
 * button. It then counts the favourites screen's rows and checks which screen a row and its action
 * button start. The second test checks that a donor with no favourites gets no favourites module.
 * Favourites have to be in the store before AppStart.launch so that Home's first load sees them.
 */
package com.galdatia.android.presentation.features.home.home.favorites

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.home.module.HomeModule
import com.galdatia.android.R
import com.galdatia.android.presentation.features.giving.chooseamount.ChooseAmountActivity
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfileActivity
import com.galdatia.android.presentation.features.home.home.HomeContentView
import com.galdatia.android.presentation.features.home.home.trendingcauses.row
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ViewIds
import start.AppStart
import start.AppStart.tapShown

/** The signed-in donor's favourites, opened from Home's favourites module, list what the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which the After
     * method stops.
     */
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun theFavouritesListTheDonorsFavouritesARowOpensTheProfileItsButtonTheGift() {
        AppStart.signUp("ann@example.org")
        // Two ids are added here, which is why the favourites list is expected to hold exactly two
        // rows.
        server.store.donors.values.single().favorites += listOf("1002", "1004")
        val home = AppStart.launch()
        val content = home.findViewById<HomeContentView>(R.id.homeContent)!!
        // The module's position is its index in content.modules, and row scrolls Home's list so
        // the view holder at that position exists; the cast lets its children be searched for the
        // button.
        val module = row(content.binding.recyclerView, content.modules.indexOfFirst { it is HomeModule.FavoritesModule }) as android.view.ViewGroup
        module.children.first { it is MaterialButton }.tapShown()
        val favorites = AppStart.next(home)
        val list = favorites.findViewById<RecyclerView>(ViewIds.favorites_recycler_view)!!
        assertEquals(2, list.adapter!!.itemCount)
        row(list, 0).tapShown()
        assertEquals(DoneeProfileActivity::class.java.name, AppStart.nextIntent(favorites)?.component?.className)
        row(list, 0).findViewById<View>(R.id.actionButton)!!.tapShown()
        assertEquals(ChooseAmountActivity::class.java.name, AppStart.nextIntent(favorites)?.component?.className)
    }

    @Test
    fun aDonorWithNoFavouritesHasNoHomeModule() {
        AppStart.signUp("ann@example.org")
        val home = AppStart.launch()
        assertEquals(emptyList<HomeModule>(), home.findViewById<HomeContentView>(R.id.homeContent)!!.modules.filterIsInstance<HomeModule.FavoritesModule>())
    }
}
