/*
 * Declares the abstract binding for a layout with a title, a list and an action button, plus one
 * variable: a HomeModule.FavoritesModule set through setViewModel. Callers build it with the
 * static inflate methods, which inflate the paymentMethods layout and cast the library's result to
 * this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.module.HomeModule;

public abstract class PaymentMethodsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * Written by setViewModel in the subclass and read there when the action button is clicked.
     */
    protected HomeModule.FavoritesModule mViewModel;

    protected PaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView titleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(@Nullable HomeModule.FavoritesModule ViewModel);

    @NonNull
    public static PaymentMethodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentMethodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Throws ClassCastException if the paymentMethods layout is not bound to this class.
        return (PaymentMethodsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, GeneratedResources.LayoutIds.paymentMethods, root, attachToRoot, bindingComponent);
    }

}
