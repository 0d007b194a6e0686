/*
 * Holds card brand colour ids and alternative icon ids as constants taken from R, so other code
 * can read them under these names. Only unknownBrand has no colour partner.
 */
package app.resources;

/** Card brand colours and alternative icons under the names the code reads. */
public final class CardBrandResources {
    public static final int amexColor = R.color.amexColor;
    public static final int discoverColor = R.color.discoverColor;
    public static final int mastercardColor = R.color.mastercardColor;
    public static final int visaColor = R.color.visaColor;
    public static final int amexIconAlt = R.drawable.amexIconAlt;
    public static final int discoverIconAlt = R.drawable.discoverIconAlt;
    public static final int mastercardIconAlt = R.drawable.mastercardIconAlt;
    public static final int visaIconAlt = R.drawable.visaIconAlt;
    public static final int unknownBrand = R.drawable.unknownBrand;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private CardBrandResources() {}
}
