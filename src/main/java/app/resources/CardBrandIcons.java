package app.resources;

/** Card brand icons under the names the code reads. */
public final class CardBrandIcons {
    public static final int amexIcon = R.drawable.amexIcon;
    public static final int discoverIcon = R.drawable.discoverIcon;
    public static final int mastercardIcon = R.drawable.mastercardIcon;
    public static final int visaIcon = R.drawable.visaIcon;
    public static final int unknownIcon = R.drawable.unknownIcon;

    private CardBrandIcons() {}
}
