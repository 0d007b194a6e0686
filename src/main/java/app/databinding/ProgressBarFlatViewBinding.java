/*
 * Keeps one dirty bit per variable, so a pass redoes only what changed: a progress change moves
 * the divider's constraint bias and a colour change redraws its background. invalidateAll sets a
 * third bit that both checks include, so a full rebind does both. setVariable routes generic
 * variable ids to the typed setters.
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
 * Binding for progress_bar_flat_view: the divider sits along its container with a constraint bias
 * taken from the progress fraction, on a rounded background of the badgeCount colour.
 */
public class ProgressBarFlatViewBinding extends BadgeProgressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings gets four slots: the root in 0, the tagged divider in 1 and these two ids in
        // 2 and 3.
        sViewsWithIds.put(Ids.progressIcon, 2);
        sViewsWithIds.put(Ids.progressContainer, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayoutView;
    /**
     * Starts with all bits set, so both checks in executeBindings pass before any setter runs.
     */
    private long dirtyFlags = -1;

    public ProgressBarFlatViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ProgressBarFlatViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the divider, found through its tag binding_1.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[3]
        );
        this.rootLayoutView = (ConstraintLayout) bindings[0];
        this.rootLayoutView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; 1 marks a colour change and 2 a progress change.
            dirtyFlags = 4;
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
        if (BR.badgeCount == variableId) {
            setBadgeCount((Integer) value);
        } else if (BR.progress == variableId) {
            // The value is cast and unboxed to the float parameter, so a null progress throws
            // NullPointerException.
            setProgress((Float) value);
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
    public void setBadgeCount(@Nullable Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Listeners on the badgeCount property are told before the rebind is requested.
        notifyPropertyChanged(BR.badgeCount);
        super.requestRebind();
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and reset under the lock, so a setter racing with this pass sets its bit for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer badgeCount = this.badgeCount;
        float progress = this.progress;

        // Mask 0x6 is the progress bit 2 plus the full bit 4. For example, setProgress(0.9995f)
        // alone leaves the flags at 2: this branch runs with bias 1.0, and 2 & 0x5 is 0, so the
        // background is left alone; a progress of 0.5 passes through as 0.5.
        if ((dirtyFlags & 0x6L) != 0L) {
            // The bias stays within [0, 1]: negative progress gives 0, almost full gives 1.
            float bias = progress < 0.0f ? 0.0f : (progress > 0.999f ? 1.0f : progress);
            ViewBindings.setConstraintBias(dividerView, bias);
        }
        // Mask 0x5 is the colour bit 1 plus the full bit 4; after setBadgeCount alone, only this
        // branch runs.
        if ((dirtyFlags & 0x5L) != 0L) {
            // A null colour unboxes to 0.
            ViewBindings.setRoundedBackground(dividerView, ViewDataBinding.safeUnbox(badgeCount));
        }
    }
}
