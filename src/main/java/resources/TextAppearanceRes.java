/*
 * Holds the app's style resource ids as static constants that subclasses inherit. Each id names a
 * style, which can be applied, for example, through TextViewCompat.setTextAppearance. Most names
 * follow a pattern of kind, role and size, such as headingPrimaryLarge, and some heading sizes
 * also have a Light variant.
 */
package resources;

/** The app's R.style ids under the names the code reads; every other holder of style ids extends this one. */
public class TextAppearanceRes {
    public static final int bodyPrimaryXSmall = R.style.bodyPrimaryXSmall;
    public static final int bodyPrimaryXXSmall = R.style.bodyPrimaryXXSmall;
    public static final int bodySecondaryLarge = R.style.bodySecondaryLarge;
    public static final int bodySecondaryMedium = R.style.bodySecondaryMedium;
    public static final int bodySecondarySmall = R.style.bodySecondarySmall;
    public static final int bodySecondaryXSmall = R.style.bodySecondaryXSmall;
    public static final int bodySmallTinted = R.style.bodySmallTinted;
    /**
     * dialogTheme is a theme, not a text appearance. It is kept here because it is an R.style id
     * as well, and it maps to R.style.DialogTheme.
     */
    public static final int dialogTheme = R.style.DialogTheme;
    public static final int headingGiving = R.style.headingGiving;
    public static final int headingPrimaryLarge = R.style.headingPrimaryLarge;
    public static final int headingPrimaryMedium = R.style.headingPrimaryMedium;
    public static final int headingPrimaryMediumLight = R.style.headingPrimaryMediumLight;
    public static final int headingPrimarySmall = R.style.headingPrimarySmall;
    public static final int headingPrimaryXLarge = R.style.headingPrimaryXLarge;
    public static final int headingSecondaryLarge = R.style.headingSecondaryLarge;
    public static final int headingSecondaryMedium = R.style.headingSecondaryMedium;
    public static final int headingSecondaryMediumLight = R.style.headingSecondaryMediumLight;
    public static final int headingSecondarySmall = R.style.headingSecondarySmall;
    /**
     * Error labels come in two sizes, Small and XSmall, each a separate style.
     */
    public static final int labelErrorSmall = R.style.labelErrorSmall;
    public static final int labelErrorXSmall = R.style.labelErrorXSmall;
    public static final int labelPrimaryCapsXSmall = R.style.labelPrimaryCapsXSmall;
    public static final int pickerHintAppearance = R.style.pickerHintAppearance;
    public static final int pickerTextAppearance = R.style.pickerTextAppearance;
    /**
     * These keep R's own field names, underscores included. Because R writes a dot in a style name
     * as an underscore, R.style.TextAppearance_FilledButtonText may come from a style declared
     * with a dot.
     */
    public static final int TextAppearance_DisabledButtonText = R.style.TextAppearance_DisabledButtonText;
    public static final int TextAppearance_FilledButtonText = R.style.TextAppearance_FilledButtonText;
    public static final int TextAppearance_FilledOutlinedButtonText = R.style.TextAppearance_FilledOutlinedButtonText;
    public static final int TextAppearance_FilledTintedButtonText = R.style.TextAppearance_FilledTintedButtonText;
    public static final int TextAppearance_GarviVoButtonFlat = R.style.TextAppearance_GarviVoButtonFlat;
    public static final int TextAppearance_GarviVoButtonRaised = R.style.TextAppearance_GarviVoButtonRaised;

    /**
     * Protected, so the class can be extended but not created from outside.
     */
    protected TextAppearanceRes() {}
}
