/*
 * Binds one heart. setFrequencyItem stores the item under dirty bit 0x1, and invalidateAll sets
 * bit 0x2. When either bit is set, executeBindings reads the item's text color and tints the first
 * icon with it. The second icon is located but never bound. The frequency row drives this binding
 * through setFrequencyItem and runs it with executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import viewbinding.ViewBindings;

public class GivingSummaryHeartItemBindingImpl extends GivingSummaryHeartItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(GeneratedResources.ViewIds.SECOND_ICON, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GivingSummaryHeartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three slots: the root at 0, the tagged first icon at 1, and the second icon at 2, found
        // by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GivingSummaryHeartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.firstIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; the 0x3 mask below combines it with the item
                // bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The layout variable is named item, so BR.item maps to setFrequencyItem.
        if (GeneratedResources.BR.item == variableId) {
            setFrequencyItem((com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrequencyItem(com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem FrequencyItem) {
        this.mFrequencyItem = FrequencyItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under BR.item, the same id setVariable accepts for this layout.
        notifyPropertyChanged(GeneratedResources.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits from concurrent setters are not lost.
            mDirtyFlags = 0;
        }
        int frequencyItemTextColor = 0;

        com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem frequencyItem = mFrequencyItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the color at 0, which is still passed to setTintColor.
                if (frequencyItem != null) {
                    // read item.textColor
                    frequencyItemTextColor = frequencyItem.getTextColor();
                }

        }
        // Also runs on the first pass, since invalidateAll's bit 0x2 is in the mask.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setTintColor(this.firstIcon, frequencyItemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
