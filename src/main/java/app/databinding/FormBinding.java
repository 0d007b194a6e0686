/*
 * Declares the typed view references of a form layout with two text inputs, two labels, a heading
 * and a button, and offers static inflate methods that return it. It has no bindable variables of
 * its own, and the concrete subclass bound to the layout supplies the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;
import resources.LayoutIds;

public abstract class FormBinding extends ViewDataBinding {

    
    @NonNull
    public final LabelPrimarySmallTextView labelText;
    @NonNull
    public final TextInputField firstInput;
    @NonNull
    public final TextInputField secondInput;
    @NonNull
    public final LabelSecondaryMediumTextView subLabel;
    @NonNull
    public final HeadingPrimarySmallTextView heading;
    @NonNull
    public final FilledButton button;

    /**
     * Stores the views a subclass passes after mapping the layout. Each field is final and
     * assigned only here, so the references stay fixed for the binding's life.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount
        , LabelPrimarySmallTextView labelText
        , TextInputField firstInput
        , TextInputField secondInput
        , LabelSecondaryMediumTextView subLabel
        , HeadingPrimarySmallTextView heading
        , FilledButton button
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.subLabel = subLabel;
        this.heading = heading;
        this.button = button;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the form layout and binds it. The cast succeeds only when that
        // layout is bound to a FormBinding type.
        return (FormBinding)inflateInternal(inflater, LayoutIds.form, root, attachToRoot, component);
    }
}
