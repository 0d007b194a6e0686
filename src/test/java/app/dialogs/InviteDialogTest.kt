/*
 * Shows InviteDialog twice on an AppCompat-themed context. Tapping cancel closes the dialog
 * without running the callback. Tapping invite closes it and runs the callback once.
 */
package app.dialogs

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ViewIds
import start.AppStart
import start.AppStart.tapShown

@RunWith(RobolectricTestRunner::class)
class InviteDialogTest {
    /**
     * The AppCompat theme lets the dialog's views inflate.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun onlyTheInviteButtonStartsTheInviteAfterClosing() {
        var invites = 0
        val cancelled = InviteDialog(context, "Grace Church") { invites++ }.apply { show() }
        AppStart.settle()
        cancelled.findViewById<android.view.View>(ViewIds.inviteCancelButton)!!.tapShown()
        assertFalse(cancelled.isShowing)
        // Still 0: cancel closed the dialog without invoking the callback.
        assertEquals(0, invites)

        val dialog = InviteDialog(context, "Grace Church") { invites++ }.apply { show() }
        AppStart.settle()
        dialog.findViewById<android.view.View>(ViewIds.inviteButton)!!.tapShown()
        assertFalse(dialog.isShowing)
        // Both dialogs share the counter, so 1 means only the invite tap ran it.
        assertEquals(1, invites)
    }
}
