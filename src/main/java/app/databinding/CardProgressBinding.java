/*
 * Declares the abstract data-binding base for the card_progress layout, holding typed references
 * to its views and a nested DonationFormBinding for the footer. The three layout variables are set
 * through abstract setters that a generated subclass implements to push data into these views.
 * Instances come only from inflate, which has ViewDataBinding.inflateInternal build the subclass
 * registered for the layout id; callers then call setFlag, setCardProgress and setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import com.galdatia.android.domain.data.thankyou.CardProgress;
import com.galdatia.android.presentation.general.view.ImageView;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;

public abstract class CardProgressBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor, so it points at the same
   * view for the binding's lifetime.
   */
  public final ImageView icon;

  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  public final LabelPrimaryXSmallTextView titleText;

  /**
   * The footer is a binding rather than a plain view, so its own layout variables are set through
   * this field.
   */
  public final DonationFormBinding footer;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView arrowIcon;

  public final AppCompatImageView checkIcon;

  public final BodyPrimaryLargeTextView amountText;

  public final BodyPrimaryXSmallTextView noteText;

  /**
   * Layout variables are protected so only the subclass writes them; each stays null until its
   * setter runs.
   */
  protected Boolean flag;

  protected CardProgress cardProgress;

  protected View.OnClickListener clickListener;

  protected CardProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, ConstraintLayout contentLayout,
      LabelPrimaryXSmallTextView titleText, DonationFormBinding footer,
      ConstraintLayout rootLayout, AppCompatImageView arrowIcon, AppCompatImageView checkIcon,
      BodyPrimaryLargeTextView amountText, BodyPrimaryXSmallTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.footer = footer;
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.amountText = amountText;
    this.noteText = noteText;
  }

  public abstract void setFlag(Boolean flag);

  public abstract void setCardProgress(CardProgress cardProgress);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static CardProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom component need not
    // pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater rules: when false, root is used only for layout
    // parameters and the view is not added to it.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.card_progress, root, attachToRoot, component);
  }
}
