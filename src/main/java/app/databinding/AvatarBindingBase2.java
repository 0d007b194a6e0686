/*
 * Holds the avatar, icon and circular image views of a layout, fixed once at construction, plus
 * protected value fields that a subclass fills and binds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;
import com.galdatia.android.presentation.general.widgets.image.CircularImageView;

public abstract class AvatarBindingBase2 extends ViewDataBinding {

    
    /**
     * The value fields start null and nothing here assigns them, so they hold only what a subclass
     * stores.
     */
    protected String label;
    protected String detail;
    protected String caption;
    protected View.OnClickListener clickListener;
    protected Boolean checked;
    public final AvatarImageView avatar;
    public final AppCompatImageView icon;
    public final CircularImageView circularImage;

    protected AvatarBindingBase2(Object bindingComponent, View root, int localFieldCount
        , AvatarImageView avatar
        , AppCompatImageView icon
        , CircularImageView circularImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.circularImage = circularImage;
    }
}
