/*
 * Collects the update dialog's message, button text and image ids. The mandatory and optional
 * messages sit side by side for the caller to choose between.
 */
package resources;

/** The app update dialog's resources under the names SplashActivity reads. */
public final class UpdateDialogResources {
    public static final int mandatoryUpdateMessage = R.string.mandatory_update_message;
    public static final int optionalUpdateMessage = R.string.optional_update_message;
    public static final int updateConfirmText = R.string.update_confirm_text;
    public static final int updateDeclineText = R.string.generic_dismiss_button;
    public static final int updateImage = R.drawable.update_image;

    private UpdateDialogResources() {}
}
