/*
 * Turns four variables of the scroll_content layout into view state: a loading flag, an enabled
 * flag and two click listeners. Setters record a dirty bit and schedule a rebind. executeBindings
 * then picks the footer button's text from the loading flag and sets the loading bar's visibility
 * and the footer button's enabled state from the enabled flag. On a full invalidate it attaches
 * two ClickHandler callbacks, which route through handleClick to whichever listener is current at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdapters;
import callback.ClickHandler;
import generatedresources.BindingVariables;
import generatedresources.StringIds;
import generatedresources.ViewIds;
import viewbinding.ViewBindings;

public class ScrollContentBindingImpl extends ScrollContentBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null. Slots 4 to 13 come from
        // this id table. Slots 0 to 3 (root, btnContinue, footerActionButton, loadingBar) are
        // found by mapBindings without it.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_scroll_view, 4);
        sViewsWithIds.put(ViewIds.header_label, 5);
        sViewsWithIds.put(ViewIds.footer_label, 6);
        sViewsWithIds.put(ViewIds.recycler_view, 7);
        sViewsWithIds.put(ViewIds.action_button, 8);
        sViewsWithIds.put(ViewIds.overlay, 9);
        sViewsWithIds.put(ViewIds.empty_view, 10);
        sViewsWithIds.put(ViewIds.top_separator, 11);
        sViewsWithIds.put(ViewIds.bottom_separator, 12);
        sViewsWithIds.put(ViewIds.content_constraint_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ScrollContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScrollContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnContinue.setTag(null);
        this.loadingBar.setTag(null);
        this.footerActionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Ensures the first pass sets the button text and state and attaches both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no includes, so pending work is exactly a non-zero mDirtyFlags.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BindingVariables.onPrimaryClick == variableId) {
            setOnPrimaryClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.onSecondaryClick == variableId) {
            setOnSecondaryClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loadingFlag = Loading;
        synchronized(this) {
            // Bit 0x1 drives the 0x11 block, which chooses the footer button's text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }

    @Override
    public void setOnPrimaryClick(@Nullable android.view.View.OnClickListener OnPrimaryClick) {
        this.primaryClickListener = OnPrimaryClick;
        synchronized(this) {
            // Bit 0x2 is not tested by any mask. handleClick reads primaryClickListener when the
            // click happens, so no rebind work is needed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.onPrimaryClick);
        super.requestRebind();
    }

    @Override
    public void setOnSecondaryClick(@Nullable android.view.View.OnClickListener OnSecondaryClick) {
        this.secondaryClickListener = OnSecondaryClick;
        synchronized(this) {
            // Bit 0x4, like 0x2, is not tested by any mask, because handleClick reads
            // secondaryClickListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.onSecondaryClick);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabledFlag = Enabled;
        synchronized(this) {
            // Bit 0x8 drives the 0x18 block, which sets the loading bar's visibility and the
            // footer button's enabled state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Case 2 comes from mCallback2 on footerActionButton. The listener is read into a
            // local once, so it cannot change between the null check and the call. With no
            // listener, the click is ignored.
            case 2: {
                // secondaryClickListener
                android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
                // secondaryClickListener != null
                boolean secondaryClickListenerJavaLangObjectNull = false;



                secondaryClickListenerJavaLangObjectNull = (secondaryClickListener) != (null);
                if (secondaryClickListenerJavaLangObjectNull) {




                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Case 1 comes from mCallback1 on btnContinue and is handled the same way using
            // primaryClickListener. Any other sourceId does nothing.
            case 1: {
                // localize variables for thread safety
                // primaryClickListener
                android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
                // primaryClickListener != null
                boolean primaryClickListenerJavaLangObjectNull = false;



                primaryClickListenerJavaLangObjectNull = (primaryClickListener) != (null);
                if (primaryClickListenerJavaLangObjectNull) {




                    primaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so setters called during this pass
            // schedule a later pass instead of losing their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loadingFlag;
        java.lang.Boolean enabled = this.enabledFlag;
        java.lang.String footerActionButtonText = null;
        boolean footerActionButtonEnabled = false;

        // Mask 0x11 is the loading bit plus the full-invalidate bit. safeUnbox turns null into
        // false, so a null loading selects footer_action_default, while setLoading(true) selects
        // footer_action_loading.
        if ((dirtyFlags & 0x11L) != 0) {
                    // read loading
                    boolean loadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x11L) != 0) {
                    if(loadingUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read loading ? @string/footer_action_loading : @string/footer_action_default
                footerActionButtonText = (loadingUnboxed)
                        ? (this.footerActionButton.getResources().getString(StringIds.footer_action_loading))
                        : (this.footerActionButton.getResources().getString(StringIds.footer_action_default));
        }
        // Mask 0x18 is the enabled bit plus the full-invalidate bit. The footer button's state is
        // computed from the negated enabled flag, with null unboxed to false first, and the
        // valueOf round trip ends as a plain boolean.
        if ((dirtyFlags & 0x18L) != 0) {
            // read !enabled
            footerActionButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(
                    java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(enabled)));
        }
        // Listeners are attached only on a full invalidate. The ClickHandler objects never change,
        // so nothing needs to be redone when a listener variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnContinue.setOnClickListener(mCallback1);
            this.footerActionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both views update together whenever the enabled bit or a full invalidate is pending.
            ViewBindings.setVisibleIf(this.loadingBar, enabled);
            this.footerActionButton.setEnabled(footerActionButtonEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The text is set only when loading changed or a full invalidate is pending. Otherwise
            // the button keeps its earlier text.
            BindingAdapters.setText(this.footerActionButton, footerActionButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingFlag
        flag 1 (0x2L): primaryClickListener
        flag 2 (0x4L): secondaryClickListener
        flag 3 (0x8L): enabledFlag
        flag 4 (0x10L): null
        flag 5 (0x20L): loading ? @string/footer_action_loading : @string/footer_action_default (false)
        flag 6 (0x40L): loading ? @string/footer_action_loading : @string/footer_action_default (true)
    flag mapping end*/
}
