/*
 * Declares the single image view of a thank-you card image layout and a card field that a concrete
 * subclass sets through setThankYou and binds. Static inflate methods create the layout and return
 * it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.thankyou.CardThankYou;
import resources.LayoutIds;

public abstract class ThankYouBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @Nullable
    protected CardThankYou thankYou;

    protected ThankYouBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setThankYou(@Nullable CardThankYou thankYou);

    @NonNull
    public static ThankYouBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload fills in the default DataBindingComponent and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThankYouBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the thank-you card image layout is bound to a subclass of this
        // type.
        return (ThankYouBinding2)inflateInternal(inflater, LayoutIds.thank_you_card_image, root, attachToRoot, component);
    }
}
