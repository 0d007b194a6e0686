/*
 * Declares the binding contract for a layout with one AvatarImageView: the root view and avatar
 * are fixed at construction, while name, subtitle and click listener are left to abstract setters
 * that concrete subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    /**
     * Protected fields start null and are visible to subclasses and to other classes in
     * app.databinding.
     */
    protected View.OnClickListener clickListener;
    protected String name;
    protected String subtitle;

    public final AvatarImageView avatar;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; avatar is kept as a public final
     * reference so callers reach the view directly.
     */
    protected AvatarBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final AvatarImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setName(@Nullable String name);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
