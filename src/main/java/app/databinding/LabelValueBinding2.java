package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;

/**
 * The label is held as a variable, not a view. Only the divider and the value text are exposed.
 */
public abstract class LabelValueBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final LabelPrimaryMediumLightTextView valueText;

    protected String label;

    protected View.OnClickListener clickListener;

    protected LabelValueBinding2(Object object, View view, int length, View divider,
                                 LabelPrimaryMediumLightTextView valueText) {
        super(object, view, length);
        this.divider = divider;
        this.valueText = valueText;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setLabel(@Nullable String item);

    public abstract void setClickListener(@Nullable View.OnClickListener item);
}
