/*
 * Launches the app against the server from AppStart.serve and drives it to a donee profile or
 * Home's church card. It taps share, then checks that the chooser's text ends with the keyword the
 * server's shortener stored.
 */
package app.interactor

import android.content.Intent
import com.galdatia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tap
import start.AppStart.tapShown
import androidx.databinding.DataBindingUtil
import app.databinding.CardListItemBinding
import com.galdatia.android.presentation.features.home.home.homeChurchCard
import com.galdatia.android.presentation.features.home.home.trendingcauses.doneeFromCause

/** A donee profile's share button, and Home's church card, send the link the stand-in shortener made. */
@RunWith(RobolectricTestRunner::class)
class ShareDoneeTest {
    /**
     * Started per test instance and stopped after each test. Its store records every short link
     * created.
     */
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun shareSendsTheShortenedLink() {
        // Home, trending causes, Hunger Relief, its first envelope: Hope Food Bank's profile.
        val profile = doneeFromCause(AppStart.launch()).tap(R.id.shareButton)
        // Sharing sends a chooser that wraps the actual send intent.
        val chooser = AppStart.nextIntent(profile)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is EXTRA_TEXT of the intent inside the chooser.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // single() also requires that exactly one short link was made.
        val keyword = server.store.shortLinks.keys.single()
        assertTrue(text, text.endsWith(keyword))
        // The long link behind that keyword must contain 1002. The link itself is the failure
        // message.
        assertTrue(server.store.shortLinks.getValue(keyword), server.store.shortLinks.getValue(keyword).contains("1002"))
    }

    @Test
    fun homesChurchCardSharesItsNameAndLink() {
        val (home, card) = homeChurchCard(server, "1001")
        // The chevron in the card's binding is the control that triggers sharing here.
        DataBindingUtil.getBinding<CardListItemBinding>(card)!!.chevron.tapShown()
        val text = AppStart.nextIntent(home)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must name the church and end with the only stored keyword.
        assertTrue(text, text.contains("Grace Community Church") && text.endsWith(server.store.shortLinks.keys.single()))
    }
}
