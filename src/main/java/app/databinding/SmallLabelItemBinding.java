/*
 * Abstract binding for the small_label_item layout, holding a label, an icon, a value text and a
 * ConstraintLayout named root as public final fields. It declares no variable setters, and inflate
 * builds an instance from Layouts.small_label_item through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.Layouts;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;

public abstract class SmallLabelItemBinding extends ViewDataBinding {
  public final LabelSecondarySmallTextView label;

  public final AppCompatImageView icon;

  public final LabelPrimaryMediumTextView valueText;

  /**
   * root is an inner ConstraintLayout, not the binding's outer view; SmallLabelItemBindingImpl
   * passes bindings[1] here and keeps bindings[0] as the outer view.
   */
  public final ConstraintLayout root;

  protected SmallLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelSecondarySmallTextView label, AppCompatImageView icon,
      LabelPrimaryMediumTextView valueText, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
    this.valueText = valueText;
    this.root = root;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static SmallLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed through to the binding inflateInternal creates, which is returned typed
    // as SmallLabelItemBinding.
    return ViewDataBinding.<SmallLabelItemBinding>inflateInternal(inflater, Layouts.small_label_item, root, attachToRoot, component);
  }
}
