/*
 * Declares the three image views of an avatar binding and five variables that a subclass binds to
 * them; the constructor stores the views it receives in public final fields.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unused")
public abstract class ViewAvatarBinding extends androidx.databinding.ViewDataBinding {
    public final com.galdatia.android.presentation.general.widgets.image.AvatarImageView avatarImage;
    public final androidx.appcompat.widget.AppCompatImageView secondaryImage;
    public final com.galdatia.android.presentation.general.widgets.image.CircularImageView primaryImage;
    /**
     * These protected variables start null and are written by the implementing subclass's setters.
     */
    protected String avatarUrl;
    protected String fallbackText;
    protected String imageUrl;
    protected View.OnClickListener listener;
    protected Boolean showIndicator;

    protected ViewAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galdatia.android.presentation.general.widgets.image.AvatarImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView secondaryImage
        , com.galdatia.android.presentation.general.widgets.image.CircularImageView primaryImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.secondaryImage = secondaryImage;
        this.primaryImage = primaryImage;
    }
}
