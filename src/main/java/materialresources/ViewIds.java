package materialresources;

/** The ids of resources.ViewIds under this name, and the Material library's own views the code finds. */
public final class ViewIds extends resources.ViewIds {
    /** The sheet container of a BottomSheetDialog. */
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;

    private ViewIds() {}
}
