/*
 * Abstract binding for the options_sheet layout: eleven views, among them a title, a value text,
 * an icon and four option labels, are stored in public final fields, and two abstract setters take
 * a selected index and an item click listener. inflate creates an instance from
 * Layouts.options_sheet via ViewDataBinding.inflateInternal, the three-argument form using
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.Layouts;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;

public abstract class OptionsSheetBinding extends ViewDataBinding {
  public final View divider;

  public final LabelPrimarySmallTextView titleText;

  public final Guideline startGuide;

  public final Guideline endGuide;

  public final LabelPrimaryMediumTextView valueText;

  public final AppCompatImageView iconView;

  public final ConstraintLayout root;

  public final LabelSecondarySmallTextView optionOne;

  public final LabelSecondarySmallTextView optionTwo;

  public final LabelSecondarySmallTextView optionThree;

  public final LabelSecondarySmallTextView optionFour;

  /**
   * A boxed Integer, so null can pass through setSelectedIndex and stays distinct from index 0.
   */
  protected Integer selectedIndex;

  protected View.OnClickListener onItemClick;

  /**
   * Parameter order must match the order a subclass casts its bindings in; the four option labels
   * share one type, so a swap would compile and silently reorder them.
   */
  protected OptionsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LabelPrimarySmallTextView titleText, Guideline startGuide, Guideline endGuide,
      LabelPrimaryMediumTextView valueText, AppCompatImageView iconView, ConstraintLayout root,
      LabelSecondarySmallTextView optionOne, LabelSecondarySmallTextView optionTwo,
      LabelSecondarySmallTextView optionThree, LabelSecondarySmallTextView optionFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.valueText = valueText;
    this.iconView = iconView;
    this.root = root;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
  }

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  /**
   * Common entry point that passes DataBindingUtil's default component on to the four-argument
   * overload.
   */
  @NonNull
  public static OptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates Layouts.options_sheet; with attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return ViewDataBinding.<OptionsSheetBinding>inflateInternal(inflater, Layouts.options_sheet, root, attachToRoot, component);
  }
}
