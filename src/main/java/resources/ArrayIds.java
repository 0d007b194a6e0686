package resources;

/** The app's R.array ids under the names the code reads; every other holder of array ids extends this one. */
public class ArrayIds {
    public static final int donationFrequencies = R.array.donationFrequencies;
    public static final int stateAbbreviations = R.array.stateAbbreviations;
    public static final int supported_country_codes = R.array.supported_country_codes;

    protected ArrayIds() {}
}
