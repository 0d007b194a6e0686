/*
 * Binds a layout holding two navigation bars, a content area and three buttons to two Boolean
 * states and two click listeners. Each setter stores its value, sets a dirty bit under the object
 * lock, notifies a property id and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them, and updates only the views whose mask matches a set bit. The three buttons
 * get ClickHandler objects once, on the full-invalidate pass, and each ClickHandler calls
 * handleClick with a fixed id. handleClick reads the listener fields when the click happens, so a
 * listener change needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;

import app.BindingVariables;
import app.R;
import viewbinding.ViewBindings;
import callback.ClickHandler;

public class GivingOptionsBinding extends BottomNavigationLayoutBinding implements ClickHandler.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 through 15 of the bindings array for views that are found by id.
     * The lower slots, 0 through 6, are filled from views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.secondaryLayout, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
        sViewsWithIds.put(R.id.captionText, 11);
        sViewsWithIds.put(R.id.primaryButton, 12);
        sViewsWithIds.put(R.id.labelPrimary, 13);
        sViewsWithIds.put(R.id.labelSecondary, 14);
        sViewsWithIds.put(R.id.rootLayout, 15);
    }
    /**
     * Dirty bits are 0x1 visibleState, 0x2 enabledState, 0x4 back listener, 0x8 FAQ listener and 0x10 full
     * invalidate. Bits 0x4 and 0x8 are never tested in executeBindings, because the listeners are
     * read at click time in onCallbackClick.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public GivingOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count. It must exceed the highest index read in the private constructor,
        // which is 15 for rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GivingOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange always returns false. The casts must follow the base constructor's
        // parameter order, and each slot index must match the mapping above or the tag order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[15]
            , (com.galdatia.android.presentation.general.widgets.BottomNavigationBar) bindings[6]
            , (com.galdatia.android.presentation.general.widgets.BottomNavigationBar) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (LabelSecondaryMediumTextView) bindings[14]
            , (LabelPrimaryLargeTextView) bindings[13]
            );
        // The binding tags were needed only while mapBindings located the views. Clearing them
        // removes those tag values from the views.
        this.secondaryBottomNavigationBar.setTag(null);
        this.bottomNavigationBar.setTag(null);
        this.contentLayout.setTag(null);
        this.tertiaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // The ids decide routing in handleClick. tertiaryButton gets id 1 and secondaryButton gets
        // id 2, and both reach listener. primaryButton gets id 3, which reaches secondaryListener.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets bit 0x10 so the first pass runs every branch of executeBindings: both visibility
        // pairs and the click-listener attachment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the bits instead of OR-ing them, so other pending bits are dropped.
            // Nothing is lost, because 0x10 is part of every mask that executeBindings tests
            // (0x11, 0x12 and 0x10).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the listener bits 0x4 and 0x8, even though
            // executeBindings does no view work for those.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not own. A value of the wrong type fails the
        // cast with a ClassCastException. The id named enabled goes to setVisibleState and the id
        // named visible goes to setEnabledState, matching the ids those setters notify.
        boolean variableSet = true;
        if (BindingVariables.enabled == variableId) {
            setVisibleState((java.lang.Boolean) variable);
        }
        else if (BindingVariables.visible == variableId) {
            setEnabledState((java.lang.Boolean) variable);
        }
        else if (BindingVariables.backListener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.faqListener == variableId) {
            setSecondaryListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibleState(java.lang.Boolean Visible) {
        // Bit 0x1 selects the navigation-bar branch, guarded by mask 0x11, on the next pass.
        this.visibleState = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(java.lang.Boolean Enabled) {
        // Bit 0x2 selects the contentLayout and tertiaryButton branch, guarded by mask 0x12.
        this.enabledState = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }
    @Override
    public void setListener(android.view.View.OnClickListener BackListener) {
        // Passing null leaves the tertiary and secondary buttons clickable, but their clicks then
        // do nothing.
        this.listener = BackListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.backListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryListener(android.view.View.OnClickListener FaqListener) {
        // Passing null makes primaryButton clicks do nothing.
        this.secondaryListener = FaqListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.faqListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use. A setter that runs
        // during this pass therefore sets a new bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are cleared. A value set after the snapshot is either
        // picked up now or marked for the next pass.
        java.lang.Boolean enabledVisible = visibleState;
        java.lang.Boolean visibleEnabled = enabledState;
        // Mask 0x11 means the visibleState bit or the full-invalidate bit. For example, after
        // invalidateAll, dirtyFlags is 0x10, so this branch and the next one both run.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into false, so a null visibleState makes bottomNavigationBar visible. For
            // a non-null value, exactly one of the two navigation bars is shown.
            boolean enabledVisible1 = ViewDataBinding.safeUnbox(enabledVisible);
            ViewBindings.setVisibleIf(this.secondaryBottomNavigationBar, enabledVisible);
            ViewBindings.setVisibleIf(this.bottomNavigationBar, !(enabledVisible1));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Same pairing: contentLayout is shown when enabledState is false or null, and
            // tertiaryButton follows the raw Boolean.
            boolean visibleEnabled1 = ViewDataBinding.safeUnbox(visibleEnabled);
            ViewBindings.setVisibleIf(this.contentLayout, !(visibleEnabled1));
            ViewBindings.setVisibleIf(this.tertiaryButton, visibleEnabled);
        }
        // The ClickHandler objects never change after construction, so they only need attaching on
        // a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tertiaryButton.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 and 2 both go to listener, and 3 goes to secondaryListener. A null listener turns
        // the click into a no-op.
        switch(sourceId) {
            case 1: {
                // Reading the field into a local once means the same reference is null-checked and
                // called, even if setListener runs during the click.
                android.view.View.OnClickListener listener = this.listener;
                boolean mBackListenerJavaLangObjectNull = false;
                mBackListenerJavaLangObjectNull = (listener) != (null);
                if (mBackListenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener listener = this.listener;
                boolean mBackListenerJavaLangObjectNull = false;
                mBackListenerJavaLangObjectNull = (listener) != (null);
                if (mBackListenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener secondaryListener = this.secondaryListener;
                boolean mFaqListenerJavaLangObjectNull = false;
                mFaqListenerJavaLangObjectNull = (secondaryListener) != (null);
                if (mFaqListenerJavaLangObjectNull) {
                    secondaryListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
