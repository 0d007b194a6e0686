/*
 * Binds the action-buttons layout. Each setter records its variable and a dirty bit under the
 * instance lock, then requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. The checked flag picks the secondary button's
 * label, and the disabled flag drives the secondary button's enabled state and the progress bar's
 * visibility. Clicks on both buttons go through handleClick, which forwards to whichever listener
 * is set at that moment. The constructor ends with invalidateAll so the first pass binds every
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;

import bindingadapters.TextBindingAdapters;
import callback.ClickHandler;
import viewbinding.ViewBindings;

public class ActionButtonsBindingImpl2 extends ActionButtonsBinding2 implements ClickHandler.Listener  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 3 are not listed here; they are the root, the two buttons and the progress bar,
     * whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(GeneratedResources.ViewIds.SCROLL_VIEW, 4);
        sViewsWithIds.put(GeneratedResources.ViewIds.FOOTER_LAYOUT, 5);
        sViewsWithIds.put(GeneratedResources.ViewIds.HEADING_TEXT, 6);
        sViewsWithIds.put(GeneratedResources.ViewIds.BODY_TEXT, 7);
        sViewsWithIds.put(GeneratedResources.ViewIds.ITEM_LIST, 8);
        sViewsWithIds.put(GeneratedResources.ViewIds.CONTENT_LAYOUT, 9);
        sViewsWithIds.put(GeneratedResources.ViewIds.DIVIDER, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActionButtonsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Eleven slots cover indices 0 to 10, matching the highest id slot, 10, above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (BodySecondarySmallTextView) bindings[7]
            , (HeadingPrimarySmallTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Tags are cleared once mapBindings has placed these views in their slots.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 route clicks through handleClick to the primary and
        // secondary listener.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Marks everything dirty so the first binding pass sets the listeners, the label and the
        // enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit, and every mask tested in executeBindings
                // includes it: 0x11, 0x18 and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 and 0x4 for the listeners, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a generic variable id to the typed setter and returns false for ids this
        // layout does not declare, so a caller can tell the variable was ignored; an object of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (GeneratedResources.BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (GeneratedResources.BR.primaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (GeneratedResources.BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (GeneratedResources.BR.disabled == variableId) {
            setDisabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 means checked changed; it is ORed under the lock so concurrent setters never
            // lose each other's bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BR.checked);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(android.view.View.OnClickListener PrimaryClickListener) {
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
            // Bit 0x2; executeBindings ignores it because handleClick reads mPrimaryClickListener
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GeneratedResources.BR.primaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(android.view.View.OnClickListener SecondaryClickListener) {
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(GeneratedResources.BR.secondaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setDisabled(java.lang.Boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            // Bit 0x8 marks disabled and feeds the 0x18 mask for the secondary button and the
            // progress bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(GeneratedResources.BR.disabled);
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
            // Copy and clear under the lock, so a setter that runs during this pass sets its bit
            // again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean disabled = mDisabled;
        java.lang.String secondaryButtonText = null;
        boolean booleanDisabled = false;
        boolean valueBooleanGetChecked1 = false;

        if ((dirtyFlags & 0x11L) != 0) {



                // read safeUnbox(checked)
                valueBooleanGetChecked1 = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x11L) != 0) {
                if(valueBooleanGetChecked1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                secondaryButtonText = valueBooleanGetChecked1 ? secondaryButton.getResources().getString(GeneratedResources.StringIds.CHECKED_LABEL) : secondaryButton.getResources().getString(GeneratedResources.StringIds.UNCHECKED_LABEL);
        }

        if ((dirtyFlags & 0x18L) != 0) {



                // read safeUnbox(!safeUnbox(disabled))
                booleanDisabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(disabled)));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full rebind; the ClickHandler stubs never change,
            // so later passes skip this.
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.secondaryButton.setEnabled(booleanDisabled);
            // Progress-bar visibility follows disabled itself, while the button's enabled state
            // follows its inverse.
            ViewBindings.setVisibleIf(this.progressBar, disabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextBindingAdapters.setText(this.secondaryButton, secondaryButtonText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;


        switch(sourceId) {
            case 1: {
                boolean result = false;

                // primaryClickListener != null
                result = (primaryClickListener) != (null);
                if (result) {
                    // primaryClickListener::onClick()
                    primaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean result = false;

                // secondaryClickListener != null
                result = (secondaryClickListener) != (null);
                if (result) {
                    // secondaryClickListener::onClick()
                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
