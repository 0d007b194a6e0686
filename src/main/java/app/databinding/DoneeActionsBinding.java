/*
 * Abstract binding for the donee_actions layout: it exposes six views from the layout and holds
 * three variables, a label and two click listeners, which a generated subclass binds through the
 * abstract setters. The static inflate methods inflate the layout and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import com.galdatia.android.presentation.general.widgets.button.FilledImageButton;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingSecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;
import com.google.android.material.button.MaterialButton;

public abstract class DoneeActionsBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final LabelSecondaryXSmallTextView caption;
    public final AppCompatImageView icon;
    public final FilledImageButton iconButton;
    /**
     * Protected so the subclass can read the current values while binding and handling clicks.
     */
    protected String label;
    protected OnClickListener onPrimaryClickListener;
    protected OnClickListener onSecondaryClickListener;
    public final HeadingPrimarySmallTextView subtitleText;
    public final HeadingSecondarySmallTextView titleText;

    public abstract void setLabel(String str);

    public abstract void setOnPrimaryClick(OnClickListener onClickListener);

    public abstract void setOnSecondaryClick(OnClickListener onClickListener);

    /**
     * The view arguments come in a different order from the field declarations; each is stored in
     * the field of the same name.
     */
    protected DoneeActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, FilledImageButton iconButton, HeadingSecondarySmallTextView titleText, HeadingPrimarySmallTextView subtitleText, MaterialButton button, AppCompatImageView icon, LabelSecondaryXSmallTextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.button = button;
        this.icon = icon;
        this.caption = caption;
    }

    public static DoneeActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DoneeActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates donee_actions and returns the binding created for it; the cast
        // only succeeds when that binding extends this class.
        return (DoneeActionsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.donee_actions, root, attachToRoot, component);
    }
}
