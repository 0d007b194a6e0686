/*
 * Holds the app's styleable ids for the custom views that read XML attributes. The int[] constants
 * are attribute sets to pass to obtainStyledAttributes, and the int constants are indexes into the
 * TypedArray that call returns.
 */
package resources;

/** The app's R.styleable ids under the names the code reads; every other holder of styleable ids extends this one. */
public class StyleableIds {
    /**
     * Several names drop their set's prefix. activeTab is the activeTab index of
     * BottomNavigationBar, and maxLines is the custom maxLines attribute of ExpandableText, not
     * android:maxLines.
     */
    public static final int activeTab = R.styleable.BottomNavigationBar_activeTab;
    /**
     * BaseButton is the set and BaseButton_src is an index in it, so a button reads its src from
     * the TypedArray at that index. An index only means something with the array of its own set.
     */
    public static final int[] BaseButton = R.styleable.BaseButton;
    public static final int BaseButton_android_text = R.styleable.BaseButton_android_text;
    public static final int BaseButton_button_size = R.styleable.BaseButton_button_size;
    public static final int BaseButton_src = R.styleable.BaseButton_src;
    public static final int BaseButton_text_res_id = R.styleable.BaseButton_text_res_id;
    public static final int[] BaseImageButton = R.styleable.BaseImageButton;
    public static final int BaseImageButton_adjust_text_constraints = R.styleable.BaseImageButton_adjust_text_constraints;
    public static final int BaseImageButton_center_icon = R.styleable.BaseImageButton_center_icon;
    public static final int BaseImageButton_left_icon = R.styleable.BaseImageButton_left_icon;
    public static final int BaseImageButton_text_res_id = R.styleable.BaseImageButton_text_res_id;
    /**
     * Each of these view_id indexes reads one attribute of search_results_motion_layout_attrs;
     * that set's own int[] is the last constant in the class.
     */
    public static final int bottom_navigation_view_id = R.styleable.search_results_motion_layout_attrs_bottom_navigation_view_id;
    public static final int[] BottomNavigationBar = R.styleable.BottomNavigationBar;
    public static final int collapseText = R.styleable.ExpandableText_collapseText;
    public static final int[] expandableText = R.styleable.ExpandableText;
    public static final int expandText = R.styleable.ExpandableText_expandText;
    public static final int highlightTab = R.styleable.BottomNavigationBar_highlightTab;
    public static final int maskClickable = R.styleable.BottomNavigationBar_maskClickable;
    public static final int maskColor = R.styleable.BottomNavigationBar_maskColor;
    public static final int maxLines = R.styleable.ExpandableText_maxLines;
    public static final int search_bar_view_id = R.styleable.search_results_motion_layout_attrs_search_bar_view_id;
    public static final int search_results_card_detail_view_id = R.styleable.search_results_motion_layout_attrs_search_results_card_detail_view_id;
    public static final int search_results_card_list_drag_indicator_view_id = R.styleable.search_results_motion_layout_attrs_search_results_card_list_drag_indicator_view_id;
    public static final int search_results_list_card_list_header_view_id = R.styleable.search_results_motion_layout_attrs_search_results_list_card_list_header_view_id;
    public static final int search_results_list_card_list_view_id = R.styleable.search_results_motion_layout_attrs_search_results_list_card_list_view_id;
    public static final int search_results_list_card_view_id = R.styleable.search_results_motion_layout_attrs_search_results_list_card_view_id;
    public static final int[] search_results_motion_layout_attrs = R.styleable.search_results_motion_layout_attrs;

    /**
     * Protected, so the class can be extended but not created from outside.
     */
    protected StyleableIds() {}
}
