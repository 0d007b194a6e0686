/*
 * Abstract base for the avatar card bindings: it keeps the three child views that a subclass
 * constructor resolves from its binding slots, plus five protected variable fields that the
 * subclass setters write and its executeBindings and handleClick read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;
import com.galdatia.android.presentation.general.widgets.image.CircularImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {

    @NonNull
    public final AvatarImageView avatarView;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final CircularImageView actionButton;

    /**
     * All five variable fields start null and stay null until the matching setter runs.
     */
    protected String imageUrl;
    protected String subtitle;
    protected Boolean visible;
    protected View.OnClickListener clickListener;
    protected String buttonText;

    /**
     * Binding constructor required by Data Binding framework.
     */
    protected AvatarCardBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            AvatarImageView avatarView,
            AppCompatImageView statusIcon,
            CircularImageView actionButton
    ) {
        // localFieldCount passes unchanged to ViewDataBinding; the implementations shown pass 0.
        super(
                bindingComponent,
                view,
                localFieldCount
        );

        this.avatarView = avatarView;
        this.statusIcon = statusIcon;
        this.actionButton = actionButton;
    }
}
