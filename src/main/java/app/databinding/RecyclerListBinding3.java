/*
 * Declares the typed views of the recent gifts layout, a root, a list, an action button and a
 * title. It also holds a model field that a concrete subclass fills through setViewModel and
 * binds. The static inflate methods create the layout and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.module.HomeModule.RecentGiftsModule;
import com.google.android.material.button.MaterialButton;
import resources.LayoutIds;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatTextView titleText;

    @Nullable
    protected RecentGiftsModule viewModel;

    /**
     * The parameter order puts titleText before actionButton, unlike the field order, so a
     * subclass must pass the views in this order.
     */
    protected RecyclerListBinding3(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , AppCompatTextView titleText
        , MaterialButton actionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * A subclass stores the model, which may be null, and binds it into the views.
     */
    public abstract void setViewModel(@Nullable RecentGiftsModule viewModel);

    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the recent gifts layout is bound to a subclass of this type.
        return (RecyclerListBinding3)inflateInternal(inflater, LayoutIds.recent_gifts_module, root, attachToRoot, component);
    }
}
