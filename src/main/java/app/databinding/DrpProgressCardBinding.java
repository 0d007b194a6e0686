/*
 * Binds a progress card from three inputs: a CardProgress value, a Boolean flag and a click
 * listener. They drive the card's own views and two included progress-bar layouts, held as footer
 * and multiLevelProgressBinding. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits, reads the card data once,
 * pushes it to the card views and both includes, and runs the includes' bindings last. The flag
 * picks which include is visible, and invalidateAll, hasPendingBindings and setLifecycleOwner all
 * reach into both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel;
import com.galdatia.android.domain.data.thankyou.CardProgress;
import com.galdatia.android.domain.data.thankyou.ContentButtonDetails;
import com.galdatia.android.presentation.general.view.ImageView;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import com.google.android.material.card.MaterialCardView;

import app.databinding.callback.ClickHandler;
import textbinding.TextBindingAdapter;
import viewbinding.ViewBindings;

public class DrpProgressCardBinding extends CardProgressBinding implements ClickHandler.Listener {

    /**
     * These tell mapBindings that two layouts are included under the view in slot 3, landing in
     * slots 9 and 10. The view with id progressContainer goes to slot 11 and is found by its id
     * rather than by a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final MaterialCardView cardView;
    private final DrpProgressBarBinding multiLevelProgressBinding;
    /**
     * A single shared listener that routes clicks on the root layout into handleClick with source
     * id 1.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bit 0x1 marks a change reported for local field 0, 0x2 the card data, 0x4 the flag, 0x8 the
     * click listener and 0x10 a full invalidation. It is read and written only inside synchronized
     * (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, new String[]{"drp_progress_bar_single_level"
                , "drp_progress_bar_multi_level"}, new int[]{9, 10},
                new int[]{GeneratedResources.LayoutIds.drpProgressBarSingleLevel, GeneratedResources.LayoutIds.drpProgressBarMultiLevel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(GeneratedResources.ViewIds.progressContainer, 11);
    }

    /**
     * Receives the views that mapBindings located, indexed by slot, so each cast must match the
     * layout's structure. The 1 passed up declares the single observed local field that
     * onFieldChange handles as id 0.
     */
    private DrpProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[3]
                , (LabelPrimaryXSmallTextView) bindings[7]
                , (DonationFormBinding) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (BodyPrimaryLargeTextView) bindings[4]
                , (BodyPrimaryXSmallTextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        icon.setTag(null);
        contentLayout.setTag(null);
        titleText.setTag(null);
        // Links the included layout to this binding as its container.
        setContainedBinding(footer);
        rootLayout.setTag(null);
        arrowIcon.setTag(null);
        checkIcon.setTag(null);
        amountText.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        multiLevelProgressBinding = (DrpProgressBarBinding) bindings[10];
        setContainedBinding(multiLevelProgressBinding);
        noteText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Starts fully dirty so the first pass fills every view. invalidateAll replaces the -1 set
        // above with 0x10.
        invalidateAll();
    }

    /**
     * Marks every binding dirty, including the included progress bars, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask tested in executeBindings (0x12, 0x14 and
            // 0x10) contains it.
            mDirtyFlags = 0x10L;
        }
        footer.invalidateAll();
        multiLevelProgressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or one of the included progress bars still has bindings to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, and then each include is asked in turn, so a
        // pending change in either one also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (multiLevelProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Applies the dirty variables to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A setter called while this pass runs then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardProgress cardProgress = this.cardProgress;
        Boolean flag = this.flag;
        Integer colorFooter = null;
        String nextBadgeImageUrl = null;
        // 0x12 is non-zero when the card data changed or everything was invalidated. Every value
        // drawn from CardProgress is computed only in that case.
        long progressDirty = dirtyFlags & 0x12L;
        String titleAmountText;
        int backgroundStartColor;
        String titleTextFooter;
        String currentBadgeImageUrl;
        int backgroundEndColor;
        String currentTier;
        int colorTitleText;
        String backgroundUrl;
        DRPRetainedTierLevel tierLevel;
        String message;
        float progressValue;
        if (progressDirty != 0) {
            Integer backgroundStart;
            Float progress;
            Integer backgroundEnd;
            ContentButtonDetails footerDetails;
            // A null CardProgress makes every derived value null, so text views receive null and
            // the numeric values fall to 0 through safeUnbox.
            if (cardProgress != null) {
                backgroundStart = cardProgress.getBackgroundStart();
                backgroundUrl = cardProgress.getBackgroundUrl();
                nextBadgeImageUrl = cardProgress.getNextBadgeImageUrl();
                progress = cardProgress.getProgress();
                tierLevel = cardProgress.getRetainedTierLevel();
                titleAmountText = cardProgress.getTitle();
                message = cardProgress.getMessage();
                currentBadgeImageUrl = cardProgress.getCurrentBadgeImageUrl();
                backgroundEnd = cardProgress.getBackgroundEnd();
                currentTier = cardProgress.getCurrentTier();
                footerDetails = cardProgress.getContentButtonDetails();
            } else {
                footerDetails = null;
                backgroundStart = null;
                backgroundUrl = null;
                nextBadgeImageUrl = null;
                progress = null;
                tierLevel = null;
                titleAmountText = null;
                message = null;
                currentBadgeImageUrl = null;
                backgroundEnd = null;
                currentTier = null;
            }
            // safeUnbox turns a null Integer or Float into 0 or 0f. For example, a card with no
            // progress gives both bars a value of 0f.
            backgroundStartColor = ViewDataBinding.safeUnbox(backgroundStart);
            progressValue = ViewDataBinding.safeUnbox(progress);
            backgroundEndColor = ViewDataBinding.safeUnbox(backgroundEnd);
            if (footerDetails != null) {
                titleTextFooter = footerDetails.getTitle();
                // colorFooter stays boxed because setTintColor receives it as is, null included.
                // The title colour below is unboxed to 0 when it is missing.
                colorFooter = footerDetails.getTitleColor();
            } else {
                titleTextFooter = null;
            }
            colorTitleText = ViewDataBinding.safeUnbox(colorFooter);
        } else {
            titleTextFooter = null;
            tierLevel = null;
            colorFooter = null;
            currentBadgeImageUrl = null;
            backgroundUrl = null;
            message = null;
            titleAmountText = null;
            currentTier = null;
            backgroundStartColor = 0;
            progressValue = 0f;
            backgroundEndColor = 0;
            colorTitleText = 0;
        }
        // 0x14 covers a flag change or a full invalidation. A null flag unboxes to false, so it
        // counts as not set.
        long flagDirty = dirtyFlags & 0x14L;
        // the single-level bar shows when the flag is not set
        boolean showSingleLevel = flagDirty != 0 ? !ViewDataBinding.safeUnbox(flag) : false;

        if (progressDirty != 0) {
            // Writes every card-data view from the values computed above. The same progressValue
            // goes to both bars, so a progress of 0.4f reaches each as 0.4f whichever one is
            // visible.
            ViewBindings.loadImage(this.icon, backgroundUrl, 0, null, false, false);
            TextBindingAdapter.setText(this.titleText, titleTextFooter);
            this.titleText.setTextColor(colorTitleText);
            this.footer.setLabel(currentBadgeImageUrl);
            this.footer.setScale(progressValue);
            this.footer.setSummary(nextBadgeImageUrl);
            ViewBindings.setTintColor(this.arrowIcon, colorFooter);
            ViewBindings.setGradientBackground(this.checkIcon, backgroundEndColor, backgroundStartColor);
            TextBindingAdapter.setText(this.amountText, titleAmountText);
            multiLevelProgressBinding.setTierLevel(tierLevel);
            multiLevelProgressBinding.setProgressText(currentTier);
            multiLevelProgressBinding.setProgressValue(progressValue);
            multiLevelProgressBinding.setTierLabel(nextBadgeImageUrl);
            TextBindingAdapter.setText(this.noteText, message);
        }
        // These values depend on no variable, so they are set only on a full invalidation. The
        // root click listener reads clickListener at click time, which is why setClickListener
        // needs no view update and 0x8 is never tested here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.footer.setColorRes(getColorFromResource(getRoot(), GeneratedResources.ColorIds.colorDefault));
            this.rootLayout.setOnClickListener(mCallback4);
            multiLevelProgressBinding.setPointsAmount(getColorFromResource(getRoot(), GeneratedResources.ColorIds.colorDefault));
        }
        // For example, setFlag(true) gives showSingleLevel false, hiding the footer's root, and
        // passes true to the multi-level root. setFlag(false) reverses both.
        if (flagDirty != 0) {
            ViewBindings.setVisibleIf(this.footer.getRoot(), showSingleLevel);
            ViewBindings.setVisibleIf(multiLevelProgressBinding.getRoot(), flag);
        }
        // The includes' bindings run after their variables were set above, so the new values reach
        // their views in this same pass.
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(multiLevelProgressBinding);
    }

    /**
     * Sets the lifecycleOwner
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so observation inside their layouts follows the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        multiLevelProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Forwards clicks to the click listener.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The listener is read at click time, so one set after binding takes effect at once, and
        // with no listener the click is ignored. sourceId is not checked because only one callback
        // exists.
        android.view.View.OnClickListener callbackClickListenerNonNull1 = this.clickListener;
        if (callbackClickListenerNonNull1 != null) {
            callbackClickListenerNonNull1.onClick(callbackArg_0);
        }
    }

    /**
     * Sets a layout variable by id; returns false for an unknown id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id routes to its typed setter, and a value of the wrong type fails the cast
        // with a ClassCastException.
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.progress == variableId) {
            setCardProgress((com.galdatia.android.domain.data.thankyou.CardProgress) variable);
        } else if (GeneratedResources.BindingVariables.flag == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (GeneratedResources.BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setCardProgress(com.galdatia.android.domain.data.thankyou.CardProgress CardProgress) {
        this.cardProgress = CardProgress;
        synchronized (this) {
            // Marks 0x2, notifies observers of the progress property and requests a rebind.
            // Several setter calls made before the rebind runs are folded into one executeBindings
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.progress);
        super.requestRebind();
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setFlag(java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.flag);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.clickListener);
        super.requestRebind();
    }

    /**
     * Marks the included single-level progress bar dirty on any change.
     */
    private boolean onProgressBarChanged(DonationFormBinding progress_bar, int fieldId) {
        // Only the observable field id is handled. Any other id returns false, so the change is
        // not treated as consumed.
        if (fieldId == GeneratedResources.BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true and processes Observable changes happened on component fields
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 given to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((DonationFormBinding) object, fieldId);
        }
        return false;
    }

    public DrpProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into 12 slots using the include and id tables above,
        // and then the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
}
