/*
 * Binds a DRPSummary and several string, Boolean and listener variables onto a tier-summary row
 * and its three included bindings. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits and clears them, then
 * updates only the view groups whose mask matches. The included bindings are invalidated, given
 * the lifecycle owner and executed together with this one, so their pending work counts toward
 * hasPendingBindings. Clicks on actionLayout go through a ClickHandler to handleClick, which
 * forwards them to whatever itemClickListener is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdatia.android.domain.data.drp.DRPColors;
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel;
import com.galdatia.android.domain.data.drp.DRPSummary;
import com.galdatia.android.domain.data.drp.DRPTierInfo;
import adapters.BindingAdapters;
import callback.ClickHandler;
import generatedresources.BindingVariables;
import generatedresources.LayoutIds;
import generatedresources.ViewIds;
import viewbinding.ViewBindings;

public class DrpSummaryBindingImpl extends DrpSummaryItemBinding implements ClickHandler.Listener {

    /**
     * Tells mapBindings which slots hold included layouts. The view at slot 0 includes
     * avatar_with_badge_large into slot 14. The view at slot 8 includes the single-level and
     * multi-level progress bar layouts into slots 15 and 16.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 17 through 29, for views that are found by id.
     * mapBindings fills the remaining slots of the 30 from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
                new String[] {"avatar_with_badge_large"}, 
                new int[] {14}, 
                new int[] {LayoutIds.avatar_with_badge_large});
        sIncludes.setIncludes(8, 
                new String[] {"drp_progress_bar_single_level", "drp_progress_bar_multi_level"}, 
                new int[] {15, 16}, 
                new int[] {LayoutIds.drp_progress_bar_single_level,
                        LayoutIds.drp_progress_bar_multi_level});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.drp_tier_layout, 17);
        sViewsWithIds.put(ViewIds.drp_tier_details_layout, 18);
        sViewsWithIds.put(ViewIds.drp_points_value, 19);
        sViewsWithIds.put(ViewIds.drp_points_label, 20);
        sViewsWithIds.put(ViewIds.drp_tier_divider, 21);
        sViewsWithIds.put(ViewIds.drp_year_layout, 22);
        sViewsWithIds.put(ViewIds.drp_description_text, 23);
        sViewsWithIds.put(ViewIds.drp_content_layout, 24);
        sViewsWithIds.put(ViewIds.drp_goal_value, 25);
        sViewsWithIds.put(ViewIds.drp_goal_label, 26);
        sViewsWithIds.put(ViewIds.drp_badge_layout, 27);
        sViewsWithIds.put(ViewIds.drp_tier_caption, 28);
        sViewsWithIds.put(ViewIds.drp_bottom_divider, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Holds the binding at slot 16, the multi-level progress bar include. It is kept here rather
     * than being passed to the base constructor.
     */
    @NonNull
    private final app.databinding.DrpProgressBarBinding includedProgressBar;
    /**
     * The one listener attached to actionLayout. It is built once, so a later change of
     * itemClickListener never requires re-attaching it.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Inflation entry point. mapBindings walks root and fills a 30-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot into a field.
     */
    public DrpSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 
                mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DrpSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[26]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumLightTextView) bindings[19]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[20]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumLightTextView) bindings[25]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView) bindings[23]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[4]
            , (app.databinding.AvatarBindingBase) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[29]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[5]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumLightTextView) bindings[1]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView) bindings[11]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryCapsXSmallTextView) bindings[2]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[9]
            , (app.databinding.DonationFormBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[21]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // Clears the tags that mapBindings used to locate these views, so no binding tags stay on
        // them after mapping.
        this.detailsLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.labelFour.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.includedSummary);
        this.expandableLayout.setTag(null);
        this.labelFive.setTag(null);
        this.valueThree.setTag(null);
        this.titleLabel.setTag(null);
        this.capsLabel.setTag(null);
        this.labelSix.setTag(null);
        setContainedBinding(this.includedItem);
        this.actionLayout.setTag(null);
        this.iconImage.setTag(null);
        this.rowLayout.setTag(null);
        this.sectionLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedProgressBar = (app.databinding.DrpProgressBarBinding) bindings[16];
        setContainedBinding(this.includedProgressBar);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first executeBindings pass writes every view and attaches
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200. Every mask tested in executeBindings includes that bit, so
                // a full invalidate runs every block without setting the per-variable bits.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated as well, because executeBindings only pushes changed values
        // into them and would not otherwise refresh them fully.
        includedSummary.invalidateAll();
        includedItem.invalidateAll();
        includedProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's own flags are non-zero, or if any of the
            // three includes still has changes it has not applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        if (includedProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two observed fields declared in the constructor. Any other
        // id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((app.databinding.DonationFormBinding) object, fieldId);
            case 1 :
                return onChangeAvatarBadge((app.databinding.AvatarBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(app.databinding.DonationFormBinding ProgressBar, int fieldId) {
        // Only a whole-object change (BindingVariables._all) marks this binding dirty. A change to
        // a single property returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarBadge(app.databinding.AvatarBindingBase AvatarBadge, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so lifecycle-aware observation in the includes
        // follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedSummary.setLifecycleOwner(lifecycleOwner);
        includedItem.setLifecycleOwner(lifecycleOwner);
        includedProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry point keyed by BindingVariables ids. It returns false for any id this
        // layout does not declare, so the caller can tell nothing was set. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.primaryLabel == variableId) {
            setPrimaryLabel((String) variable);
        }
        else if (BindingVariables.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BindingVariables.itemClickListener == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.summary == variableId) {
            setSummary((DRPSummary) variable);
        }
        else if (BindingVariables.secondaryLabel == variableId) {
            setSecondaryLabel((String) variable);
        }
        else if (BindingVariables.primaryValue == variableId) {
            setPrimaryValue((String) variable);
        }
        else if (BindingVariables.secondaryValue == variableId) {
            setSecondaryValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryLabel(@Nullable String PrimaryLabel) {
        // Stores the value into the primaryValue field and sets bit 0x4. The 0x204 block in
        // executeBindings copies that field into includedSummary's label and caption.
        this.primaryValue = PrimaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings rather than running it immediately, so several setters called in a row
        // share one pass.
        notifyPropertyChanged(BindingVariables.primaryLabel);
        super.requestRebind();
    }

    @Override
    public void setPrimaryValue(@Nullable String PrimaryValue) {
        // Stores the value into secondaryValue and sets bit 0x80. The 0x280 block passes it to
        // includedProgressBar.setProgressText.
        this.secondaryValue = PrimaryValue;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.primaryValue);
        super.requestRebind();
    }

    @Override
    public void setSecondaryLabel(@Nullable String SecondaryLabel) {
        // Stores the value into primaryLabel and sets bit 0x40. The 0x240 block uses it for
        // includedSummary.setDetail.
        this.primaryLabel = SecondaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.secondaryLabel);
        super.requestRebind();
    }

    @Override
    public void setSecondaryValue(@Nullable String SecondaryValue) {
        // Stores the value into secondaryLabel and sets bit 0x100. The 0x300 block reads it to set
        // valueThree's text.
        this.secondaryLabel = SecondaryValue;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.secondaryValue);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // Bit 0x8 drives the 0x208 block, which sets the visibility of detailsLayout and
        // rowLayout.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.expanded);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable DRPSummary Summary) {
        // Bit 0x20 drives the 0x220 block. That block calls every summary getter again and updates
        // the tier views and both progress includes.
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.summary);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        // Bit 0x10 is not part of any mask in executeBindings. handleClick reads this field at
        // click time, so a new listener takes effect without any rebinding.
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.itemClickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        android.view.View.OnClickListener itemClickListener = this.itemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // When no listener is set, the click is simply ignored.
            itemClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. Setters that run during this pass
            // then OR their bits into the fresh zero and trigger another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every block in this pass sees one consistent
        // set of values.
        java.lang.String primaryValue = this.primaryValue;
        java.lang.Boolean expanded = this.expanded;
        DRPSummary summary = this.summary;
        java.lang.String primaryLabel = this.primaryLabel;
        java.lang.String secondaryValue = this.secondaryValue;
        java.lang.String secondaryLabel = this.secondaryLabel;
        // These defaults apply when the source is null. With no summary, every string stays null,
        // every flag false, both colours 0 and progress 0f.
        boolean notExpanded = false;
        DRPColors summaryYearTierColors = null;
        java.lang.String achievedTierSubtitle = null;
        DRPRetainedTierLevel summaryRetainedTierLevel = null;
        DRPTierInfo summaryYearTier = null;
        java.lang.String summaryLearnMore = null;
        java.lang.String summaryTitle = null;
        java.lang.String summaryAchievedTierSubtitleBold = null;
        java.lang.String summaryProgressTierImageUrl = null;
        java.lang.String summaryTierProgressInfo = null;
        java.lang.String summaryTierProgressInfoBoldPart = null;
        java.lang.String summaryAvatarBadgeUrl = null;
        float summaryProgressPercent = 0f;
        boolean summaryShowingCurrentYearTier = false;
        boolean summaryRetainedTierLevelAvailable = false;
        boolean summaryRetainedTierLevelNotAvailable = false;
        boolean summaryShowingPreviousYearTier = false;
        boolean summaryShouldShowDrpStatus = false;
        int colorsProgressBar = 0;
        int colorsText = 0;

        // Mask 0x208 is the expanded bit plus the full-invalidate bit. safeUnbox turns a null
        // expanded into false, so notExpanded is true when expanded is null.
        if ((dirtyFlags & 0x208L) != 0) {
            // read !expanded
            notExpanded = !androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        }
        // Mask 0x220 is the summary bit plus the full-invalidate bit. The getters are called only
        // when summary is non-null. The negation of isRetainedTierLevelAvailable is computed in
        // either case, so a null summary leaves summaryRetainedTierLevelNotAvailable true.
        if ((dirtyFlags & 0x220L) != 0) {
            if (summary != null) {
                summaryRetainedTierLevel = summary.getRetainedTierLevel();
                summaryShowingCurrentYearTier = summary.isShowingCurrentYearTier();
                summaryRetainedTierLevelAvailable = summary.isRetainedTierLevelAvailable();
                summaryTitle = summary.getTitle();
                summaryYearTier = summary.getYearTier();
                summaryLearnMore = summary.getLearnMore();
                summaryAchievedTierSubtitleBold = summary.getAchievedTierSubtitleBold();
                summaryProgressTierImageUrl = summary.getProgressTierImageUrl();
                summaryTierProgressInfo = summary.getTierProgressInfo();
                summaryTierProgressInfoBoldPart = summary.getTierProgressInfoBoldPart();
                summaryAvatarBadgeUrl = summary.getAvatarBadgeUrl();
                summaryProgressPercent = summary.getProgressPercent();
                summaryShowingPreviousYearTier = summary.isShowingPreviousYearTier();
                summaryShouldShowDrpStatus = summary.shouldShowDrpStatus();
                achievedTierSubtitle = summary.getAchievedTierSubtitle();
            }
            // read !summary.isRetainedTierLevelAvailable()
            summaryRetainedTierLevelNotAvailable = !summaryRetainedTierLevelAvailable;
            // The colours are read only when both the year tier and its colours object are
            // present. Otherwise colorsText stays 0, which setTextColor treats as a fully
            // transparent colour.
            if (summaryYearTier != null) {
                summaryYearTierColors = summaryYearTier.getColors();
            }
            if (summaryYearTierColors != null) {
                colorsText = summaryYearTierColors.getText();
                colorsProgressBar = summaryYearTierColors.getProgressBar();
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // detailsLayout receives expanded and rowLayout receives its negation, so the two
            // always get opposite flags when expanded is non-null.
            ViewBindings.setVisibleIf(this.detailsLayout, expanded);
            ViewBindings.setVisibleIf(this.rowLayout, notExpanded);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // labelFour and labelFive are given the same highlighted subtitle. Which of them is
            // flagged visible depends on whether the summary reports the previous-year tier or the
            // current-year tier.
            ViewBindings.setVisibleIf(this.footerLayout, summaryShowingCurrentYearTier);
            ViewBindings.setVisibleIf(this.labelFour, summaryShowingPreviousYearTier);
            ViewBindings.setHighlightedText(this.labelFour, achievedTierSubtitle, summaryAchievedTierSubtitleBold, colorsText);
            ViewBindings.setVisibleIf(this.labelFive, summaryShowingCurrentYearTier);
            ViewBindings.setHighlightedText(this.labelFive, achievedTierSubtitle, summaryAchievedTierSubtitleBold, colorsText);
            // titleLabel shows the learn-more text and capsLabel shows the title. Both are
            // coloured with colorsText, and capsLabel's visibility follows shouldShowDrpStatus,
            // the same as sectionLayout.
            BindingAdapters.setText(this.titleLabel, summaryLearnMore);
            this.titleLabel.setTextColor(colorsText);
            ViewBindings.setVisibleIf(this.capsLabel, summaryShouldShowDrpStatus);
            BindingAdapters.setText(this.capsLabel, summaryTitle);
            this.capsLabel.setTextColor(colorsText);
            // The single bold part is wrapped in a one-element list. A null bold part is passed as
            // null rather than as a list holding null.
            ViewBindings.setBoldTextList(this.labelSix, summaryTierProgressInfo, summaryTierProgressInfoBoldPart == null ? null : java.util.Collections.singletonList(summaryTierProgressInfoBoldPart));
            // includedItem and includedProgressBar receive overlapping data: progress colour,
            // percent and tier image URL. The two visibility calls choose between them using
            // isRetainedTierLevelAvailable. For example, true flags the progress-bar include
            // visible and gives includedItem false, while a null summary reverses this.
            this.includedItem.setLabel(summaryAvatarBadgeUrl);
            this.includedItem.setColorRes(colorsProgressBar);
            this.includedItem.setScale(summaryProgressPercent);
            this.includedItem.setSummary(summaryProgressTierImageUrl);
            ViewBindings.setVisibleIf(this.includedItem.getRoot(), summaryRetainedTierLevelNotAvailable);
            ViewBindings.setTintColor(this.iconImage, colorsText);
            ViewBindings.setVisibleIf(this.sectionLayout, summaryShouldShowDrpStatus);
            this.includedProgressBar.setPointsAmount(colorsProgressBar);
            this.includedProgressBar.setProgressValue(summaryProgressPercent);
            this.includedProgressBar.setTierLabel(summaryProgressTierImageUrl);
            this.includedProgressBar.setTierLevel(summaryRetainedTierLevel);
            ViewBindings.setVisibleIf(this.includedProgressBar.getRoot(), summaryRetainedTierLevelAvailable);
        }
        // These blocks only set values on the includes. The includes apply those values when
        // executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x204L) != 0) {
            this.includedSummary.setLabel(primaryValue);
            this.includedSummary.setCaption(primaryValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.includedSummary.setDetail(primaryLabel);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapters.setText(this.valueThree, secondaryLabel);
        }
        // Only a full invalidate attaches mCallback1. The callback never changes, so one
        // attachment is enough.
        if ((dirtyFlags & 0x200L) != 0) {
            this.actionLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.includedProgressBar.setProgressText(secondaryValue);
        }
        // Runs the includes' pending bindings in this same pass, so the values set on them above
        // appear together with this layout's own updates.
        executeBindingsOn(includedSummary);
        executeBindingsOn(includedItem);
        executeBindingsOn(includedProgressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedItem
        flag 1 (0x2L): includedSummary
        flag 2 (0x4L): primaryValue
        flag 3 (0x8L): expanded
        flag 4 (0x10L): itemClickListener
        flag 5 (0x20L): summary
        flag 6 (0x40L): primaryLabel
        flag 7 (0x80L): secondaryValue
        flag 8 (0x100L): secondaryLabel
        flag 9 (0x200L): null
    flag mapping end*/
}
