/*
 * Binds one segment of the levels bar from labelText, valueText, scale and color. Each setter,
 * reached directly or through setVariable, raises its own bit and requests a rebind.
 * executeBindings then passes all four values to ViewBindings.setTierProgress whenever any bit is
 * set and both strings are non-null. A fifth bit from invalidateAll makes the first pass count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.BR;
import res.Ids;
import viewbinding.ViewBindings;

/**
 * Binding for progress_bar_line_view: one tier segment of the levels bar. The divider is filled up to the progress
 * fraction in the tier colour when the donor's current tier (labelText) is this segment's tier (valueText),
 * fully when the donor is past it, and not at all before it.
 */
public class ProgressBarLineViewBinding extends LabelValueBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills four slots: the root in 0, the divider found by tag in 1, and these
        // ids in 2 and 3.
        sViewsWithIds.put(Ids.progressIcon, 2);
        sViewsWithIds.put(Ids.progressContainer, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit set at first, so hasPendingBindings is true from construction.
     */
    private long dirtyFlags = -1;

    public ProgressBarLineViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ProgressBarLineViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the divider, found through its tag binding_1.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both the root's and the divider's tags are cleared now that the views are held in
        // fields.
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; 1 to 8 mark the four variables.
            dirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.labelText == variableId) {
            setLabelText((String) value);
        } else if (BR.valueText == variableId) {
            setValueText((String) value);
        } else if (BR.scale == variableId) {
            // A null scale cannot unbox to the float parameter of setScale and throws
            // NullPointerException.
            setScale((Float) value);
        } else if (BR.color == variableId) {
            // color may be null; it becomes 0 only when executeBindings unboxes it.
            setColor((Integer) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        return false;
    }

    @Override
    public void setLabelText(@Nullable String labelText) {
        this.labelText = labelText;
        synchronized (this) {
            // Bit 0x1 is for labelText; valueText, scale and color use 0x2, 0x4 and 0x8.
            dirtyFlags |= 0x1L;
        }
        // Observers of the property are notified ahead of the rebind request.
        notifyPropertyChanged(BR.labelText);
        super.requestRebind();
    }

    @Override
    public void setValueText(@Nullable String valueText) {
        this.valueText = valueText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.valueText);
        super.requestRebind();
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scale);
        super.requestRebind();
    }

    @Override
    public void setColor(@Nullable Integer color) {
        this.color = color;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset under the lock, so bits raised by a setter during this pass survive
            // for the next.
            this.dirtyFlags = 0;
        }
        String labelText = this.labelText;
        String valueText = this.valueText;
        float scale = this.scale;
        Integer color = this.color;

        // Until both tier names are set there is nothing to compare, so the divider is left as is.
        if ((dirtyFlags & 0x1FL) != 0L && labelText != null && valueText != null) {
            // Any of the five bits qualifies under 0x1F: setColor(null) alone sets 0x8 and, with
            // both texts set, re-sends both texts, the current scale and colour 0.
            ViewBindings.setTierProgress(divider, labelText, valueText, scale,
                    ViewDataBinding.safeUnbox(color));
        }
    }
}
