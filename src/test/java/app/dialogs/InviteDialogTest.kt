package app.dialogs

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ViewIds

@RunWith(RobolectricTestRunner::class)
class InviteDialogTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun onlyTheInviteButtonStartsTheInviteAfterClosing() {
        var invites = 0
        val cancelled = InviteDialog(context, "Grace Church") { invites++ }.apply { show() }
        cancelled.findViewById<android.view.View>(ViewIds.inviteCancelButton)!!.performClick()
        assertFalse(cancelled.isShowing)
        assertEquals(0, invites)

        val dialog = InviteDialog(context, "Grace Church") { invites++ }.apply { show() }
        dialog.findViewById<android.view.View>(ViewIds.inviteButton)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, invites)
    }
}
