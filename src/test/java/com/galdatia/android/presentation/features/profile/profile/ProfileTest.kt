/*
 * Tests profile editing, password reset, logout, photo upload and account merging, each starting
 * from the account tab after a fresh sign-up. The donor property reads the signed-up donor back
 * from the server's store. Among records with the same email it keeps only those with a password,
 * so single() still resolves once another record is added. type sets a custom input field and
 * settles, so the screen reacts before the next step. Results are checked both in the server's
 * records and on the screens, and sign-in state is read from the interactor in the app's DI
 * container.
 */
package com.galdatia.android.presentation.features.profile.profile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.interactor.GetIsAuthenticatedInteractor
import app.result.Result
import com.galdatia.android.R
import com.galdatia.android.presentation.features.home.home.HomeActivity
import com.galdatia.android.presentation.features.profile.linksent.PasswordLinkSentActivity
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.AppStart.tap
import stubs.server.Donor
import start.AppStart.tapShown

/** Edit the profile, log out, upload a photo and merge duplicate accounts, from the account tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val server = AppStart.serve()

    @After
    fun stop() = server.stop()

    /**
     * It is a getter rather than a stored value, so each read sees the store's current record
     * after a save.
     */
    private val donor get() = server.store.donorsByEmail("ann@example.com").single { it.password != null }

    /** The edit-profile screen, opened from the donor's name on the account tab. */
    private fun profile(): Activity = AppStart.next(homeTab(R.id.profileButton).tap(R.id.donorName))

    /**
     * It returns the activity so calls can be chained, as in profile().type(...).tap(...).
     */
    private fun Activity.type(id: Int, text: String) = apply {
        requireViewById<TextInputField>(id).inputText = text
        AppStart.settle()
    }

    @Test
    fun editedNameAndSuggestedAddressAreSavedAndShownOnTheAccount() {
        AppStart.signUp("ann@example.com")
        val account = homeTab(R.id.profileButton)
        val screen = AppStart.next(account.tap(R.id.donorName)).type(R.id.nameLabel, "Ann Marie Lee").type(R.id.addressLabel, "401")
        // Picking the first suggestion for the partial address fills the remaining address fields
        // that the save then sends.
        screen.requireViewById<RecyclerView>(R.id.addressListView).getChildAt(0).tapShown()
        AppStart.settle()
        screen.tap(R.id.saveButton)
        // All six fields are compared in one list, so the failure message shows every field that
        // differs at once.
        assertEquals(listOf("Ann Marie Lee", "401 Congress Ave", "Austin", "TX", "78701", "US"),
            with(donor) { listOf(name, street, city, state, zip, country) })

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmSheetPositiveButton)!!.tapShown()
        // Robolectric does not pass the result back by itself, so the edit screen's result is
        // handed to the account, which then shows the new name.
        shadowOf(account).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppStart.settle()
        assertEquals("Ann Marie Lee", account.requireViewById<TextView>(R.id.donorName).text.toString())
        // The save empties the donor cache; the donor is loaded again, so Ann stays signed in.
        assertEquals(Result.Success(true), runBlocking { (AppStart.application as DIAware).di.direct.instance<GetIsAuthenticatedInteractor>().isAuthenticated() })
    }

    @Test
    fun anEmptyNameIsReportedAndNotSaved() {
        AppStart.signUp("ann@example.com")
        val screen = profile().type(R.id.nameLabel, "").tap(R.id.saveButton)
        // The field shows an error while the store still holds the old name, so the empty name
        // never reached the server.
        assertTrue(screen.requireViewById<TextInputField>(R.id.nameLabel).hasError())
        assertEquals("Ann Lee", donor.name)
    }

    @Test
    fun changePasswordSendsTheResetLink() {
        AppStart.signUp("ann@example.com")
        val screen = profile().tap(R.id.changePasswordLink)
        // The confirm dialog has to be accepted before the reset link is requested and the next
        // screen starts.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button)!!.tapShown()
        assertEquals(PasswordLinkSentActivity::class.java.name, AppStart.nextIntent(screen)?.component?.className)
        // passwordResets holds pairs whose first element is the email; exactly one reset, for this
        // email, is expected.
        assertEquals(listOf("ann@example.com"), server.store.passwordResets.map { it.first })
    }

    @Test
    fun logOutReturnsToTheLandingScreenSignedOut() {
        AppStart.signUp("ann@example.com")
        val screen = profile().tap(R.id.logoutButton)
        assertEquals(HomeActivity::class.java.name, AppStart.nextIntent(screen)?.component?.className)
        val signedIn = runBlocking { (AppStart.application as DIAware).di.direct.instance<GetIsAuthenticatedInteractor>().isAuthenticated() }
        // Success(false) means the check ran and found no session, which a failed check would not
        // match.
        assertEquals(Result.Success(false), signedIn)
    }

    @Test
    fun aPickedPhotoIsUploadedAndShownOnTheAccount() {
        AppStart.signUp("ann@example.com")
        val addPhoto = AppStart.next(homeTab(R.id.profileButton).tap(R.id.donorImage)).tap(R.id.btn_pick_photo)
        val pick = AppStart.nextIntent(addPhoto)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A real 64 by 48 JPEG on disk, so the URI returned from the picker points at an image
        // that can be read.
        val photo = File.createTempFile("photo", ".jpg").apply { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        // This stands in for the picker returning the file; the settle that follows lets the
        // upload finish.
        shadowOf(addPhoto).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppStart.settle()
        // pictureUrl is set on the donor's record once the upload reaches the server.
        assertNotNull(donor.pictureUrl)

        // The account, loaded again, shows the photo (not the initials); its avatar now opens the profile.
        val account = homeTab(R.id.profileButton)
        assertTrue(account.requireViewById<ImageView>(R.id.donorImage).drawable is BitmapDrawable)
        account.tap(R.id.donorImage)
        assertEquals(ProfileDetailActivity::class.java.name, AppStart.nextIntent(account)?.component?.className)
    }

    @Test
    fun duplicateAccountsAreMergedOnRequest() {
        AppStart.signUp("ann@example.com")
        // The donor getter keeps only records with a password, so it still resolves to the
        // signed-up donor as long as this record has none.
        server.store.donors["donor-fb"] = Donor("donor-fb", "ann@example.com", "Ann Lee").apply { facebookId = "fb-1" }
        val merge = AppStart.next(homeTab(R.id.profileButton).tap(R.id.profileNotificationCtaLink))
        assertEquals(MergeAccountActivity::class.java, merge.javaClass)
        val received = AppStart.next(merge.tap(R.id.merge_account_merge_request_button))
        assertEquals(MergeRequestReceivedDialogActivity::class.java, received.javaClass)
        assertEquals("Merge requested", received.requireViewById<TextView>(R.id.merge_request_received_title).text.toString())
        // The merge request is recorded on the signed-up donor's record in the store.
        assertTrue(donor.mergeRequested)

        // The account, loaded again, tells of the merge request instead of offering the merge.
        val account = homeTab(R.id.profileButton)
        assertEquals(account.getString(R.string.profile_notification_alert), account.requireViewById<TextView>(R.id.notificationMessage).text.toString())
    }
}
