/*
 * Declares the view references and bindable state for a list-style content layout: a title, body
 * text, three RecyclerViews, four dividers, a progress bar, and primary and secondary buttons. A
 * subclass supplies the views and implements the three setters, one for the busy state and one for
 * each button listener. inflate builds an instance from LayoutIds.contentList with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;

public abstract class ContentListBinding extends ViewDataBinding {
  public final BodyPrimaryMediumTextView bodyText;

  public final RecyclerView itemList;

  public final MaterialButton primaryButton;

  public final ConstraintLayout contentContainer;

  public final ConstraintLayout footerContainer;

  public final HeadingPrimarySmallTextView titleText;

  public final RecyclerView topList;

  public final RecyclerView bottomList;

  public final ProgressBar progressBar;

  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final View fourthDivider;

  public final MaterialButton secondaryButton;

  /**
   * Boxed so it can be null; the implementation unboxes a null value as false.
   */
  protected Boolean mBusy;

  /**
   * The subclass reads both listeners when a click happens, so a null listener leaves its button
   * inert.
   */
  protected View.OnClickListener mPrimaryClickListener;

  protected View.OnClickListener mSecondaryClickListener;

  /**
   * Takes the located views in a fixed order. Several parameters share a type, so passing two of
   * them in swapped order would still compile and would bind the wrong views.
   */
  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BodyPrimaryMediumTextView bodyText, RecyclerView itemList, MaterialButton primaryButton,
      ConstraintLayout contentContainer, ConstraintLayout footerContainer,
      HeadingPrimarySmallTextView titleText, RecyclerView topList, RecyclerView bottomList,
      ProgressBar progressBar, View firstDivider, View secondDivider, View thirdDivider,
      View fourthDivider, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.itemList = itemList;
    this.primaryButton = primaryButton;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.topList = topList;
    this.bottomList = bottomList;
    this.progressBar = progressBar;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setBusy(Boolean busy);

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  /**
   * Inflates detached from any parent, so the caller must add the root to a view hierarchy.
   */
  public static ContentListBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentListBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // Casts to the abstract type; the concrete instance is the one the binding library creates for
    // LayoutIds.contentList.
    return (ContentListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.contentList, null, false, _bindingComponent);
  }
}
