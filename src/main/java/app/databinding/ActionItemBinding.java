/*
 * Defines the typed view holder for the action_item layout. It exposes the icon, button and label
 * views that are located when the layout is inflated, and keeps a bindable text and click listener
 * whose setters a concrete subclass must supply. Callers inflate through the static methods, which
 * pass the layout id to ViewDataBinding.inflateInternal, and then push values through setText and
 * setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class ActionItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    /**
     * Backing value for getText; it stays null until a subclass setter stores one.
     */
    @Bindable
    protected String mText;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Only stores the views that were already located; the base constructor keeps the binding
     * component, the root and the count of observed fields.
     */
    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatTextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil. With attachToRoot
     * false, the caller must add the returned root to a parent.
     */
    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.action_item, root, attachToRoot, component);
    }
}
