/*
 * Shows a label string in a text view and forwards clicks on the whole root layout to a settable
 * listener. The label and listener setters store their values in inherited fields, OR a dirty bit
 * and request a rebind. executeBindings copies and clears the bits. It attaches the click callback
 * on a full invalidate, and writes the label when the label bit or the full-invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;

import adapters.TextBindingAdapter;
import app.BR;
import app.R;
import callback.ClickHandler;

public class LabelTextBinding extends LabelValueBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickCallback;

    /* flag mapping
        0x1L: label
        0x2L: clickListener
        0x4L: all views
    */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider found by this id fills slot 2 and is passed to the parent as a plain View.
        sViewsWithIds.put(R.id.label_divider, 2);
    }

    private LabelTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2], (LabelPrimaryMediumLightTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // A single handler with source id 1. handleClick ignores the id because only the root uses
        // this handler.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so pending bits are replaced by 0x4. The label is still
                // rewritten, because the label mask 0x5 includes 0x4.
                this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
                // executeBindings tests no mask that contains 0x2, so this bit only schedules a
                // pass. The new listener takes effect because handleClick reads the field at click
                // time.
                this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The listener is read into a local, so the null check and the call use the same
        // reference. With no listener set, the click is dropped.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        // The root click callback is attached only on a full invalidate, such as the first pass
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
                this.rootLayout.setOnClickListener(this.clickCallback);
        }
        // Mask 0x5 is label (0x1) or all views (0x4). For example, setLabel(null) leaves flags
        // 0x1, and the next pass passes null to TextBindingAdapter.setText.
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapter.setText(this.valueText, label);
        }
    }

    public LabelTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, value text and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
