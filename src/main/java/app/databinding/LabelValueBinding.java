/*
 * Declares a label-value row binding with an icon, a divider and a container, plus four variables
 * (label text, value text, color and scale) whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelValueBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final View divider;
    public final ConstraintLayout container;

    protected String labelText;

    protected Integer color;

    /**
     * A primitive float, so it reads 0 until setScale runs, unlike the nullable color.
     */
    protected float scale;

    protected String valueText;

    protected LabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView icon, View divider, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.container = container;
    }

    public abstract void setLabelText(String labelText);

    public abstract void setColor(Integer color);

    public abstract void setScale(float scale);

    public abstract void setValueText(String valueText);
}
