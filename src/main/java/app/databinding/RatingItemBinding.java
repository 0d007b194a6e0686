/*
 * Declares a rating row binding that exposes an icon, a separator and a container, plus two
 * variables, a progress value and an icon tint, set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final View separator;
    public final ConstraintLayout container;

    /**
     * Primitive, so it reads 0 until setProgress is called, while iconTint may be null.
     */
    protected float progress;

    protected Integer iconTint;

    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView icon, View separator,
                                ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.separator = separator;
        this.container = container;
    }

    public abstract void setProgress(float progress);

    public abstract void setIconTint(Integer iconTint);
}
