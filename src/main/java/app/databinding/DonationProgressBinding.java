/*
 * Binds a constraint layout that includes four child layouts (a flat progress bar, a rounded-start
 * bar and two level images) and pushes four variables into them: a color resource, a float scale
 * and two strings. Each setter stores its value, sets one bit in dirtyFlags, notifies observers
 * and requests a rebind. executeBindings later takes and clears the bits under the lock, forwards
 * only the changed values to the child bindings, then runs their own pending bindings.
 * invalidateAll and setLifecycleOwner are passed on to all four children, and hasPendingBindings
 * reports true while this binding or any child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.LayoutIds;

public class DonationProgressBinding extends DonationFormBinding {

    /**
     * Describes which layouts are included into the root and which slots of the bindings array
     * their child bindings fill.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout root;
    private long dirtyFlags;

    static {
        // Sized for the five slots that mapBindings fills: slot 0 is the root and slots 1 to 4 are
        // the included child bindings, matching the ids array below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        String[] includes = {"progress_bar_flat_view", "progress_bar_rounded_start_view", "drp_level_image", "drp_level_image"};
        int[] ids = {1, 2, 3, 4};
        int[] layouts = new int[4];
        layouts[0] = LayoutIds.progress_bar_flat_view;
        layouts[1] = LayoutIds.progress_bar_rounded_start_view;
        // Slots 3 and 4 both use the level-image layout, so they share one layout id.
        layouts[3] = layouts[2] = LayoutIds.drp_level_image;
        // Index 0 attaches all four includes to the root view in slot 0.
        INCLUDES.setIncludes(0, includes, ids, layouts);
        // No plain views are looked up by id; only the root and the four includes are mapped.
        VIEWS_WITH_IDS = null;
    }

    public DonationProgressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the five-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private DonationProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields match the four cases of onFieldChange; the two ImageUrlBinding
        // slots are passed with slot 4 before slot 3.
        super(bindingComponent, root, 4, (BadgeProgressBinding) bindings[1], (RatingItemBinding) bindings[2], (ImageUrlBinding) bindings[4], (ImageUrlBinding) bindings[3]);
        // Every bit is set here until invalidateAll below overwrites the mask with 256.
        this.dirtyFlags = -1;
        // Links each included child binding to this one as its containing binding.
        setContainedBinding(this.primaryView);
        setContainedBinding(this.headerView);
        setContainedBinding(this.firstTextView);
        setContainedBinding(this.secondTextView);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then tags the root with this
        // binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reacts only when the whole child object is reported changed (BR._all); a change to any
     * single property of the child returns false and marks nothing.
     */
    private boolean onChangeStartBar(ImageUrlBinding startBarBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeProgressFill(RatingItemBinding progressFillBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEndBar(ImageUrlBinding endBarBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLevelLabel(BadgeProgressBinding levelLabelBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 256 alone is the invalidate-all bit, and every mask in
        // executeBindings includes it, so the next pass pushes all four values.
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        // The children are invalidated before the rebind is requested, so their own pass runs in
        // full when executeBindingsOn reaches them.
        this.primaryView.invalidateAll();
        this.headerView.invalidateAll();
        this.secondTextView.invalidateAll();
        this.firstTextView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each child is asked in turn, and the first
        // pending one ends the check.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.primaryView.hasPendingBindings()) {
            return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.secondTextView.hasPendingBindings()) {
            return true;
        }
        if (this.firstTextView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to dirty bits 1, 2, 4 and 8; no mask in executeBindings tests
        // these bits, so they make hasPendingBindings true and trigger a pass.
        switch (localFieldId) {
            case 0:
                return onChangeStartBar((ImageUrlBinding) object, fieldId);
            case 1:
                return onChangeProgressFill((RatingItemBinding) object, fieldId);
            case 2:
                return onChangeEndBar((ImageUrlBinding) object, fieldId);
            case 3:
                return onChangeLevelLabel((BadgeProgressBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner down lets lifecycle-aware values inside the included bindings
        // observe it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.primaryView.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.secondTextView.setLifecycleOwner(lifecycleOwner);
        this.firstTextView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller knows the variable was not taken; a null
        // scale would throw when unboxed.
        if (BR.colorRes == variableId) {
            setColorRes((Integer) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.summary == variableId) {
            setSummary((String) variable);
        } else if (BR.scale != variableId) {
            return false;
        } else {
            setScale(((Float) variable).floatValue());
        }
        return true;
    }

    @Override
    public void setLabel(String Label) {
        this.summary = Label;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setColorRes(Integer ColorRes) {
        this.colorRes = ColorRes;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.colorRes);
        super.requestRebind();
    }

    @Override
    public void setScale(float Scale) {
        this.scale = Scale;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.scale);
        super.requestRebind();
    }

    @Override
    public void setSummary(String Summary) {
        this.label = Summary;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String summary;
        float scale;
        String label;
        Integer colorRes;
        // Taking and zeroing the bits in one locked step means a setter called during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        colorRes = this.colorRes;
        label = this.summary;
        summary = this.label;
        scale = this.scale;
        // Each mask combines the bit of one variable with the invalidate-all bit (256)
        long j = 320 & dirtyFlags;
        long j2 = 288 & dirtyFlags;
        long j3 = dirtyFlags & 384;
        // Example: after setScale only bit 128 is set, so 128 & 272 is 0 and the color calls are
        // skipped, while 128 & 384 is nonzero and both progress calls run; after invalidateAll
        // (256) every branch runs.
        if ((272 & dirtyFlags) != 0) {
            this.primaryView.setBadgeCount(colorRes);
            this.headerView.setIconTint(colorRes);
        }
        if (j3 != 0) {
            this.primaryView.setProgress(scale);
            this.headerView.setProgress(scale);
        }
        if (j2 != 0) {
            this.firstTextView.setImageUrl(label);
        }
        if (j != 0) {
            this.secondTextView.setImageUrl(summary);
        }
        // Runs each child's pending bindings now, so the values pushed above reach the child views
        // in this same pass.
        executeBindingsOn(this.primaryView);
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.secondTextView);
        executeBindingsOn(this.firstTextView);
    }
}
