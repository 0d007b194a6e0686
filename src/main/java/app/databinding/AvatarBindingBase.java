/*
 * Abstract data-binding holder for a layout with an avatar image and an icon. The constructor
 * stores the two views that a concrete subclass passes in, and three string variables plus a click
 * listener are kept here for that subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;

public abstract class AvatarBindingBase extends ViewDataBinding {

        public final com.galdatia.android.presentation.general.widgets.image.AvatarImageView avatar;
        public final androidx.appcompat.widget.AppCompatImageView icon;
        // variables
    protected String caption;

    protected String detail;

    protected String label;

    /**
     * Unlike the three strings, the listener has no abstract setter in this class.
     */
    protected View.OnClickListener clickListener;

        protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AvatarImageView avatar
            , AppCompatImageView icon
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.avatar = avatar;
            this.icon = icon;
            }

        public abstract void setCaption(String caption);

        public abstract void setDetail(String detail);

        public abstract void setLabel(String label);
}
