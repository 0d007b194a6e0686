/*
 * Drives a tier progress bar made of one start segment, three line segments, four tier images and
 * three guidelines, all placed into a 13-slot array by mapBindings. Each setter stores its value
 * in the parent's protected fields, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and pushes into the child bindings only the values
 * whose bits are set. After that it lets each child run its own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to all eight child bindings, so the children
 * stay in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel;

import resources.BindingVariables;
import resources.LayoutIds;
import resources.ViewIds;

public class DrpLevelsBinding extends DrpProgressBarBinding {

    /**
     * The capacity of 13 matches the size of the bindings array; each setIncludes call below lists
     * the included layouts that sit inside the view at one slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(
        13);

    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The tier images come from drp_level_image includes: the fourth sits directly in the root at
     * slot 9, and the first three sit inside the levels layout at slots 6 to 8.
     */
    private final ImageUrlBinding fourthTierImage;
    private final ConstraintLayout levelsLayout;
    private final ImageUrlBinding firstTierImage;
    private final ImageUrlBinding secondTierImage;
    private final ImageUrlBinding thirdTierImage;
    /**
     * Bits 1, 2, 4 and 8 mark whole-object changes of progressLine1, progressLine2,
     * progressLineStart and progressLine3. The bits 0x10, 0x40, 0x80 and 0x100 mark pointsAmount,
     * progressText, progressValue and tierLevel, and invalidateAll sets 0x200. The starting value
     * of -1 has every bit set.
     */
    private long dirtyFlags = -1L;

    static {
        // These are the includes of slot 0, the root: a single drp_level_image bound at slot 9.
        String[] includeFirstTierLayouts = new String[]{"drp_level_image"};
        int[] includeFirstTierLayoutIds = new int[]{9};
        int[] includeFirstTierResourceIds = new int[1];
        includeFirstTierResourceIds[0] = LayoutIds.drp_level_image;
        includedLayouts.setIncludes(0, includeFirstTierLayouts, includeFirstTierLayoutIds,
            includeFirstTierResourceIds);
        // These are the includes of slot 1, the levels layout: the start segment at slot 2, the
        // line segments at 3 to 5 and the level images at 6 to 8. The names, slots and layout ids
        // are matched by position, so all three arrays must keep the same length and order.
        String[] includeSecondTierLayouts = new String[]{"progress_bar_line_start_view",
            "progress_bar_line_view",
            "progress_bar_line_view", "progress_bar_line_view", "drp_level_image",
            "drp_level_image",
            "drp_level_image"};
        int[] includeSecondTierLayoutIds = new int[]{2, 3, 4, 5, 6, 7, 8};
        int[] includeSecondTierResourceIds = new int[7];
        includeSecondTierResourceIds[0] = LayoutIds.progress_bar_line_start_view;
        includeSecondTierResourceIds[1] = LayoutIds.progress_bar_line_view;
        includeSecondTierResourceIds[2] = LayoutIds.progress_bar_line_view;
        includeSecondTierResourceIds[3] = LayoutIds.progress_bar_line_view;
        includeSecondTierResourceIds[4] = LayoutIds.drp_level_image;
        includeSecondTierResourceIds[5] = LayoutIds.drp_level_image;
        includeSecondTierResourceIds[6] = LayoutIds.drp_level_image;
        includedLayouts.setIncludes(1, includeSecondTierLayouts, includeSecondTierLayoutIds,
            includeSecondTierResourceIds);
        // The guidelines have ids but take no values, so they are located by id into slots 10 to
        // 12.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.guideline1, 10);
        viewsWithIds.put(ViewIds.guideline2, 11);
        viewsWithIds.put(ViewIds.guideline3, 12);
    }

    public DrpLevelsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view,
            ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewsWithIds));
    }

    private DrpLevelsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 is the count of observed local fields, one per progress child, matching ids 0 to 3
        // in onFieldChange. Slots 2 to 5 become the progress children and slots 10 to 12 the
        // parent's guidelines.
        super(component, view, 4, (ProgressTierBinding) bindings[2], (LabelValueBinding) bindings[3],
            (LabelValueBinding) bindings[4], (LabelValueBinding) bindings[5],
            (Guideline) bindings[10],
            (Guideline) bindings[11], (Guideline) bindings[12]);
        // Each child is registered as contained in this binding before it is used.
        setContainedBinding(progressLineStart);
        setContainedBinding(progressLine1);
        setContainedBinding(progressLine2);
        setContainedBinding(progressLine3);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;
        // The tags on both ConstraintLayouts are cleared once mapBindings has read them, and
        // setRootTag then records this binding on the root view.
        constraintLayout.setTag(null);
        ImageUrlBinding imageUrlBinding = (ImageUrlBinding) bindings[9];
        fourthTierImage = imageUrlBinding;
        setContainedBinding(imageUrlBinding);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
        levelsLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        ImageUrlBinding imageUrlBinding2 = (ImageUrlBinding) bindings[6];
        firstTierImage = imageUrlBinding2;
        setContainedBinding(imageUrlBinding2);
        ImageUrlBinding imageUrlBinding3 = (ImageUrlBinding) bindings[7];
        secondTierImage = imageUrlBinding3;
        setContainedBinding(imageUrlBinding3);
        ImageUrlBinding imageUrlBinding4 = (ImageUrlBinding) bindings[8];
        thirdTierImage = imageUrlBinding4;
        setContainedBinding(imageUrlBinding4);
        setRootTag(view);
        // invalidateAll comes last because it calls into all eight child fields, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set, because every mask in executeBindings includes 0x200; this one
            // bit makes a full pass refresh all blocks.
            dirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so each rebuilds its own views when
        // executeBindingsOn reaches it.
        progressLineStart.invalidateAll();
        progressLine1.invalidateAll();
        progressLine2.invalidateAll();
        progressLine3.invalidateAll();
        firstTierImage.invalidateAll();
        secondTierImage.invalidateAll();
        thirdTierImage.invalidateAll();
        fourthTierImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; then each child is asked in
        // turn, and the first one with pending work ends the search.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressLineStart.hasPendingBindings()) {
            return true;
        }
        if (progressLine1.hasPendingBindings()) {
            return true;
        }
        if (progressLine2.hasPendingBindings()) {
            return true;
        }
        if (progressLine3.hasPendingBindings()) {
            return true;
        }
        if (firstTierImage.hasPendingBindings()) {
            return true;
        }
        if (secondTierImage.hasPendingBindings()) {
            return true;
        }
        if (thirdTierImage.hasPendingBindings()) {
            return true;
        }
        return fourthTierImage.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id maps to one child and its own dirty bit (0 to 1, 1 to 2, 2 to 4, 3 to 8). Any
        // other id returns false, which reports no change.
        return switch (localFieldId) {
            case 0 -> onChangeProgressLine1((LabelValueBinding) object, fieldId);
            case 1 -> onChangeProgressLine2((LabelValueBinding) object, fieldId);
            case 2 -> onChangeProgressLineStart((ProgressTierBinding) object, fieldId);
            case 3 -> onChangeProgressLine3((LabelValueBinding) object, fieldId);
            default -> false;
        };
    }

    private boolean onChangeProgressLineStart(ProgressTierBinding progressLineStart, int fieldId) {
        // A bit is marked only for a whole-object change (_all); any other fieldId returns false
        // and leaves the flags untouched.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressLine2(LabelValueBinding progressLine2, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressLine1(LabelValueBinding progressLine1, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressLine3(LabelValueBinding progressLine3, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner, so its observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        progressLineStart.setLifecycleOwner(lifecycleOwner);
        progressLine1.setLifecycleOwner(lifecycleOwner);
        progressLine2.setLifecycleOwner(lifecycleOwner);
        progressLine3.setLifecycleOwner(lifecycleOwner);
        firstTierImage.setLifecycleOwner(lifecycleOwner);
        secondTierImage.setLifecycleOwner(lifecycleOwner);
        thirdTierImage.setLifecycleOwner(lifecycleOwner);
        fourthTierImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Known ids are matched in turn, and an unknown id falls through to false. A value of the
        // wrong type throws ClassCastException, and a null progressValue throws
        // NullPointerException when it is unboxed to float.
        if (BindingVariables.pointsAmount == variableId) {
            setPointsAmount((Integer) variable);
            return true;
        }
        if (BindingVariables.tierLabel == variableId) {
            setTierLabel((String) variable);
            return true;
        }
        if (BindingVariables.progressText == variableId) {
            setProgressText((String) variable);
            return true;
        }
        if (BindingVariables.progressValue == variableId) {
            setProgressValue((Float) variable);
            return true;
        }
        if (BindingVariables.tierLevel != variableId) {
            return false;
        }
        setTierLevel((DRPRetainedTierLevel) variable);
        return true;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        // Each setter stores the value, sets its bit under the lock, notifies property observers
        // and then requests a rebind. The 0x40 bit feeds the 0x240 block, which hands this text to
        // all four progress children.
        this.progressText = ProgressText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.progressText);
        super.requestRebind();
    }

    @Override
    public void setPointsAmount(@Nullable Integer PointsAmount) {
        this.pointsAmount = PointsAmount;
        synchronized (this) {
            // The 0x10 bit feeds the 0x210 block, which passes the amount as the start segment's
            // tier level and as each line's color.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.pointsAmount);
        super.requestRebind();
    }

    @Override
    public void setProgressValue(float ProgressValue) {
        this.progressValue = ProgressValue;
        synchronized (this) {
            // The 0x80 bit feeds the 0x280 block: the value becomes the start segment's percent
            // and each line's scale.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.progressValue);
        super.requestRebind();
    }

    @Override
    public void setTierLabel(@Nullable String TierLabel) {
        this.tierLabel = TierLabel;
    }

    @Override
    public void setTierLevel(@Nullable DRPRetainedTierLevel TierLevel) {
        this.tierLevel = TierLevel;
        synchronized (this) {
            // The 0x100 bit drives both 0x300 blocks, which read four image URLs from the new
            // level.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.tierLevel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a setter that runs while bindings
            // execute sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so every block in this pass uses the same values.
        Integer pointsAmount = this.pointsAmount;
        String progressText = this.progressText;
        float progressValue = this.progressValue;
        DRPRetainedTierLevel tierLevel = this.tierLevel;
        // The URLs default to null, so a null tierLevel clears all four images when the 0x300
        // block runs.
        String tierLevelFirstTierLevelImage = null;
        String tierLevelThirdTierLevelImage = null;
        String tierLevelFourthTierLevelImage = null;
        String tierLevelSecondTierLevelImage = null;

        // Each mask pairs one property bit with 0x200, so a block runs when its value changed or
        // after invalidateAll. For example, after only setTierLevel the flags are 0x100: just the
        // two 0x300 blocks match, and the progress children keep their values.
        if ((dirtyFlags & 0x240L) != 0) {
            progressLineStart.setImageUrl(progressText);
            progressLine1.setLabelText(progressText);
            progressLine2.setLabelText(progressText);
            progressLine3.setLabelText(progressText);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            progressLineStart.setTierLevel(pointsAmount);
            progressLine1.setColor(pointsAmount);
            progressLine2.setColor(pointsAmount);
            progressLine3.setColor(pointsAmount);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            progressLineStart.setProgressPercent(progressValue);
            progressLine1.setScale(progressValue);
            progressLine2.setScale(progressValue);
            progressLine3.setScale(progressValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The tier names are constants, so they are pushed only on a full pass (bit 0x200),
            // which includes the first one.
            progressLineStart.setTierLabel("base");
            progressLine1.setValueText("silver");
            progressLine2.setValueText("gold");
            progressLine3.setValueText("platinum");
        }
        // The getters are called only when a level is present; otherwise the null defaults stay.
        if ((dirtyFlags & 0x300L) != 0 && tierLevel != null) {
            tierLevelFirstTierLevelImage = tierLevel.getFirstTierLevelImage();
            tierLevelThirdTierLevelImage = tierLevel.getThirdTierLevelImage();
            tierLevelFourthTierLevelImage = tierLevel.getFourthTierLevelImage();
            tierLevelSecondTierLevelImage = tierLevel.getSecondTierLevelImage();
        }
        if ((dirtyFlags & 0x300L) != 0) {
            fourthTierImage.setImageUrl(tierLevelFourthTierLevelImage);
            firstTierImage.setImageUrl(tierLevelFirstTierLevelImage);
            secondTierImage.setImageUrl(tierLevelSecondTierLevelImage);
            thirdTierImage.setImageUrl(tierLevelThirdTierLevelImage);
        }
        // The children are asked to run their pending bindings on every pass, whether or not any
        // block above matched.
        ViewDataBinding.executeBindingsOn(progressLineStart);
        ViewDataBinding.executeBindingsOn(progressLine1);
        ViewDataBinding.executeBindingsOn(progressLine2);
        ViewDataBinding.executeBindingsOn(progressLine3);
        ViewDataBinding.executeBindingsOn(firstTierImage);
        ViewDataBinding.executeBindingsOn(secondTierImage);
        ViewDataBinding.executeBindingsOn(thirdTierImage);
        ViewDataBinding.executeBindingsOn(fourthTierImage);
    }
}
