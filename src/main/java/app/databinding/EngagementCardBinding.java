/*
 * Abstract binding for the engagement card layout. It exposes the card and image views and
 * protected fields for a click listener and a response, which subclass setters fill. Both inflate
 * overloads end in inflateInternal with R.layout.engagement_card. The three-argument form supplies
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.home.EngagementHomeResponse;

public abstract class EngagementCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatImageView image;
    
    @Nullable
    protected android.view.View.OnClickListener mOnClickListener;
    @Nullable
    protected com.galdatia.android.domain.data.home.EngagementHomeResponse mResponse;

    protected EngagementCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount, @NonNull CardView card, @NonNull AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
    }

    @NonNull
    public static EngagementCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns null unless the app has set a default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static EngagementCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the concrete binding for this layout. The cast holds only if
        // that layout's binding class extends this type.
        return (EngagementCardBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.engagement_card, root, attachToRoot, bindingComponent);
    }

    /**
     * EngagementCardBindingImpl implements this and the listener setter: each stores the value,
     * marks a dirty bit and requests a rebind.
     */
    public abstract void setResponse(@Nullable com.galdatia.android.domain.data.home.EngagementHomeResponse response);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
