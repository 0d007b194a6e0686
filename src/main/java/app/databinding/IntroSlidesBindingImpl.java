/*
 * Binds the intro slides layout, where only the primary listener reaches a view: it is wrapped in
 * a reusable forwarder and set on the continue button. The label and secondary-listener setters
 * only store their values and raise no dirty bit, so no view changes when they are set. Setters
 * and executeBindings share dirtyFlags under the binding's lock. A setter raises a bit and
 * requests a rebind, and executeBindings snapshots and clears the bits before applying them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntroSlidesBindingImpl extends IntroSlidesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(GeneratedResources.ViewIds.closeButton, 2);
        sViewsWithIds.put(GeneratedResources.ViewIds.headingSubtitle, 3);
        sViewsWithIds.put(GeneratedResources.ViewIds.headingTitle, 4);
        sViewsWithIds.put(GeneratedResources.ViewIds.tabIndicator, 5);
        sViewsWithIds.put(GeneratedResources.ViewIds.introPager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on the first pass that binds a non-null primary listener, then rewrapped on later
     * passes.
     */
    private PrimaryClickForwarder clickForwarder;

    /**
     * Bit 0x4 marks the primary listener and 0x8 a full invalidation; no bit exists for the label
     * or the secondary listener.
     */
    private long dirtyFlags = -1;
    public IntroSlidesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private IntroSlidesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 is the continue button, 2 the close button, 3 the subtitle, 4 the title, 5
        // the tab indicator and 6 the pager.
        super(bindingComponent, root, 0
            , (com.galdatia.android.presentation.general.widgets.text.HeadingSecondarySmallTextView) bindings[3]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView) bindings[4]
            , (com.galdatia.android.presentation.general.widgets.button.FilledButton) bindings[1]
            , (com.galdatia.android.presentation.features.permission.view.IntroSlidesPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.continueButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x8, so the continue button gets its listener, or none,
        // straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.label == variableId) {
            setLabel((String) variable);
        }
        else if (GeneratedResources.BindingVariables.onTextButtonClick == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (GeneratedResources.BindingVariables.onFilledButtonClick == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // With no dirty bit or rebind, a changed label never reaches a view through this binding.
        this.mLabel = Label;
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.mSecondaryClickListener = SecondaryClickListener;
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
            // Bit 0x4 is inside the 0xc mask, so the next pass reattaches the button's listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.onFilledButtonClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener primaryClickListener = this.mPrimaryClickListener;

        app.databinding.IntroSlidesBindingImpl.PrimaryClickForwarder primaryClickListenerEventClicksAndroidViewViewOnClickListenerInt0ContinueButtonAndroidViewViewOnClickListenerNull = null;

        // 0xc combines the primary bit 0x4 and the invalidation bit 0x8. Example: after
        // setPrimaryClickListener(null), dirtyFlags is 0x4 and 0x4 & 0xc is 4. The local stays
        // null, and the button's listener is removed.
        if ((dirtyFlags & 0xcL) != 0 && primaryClickListener != null) {
            // One forwarder per binding; wrap replaces its delegate and returns the forwarder.
            primaryClickListenerEventClicksAndroidViewViewOnClickListenerInt0ContinueButtonAndroidViewViewOnClickListenerNull = clickForwarder == null ? (clickForwarder = new app.databinding.IntroSlidesBindingImpl.PrimaryClickForwarder()) : clickForwarder;
            primaryClickListenerEventClicksAndroidViewViewOnClickListenerInt0ContinueButtonAndroidViewViewOnClickListenerNull = primaryClickListenerEventClicksAndroidViewViewOnClickListenerInt0ContinueButtonAndroidViewViewOnClickListenerNull.wrap(primaryClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.continueButton.setOnClickListener(primaryClickListenerEventClicksAndroidViewViewOnClickListenerInt0ContinueButtonAndroidViewViewOnClickListenerNull);
        }
    }
    /**
     * Lets the button keep one listener object while the delegate changes. wrap returns null for a
     * null delegate, so no forwarder is attached for it.
     */
    public static class PrimaryClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;
        public PrimaryClickForwarder wrap(android.view.View.OnClickListener value) {
            this.delegate = value;
            return this.delegate == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards without a null check; executeBindings attaches the forwarder only after
            // wrapping a non-null delegate.
            this.delegate.onClick(arg0);
        }
    }
}
