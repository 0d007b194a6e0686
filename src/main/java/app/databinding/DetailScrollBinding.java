/*
 * Concrete binding for a scrolling options sheet. It keeps a selected index and an item-click
 * listener and pushes both into the first option's view. The static block fills viewsWithIds
 * before any instance exists, so mapBindings can place the child views at fixed array indices that
 * the constructor then casts. Setters mark bits in dirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits and calls ViewBindings.setClickableSpan when any
 * bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;

import viewbinding.ViewBindings;

public class DetailScrollBinding extends OptionsSheetBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Filled in the static block, mapping view ids to binding indices 2 through 11. Indices 0 and
     * 1, the root scroll view and the first option, are absent because they are located by tag and
     * cleared with setTag(null) in the constructor.
     */
    private static final SparseIntArray viewsWithIds;

    private final ScrollView container;
    /**
     * Bits: 0x1 selected index, 0x2 item-click listener, 0x4 full rebind. Every access holds this
     * object's lock.
     */
    private long dirtyFlags;

    public DetailScrollBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                12, includes, viewsWithIds));
    }

    private DetailScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from viewsWithIds; for example, sheetTitle is 7 and is passed second.
        // The argument order must match the superclass constructor. That order is not type-checked
        // among the four option text views or the two Guidelines, so a swap would still compile.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (LabelPrimarySmallTextView) bindings[7]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (LabelPrimaryMediumTextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (LabelSecondarySmallTextView) bindings[1]
                , (LabelSecondarySmallTextView) bindings[9]
                , (LabelSecondarySmallTextView) bindings[10]
                , (LabelSecondarySmallTextView) bindings[11]
                );
        this.dirtyFlags = -1L;
        this.container = (ScrollView) bindings[0];
        this.container.setTag(null);
        this.optionOne.setTag(null);
        setRootTag(root);

        // Replaces the -1L above with the full-rebind bit so the first pass applies the span.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not bind. selectedIndex must be an Integer or
        // null, otherwise the cast throws.
        if (resources.BindingVariables.selectedIndex == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (resources.BindingVariables.onItemClick == variableId) {
            setOnItemClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedIndex(Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.selectedIndex);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(View.OnClickListener OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BindingVariables.onItemClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs after this point is picked up
        // on the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int optionOneInt0 = 0;
        Integer selected = this.selectedIndex;
        View.OnClickListener onItemClick = this.onItemClick;
        // 0x7 covers all three bits, so any setter or invalidateAll triggers the span update. With
        // dirtyFlags at 0, nothing runs.
        long dirtyFlagsBtn = dirtyFlags & 0x7L;
        if (dirtyFlagsBtn != 0) {

            // safeUnbox turns a null index into 0, so an unset selection is passed on as 0 rather
            // than causing a NullPointerException.
            optionOneInt0 = ViewDataBinding.safeUnbox(selected);
        }
        // Uses the same mask as above, so the span call always receives the freshly unboxed index
        // together with the current listener.
        if (dirtyFlagsBtn != 0) {

            ViewBindings.setClickableSpan(this.optionOne, optionOneInt0, onItemClick);
        }
    }
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.endGuide, 2);
        viewsWithIds.put(resources.ViewIds.startGuide, 3);
        viewsWithIds.put(resources.ViewIds.sheetIcon, 4);
        viewsWithIds.put(resources.ViewIds.sheetValue, 5);
        viewsWithIds.put(resources.ViewIds.optionsDivider, 6);
        viewsWithIds.put(resources.ViewIds.sheetTitle, 7);
        viewsWithIds.put(resources.ViewIds.root, 8);
        viewsWithIds.put(resources.ViewIds.optionTwo, 9);
        viewsWithIds.put(resources.ViewIds.optionThree, 10);
        viewsWithIds.put(resources.ViewIds.optionFour, 11);
    }

}
