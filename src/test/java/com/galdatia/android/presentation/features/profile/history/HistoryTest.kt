package com.galdatia.android.presentation.features.profile.history

import com.galdatia.android.R
import com.galdatia.android.presentation.features.profile.profile.homeTab
import com.galdatia.android.presentation.features.profile.profile.signUpWithGifts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.AppStart.tap

/** Jobs 30 and 31: the giving history by year from the account's lifetime total, and its export by email. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun historyOfAYearIsEmailedFromItsExportScreen() {
        val donor = signUpWithGifts(server, 2024, 10.0, 20.0)
        val account = homeTab(R.id.profileButton)
        val history = AppStart.next(account.tap(R.id.totalAmount))
        assertEquals(HistoryActivity::class.java, history.javaClass)
        val export = AppStart.next(history.tap(R.id.historyScreen_exportButton))
        export.tap(R.id.send_report_button)
        assertEquals(listOf("2024"), donor.exports)
    }
}
