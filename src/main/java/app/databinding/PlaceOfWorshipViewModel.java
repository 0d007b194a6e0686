/*
 * Declares the views of the button_favorite_or_pow layout as final fields, plus the two bindable
 * variables a concrete subclass turns into view state. The setters are abstract, so storing a
 * value and rebinding is left to the implementation, while the getters here only return the stored
 * field. inflate builds the concrete binding from the layout through data binding's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.module.FavoriteIconState;
import resources.LayoutIds;

/**
 * Base of the button_favorite_or_pow binding (ProgressCardBinding is its implementation): four
 * state icons and a progress bar, shown by viewState, and a click listener on the root.
 */
public abstract class PlaceOfWorshipViewModel extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final AppCompatImageView favoriteOffIcon;
    @NonNull
    public final AppCompatImageView powIcon;
    @NonNull
    public final AppCompatImageView powOffIcon;
    @NonNull
    public final View backgroundView;
    /**
     * Protected so the implementing class can store and read it; both variables are null until
     * first set.
     */
    @Bindable
    protected FavoriteIconState viewState;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Assigns the views in the order given, so the implementing class must pass them in this same
     * order; the local field count goes unchanged to ViewDataBinding.
     */
    protected PlaceOfWorshipViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , ConstraintLayout rootLayout
        , AppCompatImageView favoriteIcon
        , AppCompatImageView favoriteOffIcon
        , AppCompatImageView powIcon
        , AppCompatImageView powOffIcon
        , View backgroundView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.favoriteIcon = favoriteIcon;
        this.favoriteOffIcon = favoriteOffIcon;
        this.powIcon = powIcon;
        this.powOffIcon = powOffIcon;
        this.backgroundView = backgroundView;
    }

    public abstract void setViewState(@Nullable FavoriteIconState viewState);

    @Nullable
    public FavoriteIconState getViewState() {
        return viewState;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static PlaceOfWorshipViewModel inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The result of inflateInternal is returned as this type, so the layout resource must be
        // bound by a subclass of this class.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.button_favorite_or_pow, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
