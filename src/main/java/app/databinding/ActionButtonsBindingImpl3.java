/*
 * Binds a layout of two buttons plus heading, icon and caption views to three variables: a label
 * string and two click listeners. Each setter stores its value, raises its own bit in dirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits under the same lock
 * and pushes only the changed values into the views. Each listener reaches its button through a
 * forwarder that this binding creates once and rewraps whenever that listener's bit is set. The
 * label and the primary listener both go to the MaterialButton, while the secondary listener goes
 * to the icon button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ActionButtonsBindingImpl3 extends DoneeActionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(GeneratedResources.ViewIds.headingSubtitle, 3);
        sViewsWithIds.put(GeneratedResources.ViewIds.headingTitle, 4);
        sViewsWithIds.put(GeneratedResources.ViewIds.iconImage, 5);
        sViewsWithIds.put(GeneratedResources.ViewIds.captionText, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first pass that binds a non-null secondary listener, then reused and
     * rewrapped on every later pass.
     */
    private ActionButtonsBindingImpl3.SecondaryClickForwarder secondaryForwarder;
    /**
     * Same lifetime as secondaryForwarder, for the primary listener.
     */
    private ActionButtonsBindingImpl3.PrimaryClickForwarder primaryForwarder;

    /**
     * Bit 0x1 marks the label, 0x2 the secondary listener, 0x4 the primary listener and 0x8 a full
     * invalidation. The -1 holds only until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;
    public ActionButtonsBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per view: the root, the two bound buttons and the four id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds and the layout tags: 1 is the icon button, 2 the
        // text button, 3 to 6 the subtitle, title, icon and caption views.
        super(bindingComponent, root, 0, (com.galdatia.android.presentation.general.widgets.button.FilledImageButton) bindings[1]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingSecondarySmallTextView) bindings[3]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[6]
            );
        // Clears the tags that marked these views for mapBindings, now that they are resolved.
        this.iconButton.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings, which applies every variable because 0x8 is part of
        // all three masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every binding.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone invalidation bit, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is no field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.label == variableId) {
            setLabel((String) variable);
        }
        else if (GeneratedResources.BindingVariables.onFilledButtonClick == variableId) {
            setOnSecondaryClick((android.view.View.OnClickListener) variable);
        }
        else if (GeneratedResources.BindingVariables.onTextButtonClick == variableId) {
            setOnPrimaryClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // Raises only the label bit, so the next pass resets the text without touching either
            // listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.label);
        super.requestRebind();
    }
    @Override
    public void setOnPrimaryClick(@Nullable android.view.View.OnClickListener OnPrimaryClick) {
        this.onPrimaryClickListener = OnPrimaryClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.onTextButtonClick);
        super.requestRebind();
    }
    @Override
    public void setOnSecondaryClick(@Nullable android.view.View.OnClickListener OnSecondaryClick) {
        this.onSecondaryClickListener = OnSecondaryClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.onFilledButtonClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen together under the lock, so a setter that runs during this
        // pass raises its bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        android.view.View.OnClickListener onPrimaryClickListener = this.onPrimaryClickListener;
        android.view.View.OnClickListener onSecondaryClickListener = this.onSecondaryClickListener;

        // each mask is the variable's own bit plus 0x8, which marks a full invalidation
        long dirtyFlagsOrInvalidated3 = dirtyFlags & 0x9L;
        // Example: after setLabel alone, dirtyFlags is 0x1. Then 0x1 & 0x9 is 1 and the text is
        // set, while 0x1 & 0xc and 0x1 & 0xa are 0, so both listeners stay as they are.
        long dirtyFlagsOrInvalidated2 = dirtyFlags & 0xcL;
        long dirtyFlagsOrInvalidated1 = dirtyFlags & 0xaL;

        app.databinding.ActionButtonsBindingImpl3.PrimaryClickForwarder onPrimaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull = null;
        // A null listener skips wrapping and leaves the local null, so the button's listener is
        // removed below.
        if (dirtyFlagsOrInvalidated2 != 0 && onPrimaryClickListener != null) {
            // Reuses the single forwarder; wrap swaps its delegate and returns the forwarder
            // itself.
            onPrimaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull = primaryForwarder == null ? (primaryForwarder = new app.databinding.ActionButtonsBindingImpl3.PrimaryClickForwarder()) : primaryForwarder;
            onPrimaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull = onPrimaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull.wrap(onPrimaryClickListener);
        }
        app.databinding.ActionButtonsBindingImpl3.SecondaryClickForwarder onSecondaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull = null;
        if (dirtyFlagsOrInvalidated1 != 0 && onSecondaryClickListener != null) {
            onSecondaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull = secondaryForwarder == null ? (secondaryForwarder = new app.databinding.ActionButtonsBindingImpl3.SecondaryClickForwarder()) : secondaryForwarder;
            onSecondaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull = onSecondaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull.wrap(onSecondaryClickListener);
        }

        if ((dirtyFlagsOrInvalidated1) != 0) {
            // Runs whenever the secondary bit or the invalidation bit is set, even for a null
            // value, which removes the old listener.
            this.iconButton.setOnClickListener(onSecondaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlagsOrInvalidated2) != 0) {
            this.button.setOnClickListener(onPrimaryClickEventClicksAndroidViewViewOnClickListenerInt0ButtonAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlagsOrInvalidated3) != 0) {
            // The label becomes the text of the same button that carries the primary listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, label);
        }
    }

    /**
     * Lets the icon button keep one listener object while the delegate changes. wrap returns null
     * for a null delegate, so nothing is attached in that case.
     */
    public static class SecondaryClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;
        public ActionButtonsBindingImpl3.SecondaryClickForwarder wrap(android.view.View.OnClickListener value) {
            this.delegate = value;
            return this.delegate == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; executeBindings attaches a forwarder only after
            // wrapping a non-null delegate.
            this.delegate.onClick(arg0);
        }
    }
    /**
     * Same pattern as SecondaryClickForwarder, used for the text button.
     */
    public static class PrimaryClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;
        public ActionButtonsBindingImpl3.PrimaryClickForwarder wrap(android.view.View.OnClickListener value) {
            this.delegate = value;
            return this.delegate == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
