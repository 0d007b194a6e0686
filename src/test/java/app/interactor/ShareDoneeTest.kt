package app.interactor

import android.app.Activity
import android.content.Intent
import app.navigation.Navigator
import com.galdatia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.AppStart.tap

/** Job 13: a donee profile's share button sends the link the stand-in shortener made. */
@RunWith(RobolectricTestRunner::class)
class ShareDoneeTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    private fun profile(doneeId: String): Activity {
        val home = AppStart.launch()
        (AppStart.application as DIAware).di.direct.instance<Navigator>().showDoneeProfile(home, doneeId)
        return AppStart.next(home)
    }

    @Test
    fun shareSendsTheShortenedLink() {
        val profile = profile("d-1002").tap(R.id.shareButton)
        val chooser = AppStart.nextIntent(profile)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val keyword = server.store.shortLinks.keys.single()
        assertTrue(text, text.endsWith(keyword))
        assertTrue(server.store.shortLinks.getValue(keyword), server.store.shortLinks.getValue(keyword).contains("d-1002"))
    }
}
