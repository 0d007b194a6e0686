/*
 * Holds the app's dimension resource ids as static constants that subclasses inherit. Each value
 * is an id, and a Context's resources turn it into pixels, for instance through
 * getDimensionPixelSize or getDimension.
 */
package resources;

/** The app's R.dimen ids under the names the code reads; every other holder of dimen ids extends this one. */
public class DimenIds {
    /**
     * There is one offset per body or heading size, each a separate resource, so changing one
     * leaves the others as they are.
     */
    public static final int bodyLargeOffsetY = R.dimen.bodyLargeOffsetY;
    public static final int bodyMediumOffsetY = R.dimen.bodyMediumOffsetY;
    public static final int bodySmallOffsetY = R.dimen.bodySmallOffsetY;
    public static final int bodyTintedOffsetY = R.dimen.bodyTintedOffsetY;
    public static final int bodyXSmallOffsetY = R.dimen.bodyXSmallOffsetY;
    public static final int buttonIconMargin = R.dimen.buttonIconMargin;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int headingLargeOffsetY = R.dimen.headingLargeOffsetY;
    public static final int headingMediumOffsetY = R.dimen.headingMediumOffsetY;
    public static final int headingSmallOffsetY = R.dimen.headingSmallOffsetY;
    public static final int headingXLargeOffsetY = R.dimen.headingXLargeOffsetY;
    /**
     * These are two separate margin resources, one named for a layout with a button and one for a
     * layout without; callers pick whichever fits.
     */
    public static final int illustrationTopMarginWithButton = R.dimen.illustrationTopMarginWithButton;
    public static final int illustrationTopMarginWithoutButton = R.dimen.illustrationTopMarginWithoutButton;
    public static final int letterSpacing = R.dimen.letterSpacing;
    public static final int letterSpacingCaps = R.dimen.letterSpacingCaps;
    public static final int lineSpacingLarge = R.dimen.lineSpacingLarge;
    public static final int lineSpacingMedium = R.dimen.lineSpacingMedium;
    public static final int lineSpacingSmall = R.dimen.lineSpacingSmall;

    /**
     * Protected, so the class can be extended but not created from outside.
     */
    protected DimenIds() {}
}
