/*
 * Declares the badge image, top divider and root layout of a progress-tier view, plus four
 * protected variables that concrete bindings fill through the abstract setters. No inflate method
 * is provided, so instances come only from a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProgressTierBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ConstraintLayout root;
    @Nullable
    protected String imageUrl;
    @Nullable
    protected Integer tierLevel;
    @Nullable
    protected String tierLabel;
    /**
     * A primitive float, so it can never be null and stays 0f until a subclass sets it.
     */
    protected float progressPercent;

    protected ProgressTierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView badge
        , View dividerTop
        , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.dividerTop = dividerTop;
        this.root = root;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setTierLevel(@Nullable Integer tierLevel);

    public abstract void setProgressPercent(float progressPercent);

    public abstract void setTierLabel(@Nullable String tierLabel);

}
