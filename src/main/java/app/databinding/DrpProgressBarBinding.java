/*
 * An abstract base for the tier progress bar binding. It holds the start segment binding, the
 * three line segment bindings and the three guidelines that a subclass passes in. It keeps the
 * five variables in protected fields, which the subclass setters write and its executeBindings
 * reads. Callers change these values through the abstract setters declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel;

public abstract class DrpProgressBarBinding extends ViewDataBinding {

    @NonNull
    public final ProgressTierBinding progressLineStart;
    @NonNull
    public final LabelValueBinding progressLine1;
    @NonNull
    public final LabelValueBinding progressLine2;
    @NonNull
    public final LabelValueBinding progressLine3;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;

    protected String progressText;
    protected Integer pointsAmount;
    /**
     * This is a primitive float, so it starts at 0 and cannot be null, unlike the other variables.
     */
    protected float progressValue;
    protected String tierLabel;
    protected DRPRetainedTierLevel tierLevel;

    /**
     * ViewDataBinding receives _localFieldCount as the number of observed fields; DrpLevelsBinding
     * passes 4, one for each progress child.
     */
    protected DrpProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressTierBinding progressLineStart
        , LabelValueBinding progressLine1
        , LabelValueBinding progressLine2
        , LabelValueBinding progressLine3
        , Guideline guideline1, Guideline guideline2, Guideline guideline3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLineStart = progressLineStart;
        this.progressLine1 = progressLine1;
        this.progressLine2 = progressLine2;
        this.progressLine3 = progressLine3;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
    }

    public abstract void setProgressText(@Nullable String progressText);

    public abstract void setPointsAmount(@Nullable Integer pointsAmount);

    public abstract void setProgressValue(float progressValue);

    public abstract void setTierLabel(@Nullable String tierLabel);

    public abstract void setTierLevel(@Nullable DRPRetainedTierLevel tierLevel);

}
