/*
 * Binds a selectable label row. A text variable fills the description view, a checked flag decides
 * whether the root is focusable and gets the click handler, and taps go to a replaceable listener
 * through one ClickHandler. Setters mark bits in dirtyFlags and request a rebind, and
 * executeBindings applies only the groups whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;
import resources.BR;
import resources.ViewIds;

public class DonationLabelBinding extends RecurringItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The divider and secondary label are found by view id into slots 2 and 3. The root and
        // description are found by tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.divider, 2);
        sViewsWithIds.put(ViewIds.secondary_label, 3);
    }

    
    @Nullable
    private final View.OnClickListener clickHandler;

    
    private final ConstraintLayout rootLayout;

    // One bit per variable, 0x8 requests a full rebind
    private long dirtyFlags;

    private DonationLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindingRoot) {
        // Views are passed in the base's order, secondary label, divider, description, which is
        // the reverse of their array slots.
        super(bindingComponent, root, 0
                , (LabelSecondaryMediumTextView) bindingRoot[3]
                , (View) bindingRoot[2]
                , (LabelPrimaryMediumLightTextView) bindingRoot[1]
                );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindingRoot[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    /**
     * This sets bit 0x2, which no mask in executeBindings tests. handleClick reads clickListener
     * when a tap happens, so a new listener takes effect without touching any view.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        View.OnClickListener clickListenerThen003190 = this.clickListener;
        if (clickListenerThen003190 != null) {
            clickListenerThen003190.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        java.lang.Boolean checkedValue = this.checked;
        // safeUnbox turns a null checked value into false, so a row with no checked value passes
        // false to both setFocusable and setOnClick.
        boolean checked = false;

        // 0xc covers checked (0x4) or full rebind (0x8). For example, setChecked(true) leaves 0x4,
        // so the root becomes focusable and setOnClick gets the handler with true.
        if ((dirtyFlags & 0xcL) != 0) {
                checked = safeUnbox(checkedValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setFocusable(checked);
            BackgroundBindingAdapters.setOnClick(this.rootLayout, this.clickHandler, checked);
        }
        // 0x9 covers text (0x1) or full rebind (0x8), so a change to checked alone leaves the
        // description text as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.description, text);
        }
    }

    public DonationLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: root layout at 0, description at 1, divider at 2 and
        // secondary label at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
}
