/*
 * Binds the DRP announcement screen: it wires a back button from an included header layout and a
 * got-it button to the fragment view model, fills the body with a highlighted phrase and styles a
 * gradient image. Setters and change callbacks set bits in dirtyFlags under the instance lock.
 * executeBindings takes and clears those bits, applies the static bindings when a full
 * invalidation is pending, and on every pass forwards to the included header. Clicks go through
 * two ClickHandler objects whose ids select the view model call in handleClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galdatia.android.presentation.base.mvvm.BaseViewModel;
import com.galdatia.android.presentation.features.home.home.drp.announcement.DRPAnnouncementFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.image.VerticalMirrorGradientImageView;
import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import app.image.GradientImageBinding;
import viewbinding.ViewBindings;

public class DrpAnnouncementFragmentBinding2 extends DrpAnnouncementFragmentBinding implements ClickHandler.Listener {

    // Included layout: back_button_white_with_shadow
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // Eleven binding slots in total; the include registered on slot 2 puts the
        // back_button_white_with_shadow binding in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(
                2,
                new String[] {"back_button_white_with_shadow"},
                new int[] {5},
                new int[] {GeneratedResources.LayoutIds.back_button_white_with_shadow});
        // Views that have ids but no expressions get slots 6 to 10, so mapBindings still finds
        // them and they can be handed to the superclass.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(GeneratedResources.ViewIds.drp_announcement_scroll, 6);
        viewIndexes.put(GeneratedResources.ViewIds.drp_announcement_icon, 7);
        viewIndexes.put(GeneratedResources.ViewIds.drp_announcement_tag, 8);
        viewIndexes.put(GeneratedResources.ViewIds.drp_announcement_title, 9);
        viewIndexes.put(GeneratedResources.ViewIds.drp_announcement_description, 10);
    }

    /**
     * Bit 0x1 marks a change in the included header, 0x2 a new view model and 0x4 a full
     * invalidation. Starting at -1 keeps every bit set until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    // ClickHandlers
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener gotItClickListener;

    // views
    private final ConstraintLayout rootLayout;
    private final VerticalMirrorGradientImageView gradientImage;

    public DrpAnnouncementFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
    }
    private DrpAnnouncementFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (FabBindingBase) bindings[5],
                (MaterialButton) bindings[4],
                (BodySecondarySmallTextView) bindings[3],
                (AppCompatImageView) bindings[7],
                (LabelPrimaryXSmallTextView) bindings[8],
                (ConstraintLayout) bindings[2],
                (ScrollView) bindings[6],
                (BodySecondarySmallTextView) bindings[10],
                (HeadingPrimaryMediumTextView) bindings[9]
        );
        // Registers the included header as the single observed local field counted in the super
        // call, so its changes arrive in onFieldChange as field 0.
        this.setContainedBinding(this.includedHeader);
        // Tags put on views for layout mapping are cleared once the views are resolved.
        this.actionButton.setTag(null);
        this.bodyText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gradientImage = (VerticalMirrorGradientImageView) bindings[1];
        this.gradientImage.setTag(null);
        this.setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        gotItClickListener = new ClickHandler(this, 2);
        // Invalidate through property change
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing into them, so after this only the 0x4 bit
                // is pending.
                dirtyFlags = 0x4L;
        }
        // The included header keeps its own flags, so it is invalidated separately.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackButton((FabBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackButton(FabBindingBase ViewModel, int fieldId) {
        // Only a change reported for all of the header's properties marks bit 0x1; a change to a
        // single property is ignored and returns false.
        if (fieldId == GeneratedResources.BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.viewModel == variableId) {
            setViewModel((DRPAnnouncementFragmentViewModel) variable);
        }
        else {
            // Unknown variable ids are reported back as not set rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DRPAnnouncementFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings acts only on bit 0x4, so a new view model changes no view. It still
            // takes effect on clicks, because handleClick reads this.viewModel at that moment.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int _sourceId, View _callbackArg_0) {
        switch(_sourceId) {
            case 1 : {
                // Source id 1 is the back button listener. The view model is read as its base type
                // for onBackClicked, and a click before any view model is set does nothing.
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBackClicked();
                }
                return;
            }
            case 2 : {
                DRPAnnouncementFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onGotItClicked();
                }
                return;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch bindings
        boolean bindingsTmp0 = (dirtyFlags &0x4L) != 0;
        if (bindingsTmp0) {
            this.includedHeader.setClickListener(backClickListener);
            this.actionButton.setOnClickListener(gotItClickListener);
            // Both strings are read from the body view's resources. The full body text and the
            // phrase to highlight inside it go to setHighlightedTextColored.
            android.content.res.Resources resources_resolveStringRef = this.bodyText.getResources();
            java.lang.String resolved_string_resolveStringRef = resources_resolveStringRef.getString(GeneratedResources.StringIds.drp_announcement_body);
            android.content.res.Resources resources_resolvePhraseRef = this.bodyText.getResources();
            java.lang.String phrase_highlight_text_resolvePhraseRef = resources_resolvePhraseRef.getString(GeneratedResources.StringIds.drp_announcement_highlight);
            ViewBindings.setHighlightedTextColored(
                this.bodyText, resolved_string_resolveStringRef,phrase_highlight_text_resolvePhraseRef
            );
            // Like the rest of this block, these run only when bit 0x4 is set: after construction
            // and after each invalidateAll call.
            GradientImageBinding.bindMidGradientAlpha(
                this.gradientImage,
                1.0F
            );
            GradientImageBinding.bindGradientColor(
                this.gradientImage,
                ViewDataBinding.getColorFromResource(this.gradientImage, GeneratedResources.ColorIds.drp_announcement_gradient)
            );
        }
        // Runs outside the flag check, so pending header changes such as its click listener are
        // applied on every pass.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here too.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
