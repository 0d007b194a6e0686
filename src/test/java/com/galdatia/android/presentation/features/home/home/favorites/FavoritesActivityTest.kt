package com.galdatia.android.presentation.features.home.home.favorites

import androidx.recyclerview.widget.RecyclerView
import app.home.module.HomeModule
import app.navigation.Navigator
import com.galdatia.android.R
import com.galdatia.android.presentation.features.home.home.HomeContentView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import resources.ViewIds
import start.AppStart

/** Job 11: the signed-in donor's favourites, opened from Home, list what the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun theFavouritesListTheDonorsFavourites() {
        AppStart.signUp("ann@example.org")
        server.store.donors.values.single().favorites += listOf("d-1002", "d-1004")
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showFavorites(home)
        val favorites = AppStart.next(home)
        val list = favorites.findViewById<RecyclerView>(ViewIds.favorites_recycler_view)!!
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aDonorWithNoFavouritesHasNoHomeModuleAndAnEmptyList() {
        AppStart.signUp("ann@example.org")
        val home = AppStart.launch()
        assertEquals(emptyList<HomeModule>(), home.findViewById<HomeContentView>(R.id.homeContent)!!.modules.filterIsInstance<HomeModule.FavoritesModule>())
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showFavorites(home)
        val list = AppStart.next(home).findViewById<RecyclerView>(ViewIds.favorites_recycler_view)!!
        assertEquals(0, list.adapter!!.itemCount)
    }
}
