/*
 * Abstract base for a layout that shows an image from a URL. It exposes an icon and a circular
 * avatar view and keeps the URL in a protected field. In AvatarImageBinding the constructor
 * supplies the views, and setImageUrl stores the URL and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.CircularImageView;

public abstract class ImageUrlBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CircularImageView avatar;
    
    protected String mImageUrl;
    
    protected ImageUrlBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppCompatImageView icon, @NonNull CircularImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);
}
