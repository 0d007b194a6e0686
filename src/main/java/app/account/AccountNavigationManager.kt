/*
 * Starts the account area's activities from a caller's Activity or Context. Screens started for a
 * result use fixed request codes 37 to 42, which the calling activity can tell apart in
 * onActivityResult, so each code must stay unique. Several methods only forward to another method,
 * so changing the target changes every caller that forwards to it. The email-app check and the
 * email-app launch share one intent builder, so both look for the same kind of app.
 */
package app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import app.camera.CameraUris
import com.galdatia.android.domain.data.type.AccountSignInType
import com.galdatia.android.presentation.features.profile.history.HistoryActivity
import com.galdatia.android.presentation.features.profile.history.HistoryExportActivity
import com.galdatia.android.presentation.features.profile.linksent.PasswordLinkSentActivity
import com.galdatia.android.presentation.features.profile.profile.MergeAccountActivity
import com.galdatia.android.presentation.features.profile.profile.MergeRequestReceivedDialogActivity
import com.galdatia.android.presentation.features.profile.profile.ProfileDetailActivity
import com.galdatia.android.presentation.features.profile.recurring.RecurringActivity
import com.galdatia.android.presentation.features.profile.support.SupportActivity
import com.galdatia.android.presentation.features.profile.wallet.WalletActivity
import app.interactor.PostAccountMergeRequestInteractor.MergeRequestReceived

/**
 * Opens the account area's screens. Screens that answer with a result are started for a result,
 * which arrives in the calling activity's onActivityResult.
 */
class AccountNavigationManager {

    fun showEditProfile(from: Activity, donorNameExtraKey: String, incompleteProfileExtraKey: String) {
        // Request code 37 identifies the profile editor's answer.
        from.startActivityForResult(ProfileDetailActivity.newIntent(from, donorNameExtraKey, incompleteProfileExtraKey), 37)
    }

    fun openProfileDetails(from: Activity, donorNameExtraKey: String, incompleteProfileExtraKey: String) {
        // Same screen and request code as showEditProfile.
        showEditProfile(from, donorNameExtraKey, incompleteProfileExtraKey)
    }

    fun showGivingHistory(from: Activity, donorName: String, incompleteProfileKey: String) {
        // History answers with code 38, while its export uses 39.
        from.startActivityForResult(HistoryActivity.createIntent(from, donorName, incompleteProfileKey), 38)
    }

    fun startHistoryExport(year: Int, from: Activity, donorNameExtraKey: String, incompleteProfileExtraKey: String) {
        // The year goes first to the export intent, ahead of the activity and the two extra keys.
        from.startActivityForResult(HistoryExportActivity.createIntent(year, from, donorNameExtraKey, incompleteProfileExtraKey), 39)
    }

    fun showMergeAccounts(from: Activity, accountSignTypes: List<AccountSignInType>) {
        // Code 40; the sign-in types are handed to the merge screen through its intent.
        from.startActivityForResult(MergeAccountActivity.createIntent(from, accountSignTypes), 40)
    }

    fun showMergeRequestReceived(from: Activity, mergeRequestReceived: MergeRequestReceived) {
        // Started without a result, so no request code applies.
        from.startActivity(MergeRequestReceivedDialogActivity.createIntent(from, mergeRequestReceived))
    }

    fun showForgotPasswordLinkSent(from: Context) {
        from.startActivity(PasswordLinkSentActivity.createIntent(from))
    }

    /**
     * Starts RecurringActivity from a plain Context and expects no result.
     */
    fun showSettings(from: Context) {
        from.startActivity(RecurringActivity.createIntent(from))
    }

    fun showManagePayments(from: Activity) {
        from.startActivity(WalletActivity.createIntent(from))
    }

    /**
     * Forwards to showManagePayments, so it opens the wallet screen.
     */
    fun showWallet(from: Activity) {
        showManagePayments(from)
    }

    /**
     * Also forwards to showManagePayments, so it opens the same wallet screen.
     */
    fun showAddPaymentMethod(from: Activity) {
        showManagePayments(from)
    }

    fun showContactUs(from: Context) {
        from.startActivity(SupportActivity.createIntent(from))
    }

    /**
     * The camera writes the photo to the uri CameraUris gives, where the caller reads it back.
     */
    fun openCamera(from: Activity) {
        // The write grant lets the camera app write to the FileProvider uri, which it could not
        // open without it.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, CameraUris.newImageUri(from))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Code 41; CameraUris always names the file profile_photo.jpg, so each capture replaces
        // the previous photo.
        from.startActivityForResult(intent, 41)
    }

    fun showCamera(from: Activity) {
        openCamera(from)
    }

    fun openGallery(from: Activity) {
        from.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 42)
    }

    fun showPicker(from: Activity) {
        openGallery(from)
    }

    /**
     * True when an email app is there to open.
     */
    fun isAccountAvailable(from: Context): Boolean =
        emailAppIntent().resolveActivity(from.packageManager) != null

    /**
     * startActivity throws ActivityNotFoundException when no email app resolves, so callers can
     * check isAccountAvailable first.
     */
    fun navigateToAccount(from: Context) {
        from.startActivity(emailAppIntent())
    }

    /**
     * A main-launcher intent whose selector picks an app in CATEGORY_APP_EMAIL; NEW_TASK is needed
     * because callers may pass a Context that is not an Activity.
     */
    private fun emailAppIntent(): Intent =
        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
