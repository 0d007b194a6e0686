/*
 * Binds a frequency row whose single item variable drives a month label, a colored count label, a
 * toggle group and three included heart bindings. setItem marks bit 0x8 and requests a rebind.
 * executeBindings then reads count, month and text color from the item. It shows item1, item2 and
 * item3 only when count exceeds 0, 1 and 2, shows the toggle group only above three, and passes
 * the same item to every heart. Each heart is its own binding, so invalidation, pending checks,
 * lifecycle owner and execution are forwarded to all three, and they run after the parent has
 * handed them the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXxSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;

import bindingadapters.TextBindingAdapters;
import viewbinding.ViewBindings;

public class GivingSummaryFrequencyBindingImpl extends FrequencyItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; index 0, the root, holds three includes of the heart layout in slots
        // 4, 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        final String[] includeLayouts = new String[]{"giving_summary_item_heart", "giving_summary_item_heart", "giving_summary_item_heart"};
        final int[] includeIds = new int[]{4, 5, 6};
        final int[] includeLayoutIds = new int[]{
                GeneratedResources.LayoutIds.GIVING_SUMMARY_HEART_ITEM,
                GeneratedResources.LayoutIds.GIVING_SUMMARY_HEART_ITEM,
                GeneratedResources.LayoutIds.GIVING_SUMMARY_HEART_ITEM,
        };
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is the only view located by id; slots 0 to 3 are tagged views.
        sViewsWithIds.put(GeneratedResources.ViewIds.ICON_VIEW, 7);
    }

    public GivingSummaryFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GivingSummaryFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the three contained heart bindings, whose changes arrive
        // through onFieldChange ids 0 to 2.
        super(bindingComponent, root, 3
            , (LabelPrimaryXSmallTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (GivingSummaryHeartItemBinding) bindings[4]
            , (GivingSummaryHeartItemBinding) bindings[6]
            , (GivingSummaryHeartItemBinding) bindings[5]
            , (LabelPrimaryCapsXxSmallTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mainLabel.setTag(null);
        this.toggleGroup.setTag(null);
        // Links each included heart binding to this parent binding.
        setContainedBinding(this.item1);
        setContainedBinding(this.item3);
        setContainedBinding(this.item2);
        this.newLabel.setTag(null);
        this.view11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 forces a full pass, and the 0x18 mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full refresh also rebinds every heart's tint.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, because the children execute inside this binding's
        // pass.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included hearts observe with the same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, and an object of another type
        // throws ClassCastException on the cast.
        if (GeneratedResources.BR.item == variableId) {
            setItem((com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 marks the item as changed; together with 0x10 it forms the 0x18 mask that
            // gates every view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(GeneratedResources.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 each set their own bit (0x1, 0x2 or 0x4) when a heart reports a change to all
        // its properties; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstHeart((GivingSummaryHeartItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondHeart((GivingSummaryHeartItemBinding) object, fieldId);
            case 2 :
                return onChangeThirdHeart((GivingSummaryHeartItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstHeart(GivingSummaryHeartItemBinding FirstHeart, int fieldId) {
        if (fieldId == GeneratedResources.BR._all) {
            synchronized(this) {
                    // No mask in executeBindings holds this bit; it only makes hasPendingBindings
                    // report work until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondHeart(GivingSummaryHeartItemBinding SecondHeart, int fieldId) {
        if (fieldId == GeneratedResources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdHeart(GivingSummaryHeartItemBinding ThirdHeart, int fieldId) {
        if (fieldId == GeneratedResources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        int itemCount = 0;
        int itemTextColor = 0;
        boolean itemCountGreaterThanThree = false;
        boolean itemCountGreaterThanOne = false;
        java.lang.String itemMonth = null;
        boolean itemCountGreaterThanTwo = false;
        boolean itemCountGreaterThanZero = false;
        java.lang.String remainingCountText = null;

        com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem item = this.item;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null item leaves count 0, month null and text color 0, so every heart and the
                // toggle group are hidden and remainingCount is -3.
                if (item != null) {
                    // read item.count
                    itemCount = item.getCount();
                    // read item.month
                    itemMonth = item.getMonth();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                }


                // read item.count > 3
                itemCountGreaterThanThree = (itemCount) > (3);
                // read (item.count) - (3)
                int remainingCount = (itemCount) - (3);
                // read item.count > 1
                itemCountGreaterThanOne = (itemCount) > (1);
                // read item.count > 2
                itemCountGreaterThanTwo = (itemCount) > (2);
                // read item.count > 0
                itemCountGreaterThanZero = (itemCount) > (0);
                remainingCountText = mainLabel.getResources().getString(GeneratedResources.StringIds.REMAINING_COUNT, remainingCount);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextBindingAdapters.setText(this.mainLabel, remainingCountText);
            this.mainLabel.setTextColor(itemTextColor);
            // Visible only above three; with count 4 the group shows, and with count 3 it hides.
            ViewBindings.setVisibleIf(this.toggleGroup, itemCountGreaterThanThree);
            // Each heart gets the same item and uses only its text color.
            this.item1.setFrequencyItem(item);
            // Thresholds differ per heart. A count of 2 shows item1 and item2 but
            // not item3, which needs 3.
            ViewBindings.setVisibleIf(this.item1.getRoot(), itemCountGreaterThanZero);
            this.item3.setFrequencyItem(item);
            ViewBindings.setVisibleIf(this.item3.getRoot(), itemCountGreaterThanTwo);
            this.item2.setFrequencyItem(item);
            ViewBindings.setVisibleIf(this.item2.getRoot(), itemCountGreaterThanOne);
            TextBindingAdapters.setText(this.newLabel, itemMonth);
        }
        // Children bind after the parent, so they see the item passed to them earlier in this
        // pass.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
