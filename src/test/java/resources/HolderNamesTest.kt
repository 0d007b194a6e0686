/*
 * Checks that the layout and view ids reached through several holder classes are the same
 * resources the app's R defines: the generated layout id names dialog_donation_frequency and
 * equals R.layout's value. Inflating that layout yields a RecyclerView under
 * ViewIds.frequencyRecyclerView, and two back-navigation ids agree.
 */
package resources

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HolderNamesTest {
    @Test
    fun aLayoutAndItsViewsReadUnderDifferentHolderNamesAreTheSameResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val layout = app.resources.GeneratedResources.LayoutIds.dialogDonationFrequency
        assertEquals("dialog_donation_frequency", context.resources.getResourceEntryName(layout))
        assertEquals(com.galdatia.android.R.layout.dialog_donation_frequency, layout)
        // Inflated with no parent, so the layout's root is returned as is.
        val view = LayoutInflater.from(context).inflate(layout, null)
        assertTrue(view.findViewById<View>(ViewIds.frequencyRecyclerView) is RecyclerView)
        // Two holders give the same id value for back navigation.
        assertEquals(ViewIds.back_navigation, res.Ids.BACK_NAVIGATION)
    }
}
