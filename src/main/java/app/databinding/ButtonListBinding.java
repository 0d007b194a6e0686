/*
 * Binding for the button_list layout, exposing its submit button, container, empty-state text and
 * RecyclerView as final fields and a HomeModule.NearbyOrgModule view model through an abstract
 * setter. Callers obtain an instance from inflate, which delegates to
 * ViewDataBinding.inflateInternal with the layout resource; the three-argument form passes the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.module.HomeModule;
import resources.Layouts;

import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;

public abstract class ButtonListBinding extends ViewDataBinding {
  public final FilledButton submitButton;

  public final ConstraintLayout container;

  public final LabelPrimaryMediumTextView emptyText;

  public final RecyclerView itemList;

  protected HomeModule.NearbyOrgModule viewModel;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilledButton submitButton, ConstraintLayout container, LabelPrimaryMediumTextView emptyText,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.container = container;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }

  public abstract void setViewModel(@Nullable HomeModule.NearbyOrgModule viewModel);

  /**
   * Convenience entry point that hands DataBindingUtil's default component, null unless the app
   * has set one, to the four-argument overload.
   */
  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates Layouts.button_list into root, attaching it only when attachToRoot
    // is true, and returns the binding created for that layout with component passed on to it.
    return ViewDataBinding.<ButtonListBinding>inflateInternal(inflater, Layouts.button_list, root, attachToRoot, component);
  }
}
