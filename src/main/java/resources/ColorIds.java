/*
 * Holds the app's color resource ids as static constants that subclasses inherit, so a holder such
 * as generatedresources.ColorIds offers the same names. Each value is only an id, and a Context
 * still has to resolve it to an actual color.
 */
package resources;

/** The app's R.color ids under the names the code reads; every other holder of color ids extends this one. */
public class ColorIds {
    public static final int accent = R.color.accent;
    /**
     * These constant names differ from their resource names; BORDER_ACTIVE stands for
     * R.color.border_active.
     */
    public static final int BORDER_ACTIVE = R.color.border_active;
    public static final int BORDER_DEFAULT = R.color.border_default;
    public static final int colorChecked = R.color.colorChecked;
    public static final int colorDefault = R.color.colorDefault;
    public static final int colorNeutralD10 = R.color.colorNeutralD10;
    public static final int colorOutlinedGiveIcon = R.color.colorOutlinedGiveIcon;
    public static final int colorUnselected = R.color.colorUnselected;
    /**
     * dialog_background and dialogBackground are two separate resources, not one resource under
     * two names.
     */
    public static final int dialog_background = R.color.dialog_background;
    public static final int dialogBackground = R.color.dialogBackground;
    public static final int drp_announcement_gradient = R.color.drp_announcement_gradient;
    public static final int grayText = R.color.grayText;
    public static final int highlightColor = R.color.highlightColor;
    public static final int linkColor = R.color.linkColor;
    public static final int linkText = R.color.linkText;
    public static final int message_bold = R.color.message_bold;
    public static final int message_text = R.color.message_text;
    public static final int noticeText = R.color.noticeText;
    public static final int textColor = R.color.textColor;
    public static final int windowBackground = R.color.windowBackground;

    /**
     * Protected, so the class can be extended but not created from outside.
     */
    protected ColorIds() {}
}
