package resources;

/** The app's R.font ids under the names the code reads; every other holder of font ids extends this one. */
public class FontIds {
    public static final int boldFont = R.font.bold_font;
    public static final int pickerHintFont = R.font.picker_hint_font;
    public static final int pickerTextFont = R.font.picker_text_font;
    public static final int titleFont = R.font.title_font;
    public static final int bodyFont = R.font.body_font;

    protected FontIds() {}
}
