/*
 * Holds the app's drawable resource ids as static constants that subclasses such as res.Drawables
 * and resources.Drawables inherit, so every such holder offers the same names. Many constants give
 * camelCase names to snake_case resources, such as arrowDown for R.drawable.arrow_down, while
 * others copy the resource name as it stands. Each value is only an id; loading the image takes a
 * Context, as DrawableHelper.get does.
 */
package resources;

/** The app's R.drawable ids under the names the code reads; every other holder of drawable ids extends this one. */
public class DrawableIds {
    public static final int add_photo_icon = R.drawable.add_photo_icon;
    public static final int add_photo_secondary_icon = R.drawable.add_photo_secondary_icon;
    public static final int arrowDown = R.drawable.arrow_down;
    public static final int arrowUp = R.drawable.arrow_up;
    /**
     * avatar_placeholder and avatarPlaceholder both hold R.drawable.avatar_placeholder, so either
     * name loads the same image and changing that one resource changes both.
     */
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int awaitingLogo = R.drawable.awaiting_logo;
    public static final int bg_year_background = R.drawable.bg_year_background;
    public static final int btn_filled = R.drawable.btn_filled;
    public static final int btn_filled_give = R.drawable.btn_filled_give;
    public static final int btn_filled_outlined_give = R.drawable.btn_filled_outlined_give;
    public static final int btn_filled_tinted = R.drawable.btn_filled_tinted;
    /**
     * The church and donee images come in matching sets of banner, static banner, logo and logo
     * background. The donee set also has a logo placeholder.
     */
    public static final int churchBanner = R.drawable.church_banner;
    public static final int churchBannerStatic = R.drawable.church_banner_static;
    public static final int churchLogo = R.drawable.church_logo;
    public static final int churchLogoBackground = R.drawable.church_logo_background;
    public static final int contentCardBackground = R.drawable.content_card_background;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int deleteDialogIcon = R.drawable.delete_dialog_icon;
    public static final int doneeBanner = R.drawable.donee_banner;
    public static final int doneeBannerStatic = R.drawable.donee_banner_static;
    public static final int doneeLogo = R.drawable.donee_logo;
    public static final int doneeLogoBackground = R.drawable.donee_logo_background;
    public static final int doneeLogoPlaceholder = R.drawable.donee_logo_placeholder;
    public static final int errorIcon = R.drawable.error_icon;
    public static final int flagPlaceholder = R.drawable.flag_placeholder;
    public static final int horizontalRule = R.drawable.horizontal_rule;
    public static final int ic_my_location = R.drawable.ic_my_location;
    /**
     * There are four pin images, one for each mix of registered or not and selected or not, so
     * choosing one takes both flags.
     */
    public static final int ic_pin_not_registered = R.drawable.ic_pin_not_registered;
    public static final int ic_pin_not_registered_selected = R.drawable.ic_pin_not_registered_selected;
    public static final int ic_pin_registered = R.drawable.ic_pin_registered;
    public static final int ic_pin_registered_selected = R.drawable.ic_pin_registered_selected;
    /**
     * There are three numbered icons, introSlideIcon1 to introSlideIcon3. Adding another means
     * adding both a drawable and a constant here.
     */
    public static final int introSlideIcon1 = R.drawable.intro_slide_icon1;
    public static final int introSlideIcon2 = R.drawable.intro_slide_icon2;
    public static final int introSlideIcon3 = R.drawable.intro_slide_icon3;
    public static final int inviteDialogBackground = R.drawable.invite_dialog_background;
    public static final int nonProfitLogoPlaceholder = R.drawable.non_profit_logo_placeholder;
    /**
     * Each rating from 1 to 5 has a selected and an unselected image, ten constants in all. For a
     * rating of 3, rating3Selected and rating3Unselected are the pair.
     */
    public static final int rating1Selected = R.drawable.rating1_selected;
    public static final int rating1Unselected = R.drawable.rating1_unselected;
    public static final int rating2Selected = R.drawable.rating2_selected;
    public static final int rating2Unselected = R.drawable.rating2_unselected;
    public static final int rating3Selected = R.drawable.rating3_selected;
    public static final int rating3Unselected = R.drawable.rating3_unselected;
    public static final int rating4Selected = R.drawable.rating4_selected;
    public static final int rating4Unselected = R.drawable.rating4_unselected;
    public static final int rating5Selected = R.drawable.rating5_selected;
    public static final int rating5Unselected = R.drawable.rating5_unselected;
    public static final int socialProofPlaceholder = R.drawable.social_proof_placeholder;
    public static final int thinHorizontalRule = R.drawable.thin_horizontal_rule;
    public static final int tinyImagePlaceholder = R.drawable.tiny_image_placeholder;
    public static final int title_badge = R.drawable.title_badge;
    public static final int trending_cause_placeholder = R.drawable.trending_cause_placeholder;

    /**
     * Protected, so the class can be extended but not created from outside.
     */
    protected DrawableIds() {}
}
