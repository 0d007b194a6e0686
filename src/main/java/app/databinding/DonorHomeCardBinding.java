/*
 * Fills a donor home card from two inputs, a Donor and an EngagementHomeResponse, and sends four
 * click sources to one root click listener. Each setter stores its value, ORs a dirty bit and
 * requests a rebind. executeBindings then copies the bits and derives display values only for the
 * groups whose bits are set. It writes those values to this card's views and to three included
 * child bindings, then runs the children's own pending bindings. The children are registered as
 * contained bindings, so invalidation, the pending-binding check and the lifecycle owner all pass
 * down to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galdatia.android.domain.data.Donor;
import com.galdatia.android.domain.data.DonorHome;
import com.galdatia.android.domain.data.drp.DRPColors;
import com.galdatia.android.domain.data.drp.DRPTierInfo;
import com.galdatia.android.domain.data.drp.DRPYearProgress;
import com.galdatia.android.domain.data.drp.HomeDRP;
import com.galdatia.android.domain.data.home.EngagementHomeResponse;
import com.galdatia.android.presentation.general.widgets.image.CircularImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryCapsXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapter;
import app.BR;
import app.R;
import callback.ClickHandler;
import viewbinding.ViewBindings;

public class DonorHomeCardBinding extends EngagementHomeBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout3;
    @NonNull
    private final View.OnClickListener callbackThree;
    @NonNull
    private final View.OnClickListener callbackOne;
    @NonNull
    private final View.OnClickListener callbackFour;
    @NonNull
    private final View.OnClickListener callbackTwo;

    /* flag mapping
        0x1L: balanceSection
        0x2L: footerSection
        0x4L: header
        0x8L: onRootClick
        0x10L: donor
        0x20L: engagement
        0x40L: all views
    */
    private long mDirtyFlags;

    static {
        // The size 20 matches the 20-slot bindings array. The avatar_resizeable include sits under
        // slot 0 and lands in slot 13. The two progress-bar includes sit under slot 6 and land in
        // slots 14 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
                0,
                new String[]{"avatar_resizeable"},
                new int[]{13},
                new int[]{R.layout.avatar_resizeable});
        sIncludes.setIncludes(
                6,
                new String[]{"progress_bar_flat_view", "progress_bar_rounded_start_view"},
                new int[]{14, 15},
                new int[]{R.layout.progress_bar_flat_view, R.layout.progress_bar_rounded_start_view});
        // Views known only by id fill slots 16 to 19. The constructor casts each one to the type
        // the parent constructor expects at that position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.third_row, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.first_image, 18);
        sViewsWithIds.put(R.id.second_avatar, 19);
    }

    private DonorHomeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 is the local field count, the three ids that onFieldChange switches on. The order
        // of the casts must match the parent constructor's parameters, because a slot holding the
        // wrong view type fails with ClassCastException when the card is inflated.
        super(bindingComponent, root, 3
                , (AvatarBinding) bindings[13], (TextView) bindings[11], (LabelSecondaryXSmallTextView) bindings[12]
                , (TextView) bindings[10], (BadgeProgressBinding) bindings[14], (ConstraintLayout) bindings[6]
                , (RatingItemBinding) bindings[15], (View) bindings[17], (CircularImageView) bindings[9]
                , (ShapeableImageView) bindings[18], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[19], (AppCompatImageView) bindings[4]
                , (CircularImageView) bindings[2], (LabelSecondaryCapsXSmallTextView) bindings[3]
                , (ShapeableImageView) bindings[8], (ShapeableImageView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Registering the includes as contained bindings makes a child's rebind request go to this
        // binding. This binding then runs the child at the end of executeBindings.
        setContainedBinding(this.includedHeader);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setContainedBinding(this.balanceSection);
        this.rootLayout.setTag(null);
        setContainedBinding(this.footerSection);
        this.avatarImage.setTag(null);
        this.firstRow.setTag(null);
        this.thirdRow.setTag(null);
        this.iconImage.setTag(null);
        this.secondAvatar.setTag(null);
        this.capsText.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries a source id from 1 to 4, which handleClick receives. All four
        // ids end in the same root listener.
        this.callbackThree = new ClickHandler(this, 3);
        this.callbackOne = new ClickHandler(this, 1);
        this.callbackFour = new ClickHandler(this, 4);
        this.callbackTwo = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the rebind-everything bit. The included bindings are invalidated too, so
                // they redraw in the same pass.
                this.mDirtyFlags = 0x40L;
        }
        this.includedHeader.invalidateAll();
        this.balanceSection.invalidateAll();
        this.footerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while any of the three children has work, even when its own
        // flags are zero.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (balanceSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object notification (BR.all) from the child sets bit 0x1. Any other field id
     * returns false, which tells the base nothing here changed. The two helpers below follow the
     * same pattern with bits 0x2 and 0x4.
     */
    private boolean onChangeFlatProgressBinding(BadgeProgressBinding FlatProgressBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoundedProgressBinding(RatingItemBinding RoundedProgressBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarBinding(AvatarBinding AvatarBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 pick the handler that casts the object to its child type. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlatProgressBinding((BadgeProgressBinding) object, fieldId);
            case 1 :
                return onChangeRoundedProgressBinding((RatingItemBinding) object, fieldId);
            case 2 :
                return onChangeAvatarBinding((AvatarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner as this binding, so anything they observe
        // follows the same host lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.balanceSection.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.onClickListener is routed to setRootClickListener. An id that matches none of the
        // three returns false and changes nothing.
        if (BR.onClickListener == variableId) {
            setRootClickListener((View.OnClickListener) variable);
        }
        else if (BR.donor == variableId) {
            setDonor((Donor) variable);
        }
        else if (BR.engagement == variableId) {
            setEngagement((EngagementHomeResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDonor(@Nullable Donor Donor) {
        this.donor = Donor;
        synchronized(this) {
                // Bit 0x10 is tested in executeBindings through mask 0x50, together with the
                // all-views bit.
                this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.donor);
        super.requestRebind();
    }
    @Override
    public void setEngagement(@Nullable EngagementHomeResponse Engagement) {
        this.engagement = Engagement;
        synchronized(this) {
                this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.engagement);
        super.requestRebind();
    }
    @Override
    public void setRootClickListener(@Nullable View.OnClickListener RootClickListener) {
        this.onRootClick = RootClickListener;
        synchronized(this) {
                this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads the field once into a local, so the null check and the call use
                // the same reference. Each source forwards the clicked view to onRootClick; if no
                // listener is set, the click is dropped.
                View.OnClickListener onRootClick = this.onRootClick;
                if (onRootClick != null) {
                    onRootClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener onRootClick = this.onRootClick;
                if (onRootClick != null) {
                    onRootClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener onRootClick = this.onRootClick;
                if (onRootClick != null) {
                    onRootClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                View.OnClickListener onRootClick = this.onRootClick;
                if (onRootClick != null) {
                    onRootClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once for the whole pass. Derived values default to null,
        // false or 0 when their group's bits are clear.
        Donor donorValue = donor;
        EngagementHomeResponse engagementValue = engagement;
        DRPColors colors = null;
        String yearlyLabel = null;
        String donorInitials;
        String donorURL;
        String donorName;
        // Donor fields are read when bit 0x10 or 0x40 is set and the donor is non-null. A null
        // donor leaves all three strings null, and those nulls are then written to the header and
        // the title text.
        if ((dirtyFlags & 0x50L) != 0 && donorValue != null) {
            donorInitials = donorValue.getInitials();
            donorURL = donorValue.getImageUrl();
            donorName = donorValue.getName();
        } else {
            donorName = null;
            donorInitials = null;
            donorURL = null;
        }
        String progressLabel;
        String progressBadgeUrl;
        String progressLabelHighlighted;
        int progressBarColor;
        int textColor;
        int backgroundColor;
        boolean tierIsBase;
        int backgroundGradientColor;
        String currentLevelName;
        boolean tierIsNotBase;
        float planProgress;
        String currentLevelURL;
        // Mask 0x60 is engagement (0x20) or all views (0x40). The chain engagement, donor home,
        // home DRP, then year progress and tier info is walked with a null check at each level. A
        // break at any level yields null strings, progress 0f and colors 0.
        if ((dirtyFlags & 0x60L) != 0) {
            DonorHome responseDrp;
            if (engagementValue != null) {
                responseDrp = engagementValue.getDonorHome();
            } else {
                responseDrp = null;
            }
            HomeDRP homeDrp;
            if (responseDrp != null) {
                homeDrp = responseDrp.getHomeDrp();
            } else {
                homeDrp = null;
            }
            DRPYearProgress yearProgress;
            DRPTierInfo currentLevel;
            if (homeDrp != null) {
                yearProgress = homeDrp.getYearProgress();
                currentLevel = homeDrp.getDrpTierInfo();
            } else {
                currentLevel = null;
                yearProgress = null;
            }
            if (yearProgress != null) {
                progressLabel = yearProgress.getGreeting();
                yearlyLabel = yearProgress.getMessage();
                planProgress = yearProgress.getProgress();
                progressBadgeUrl = yearProgress.getProgressBadgeUrl();
                progressLabelHighlighted = yearProgress.getMessageBoldPart();
            } else {
                progressLabelHighlighted = null;
                progressLabel = null;
                yearlyLabel = null;
                progressBadgeUrl = null;
                planProgress = 0f;
            }
            if (currentLevel != null) {
                currentLevelName = currentLevel.getName();
                currentLevelURL = currentLevel.getBadgeUrl();
                tierIsBase = currentLevel.correctedTierIsBase();
                // colors is assigned only here. Without tier info it keeps its initial null and
                // all four color ints fall back to 0 below.
                colors = currentLevel.getColors();
            } else {
                currentLevelName = null;
                currentLevelURL = null;
                tierIsBase = false;
            }
            // Without tier info, tierIsBase is false and tierIsNotBase is true. The view step then
            // passes false to setHiddenIf for the first row and true for the third row.
            tierIsNotBase = !tierIsBase;
            if (colors != null) {
                backgroundColor = colors.getBackground();
                progressBarColor = colors.getProgressBar();
                backgroundGradientColor = colors.getBackgroundGradient();
                textColor = colors.getText();
            } else {
                progressBarColor = 0;
                backgroundColor = 0;
                textColor = 0;
                backgroundGradientColor = 0;
            }
        } else {
            currentLevelURL = null;
            progressLabelHighlighted = null;
            progressLabel = null;
            currentLevelName = null;
            progressBadgeUrl = null;
            tierIsBase = false;
            progressBarColor = 0;
            tierIsNotBase = false;
            backgroundColor = 0;
            textColor = 0;
            backgroundGradientColor = 0;
            planProgress = 0f;
        }
        // The same 0x50 mask as the read step, so the header and title are only written when donor
        // data could have changed.
        if ((dirtyFlags & 0x50L) != 0) {
            this.includedHeader.setName(donorURL);
            this.includedHeader.setSubtitle(donorInitials);
            TextBindingAdapter.setText(this.titleText, donorName);
        }
        // The click listeners and the fixed label color do not depend on any variable. They are
        // applied only on a full invalidate (0x40), such as the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.includedHeader.setClickListener(this.callbackOne);
            this.subtitleText.setTextColor(getColorFromResource(this.subtitleText, R.color.text_color_label_additional));
            this.avatarImage.setOnClickListener(this.callbackFour);
            this.secondAvatar.setOnClickListener(this.callbackTwo);
            this.fourthImage.setOnClickListener(this.callbackThree);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Every engagement-derived view is rewritten together under 0x60. The same
            // planProgress feeds both included progress bars, and currentLevelURL feeds two image
            // views.
            ViewBindings.setHighlightedText(this.subtitleText, yearlyLabel, progressLabelHighlighted, getColorFromResource(this.subtitleText, R.color.text_color_orange));
            TextBindingAdapter.setText(this.valueText, progressLabel);
            this.balanceSection.setBadgeCount(progressBarColor);
            this.balanceSection.setProgress(planProgress);
            this.footerSection.setIconTint(progressBarColor);
            this.footerSection.setProgress(planProgress);
            ViewBindings.loadImage(this.avatarImage, progressBadgeUrl, 0, null, true, false);
            ViewBindings.setHiddenIf(this.firstRow, tierIsBase);
            ViewBindings.setHiddenIf(this.thirdRow, tierIsNotBase);
            ViewBindings.setRoundedBackground(this.thirdRow, backgroundColor);
            ViewBindings.setTintColor(this.iconImage, textColor);
            ViewBindings.loadImage(this.secondAvatar, currentLevelURL, 0, null, true, false);
            TextBindingAdapter.setText(this.capsText, currentLevelName);
            this.capsText.setTextColor(textColor);
            ViewBindings.loadImage(this.thirdImage, currentLevelURL, 0, null, false, false);
            ViewBindings.setTintColor(this.fourthImage, backgroundGradientColor);
        }
        // The children run after this binding has pushed new values into them, so they render
        // those values in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
        ViewDataBinding.executeBindingsOn(this.balanceSection);
        ViewDataBinding.executeBindingsOn(this.footerSection);
    }

    public DonorHomeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one, and matches the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
}
