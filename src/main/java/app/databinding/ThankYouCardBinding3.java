/*
 * Declares a thank-you card layout that holds one thumbnail view and a CardThankYou variable whose
 * setter a subclass implements. The two static inflate overloads inflate LayoutIds.thankYouCard
 * through ViewDataBinding, and the shorter one supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.thankyou.CardThankYou;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;

public abstract class ThankYouCardBinding3 extends ViewDataBinding {

    /**
     * =========================
     * Views
     * =========================
     */
    @NonNull
    public final ShapeableImageView thumbnail;

    /**
     * =========================
     * Binding variables
     * =========================
     */
    protected CardThankYou cardThankYou;

    /**
     * Binding constructor required by Data Binding framework.
     */
    protected ThankYouCardBinding3(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ShapeableImageView thumbnail
    ) {
        // localFieldCount passes through to ViewDataBinding unchanged.
        super(bindingComponent, view, localFieldCount);
        this.thumbnail = thumbnail;
    }

    /**
     * Sets the thank-you card shown by this layout.
     */
    public abstract void setCardThankYou(@Nullable CardThankYou cardThankYou);

    /**
     * =========================
     * Inflation
     * =========================
     */
    @NonNull
    public static ThankYouCardBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // getDefaultComponent returns whatever component was registered app-wide, possibly null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThankYouCardBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component
    ) {
        // The layout's binding must be a ThankYouCardBinding3, or the cast throws
        // ClassCastException.
        return (ThankYouCardBinding3) inflateInternal(
                inflater,
                LayoutIds.thankYouCard,
                parent,
                attachToParent,
                component
        );
    }
}
