/*
 * Abstract data-binding base for a summary row layout whose variables are a DRPSummary, four label
 * and value strings, an expanded flag and a click listener. A subclass locates the child views and
 * passes them through the constructor into the public final fields, then implements the seven
 * abstract setters for those variables. Nothing in this class reads the protected variable fields,
 * so storing and applying them is left entirely to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.drp.DRPSummary;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryCapsXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;

public abstract class DrpSummaryItemBinding extends ViewDataBinding {

  /**
   * includedSummary and includedItem are typed as AvatarBindingBase and DonationFormBinding rather
   * than View, so their own fields are reached through these objects.
   */
  public final AvatarBindingBase includedSummary;

  public final ConstraintLayout actionLayout;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout badgeLayout;

  public final View bottomDivider;

  public final LabelSecondarySmallTextView labelThree;

  public final ConstraintLayout rowLayout;

  public final ConstraintLayout sectionLayout;

  public final ConstraintLayout sectionLayoutTwo;

  public final ConstraintLayout sectionLayoutThree;

  public final LabelSecondaryCapsXSmallTextView capsLabel;

  public final ConstraintLayout expandableLayout;

  public final ConstraintLayout detailsLayout;

  public final ConstraintLayout containerLayout;

  public final LabelSecondaryXSmallTextView labelOne;

  public final HeadingPrimaryMediumLightTextView valueOne;

  public final LabelSecondaryXSmallTextView labelTwo;

  public final HeadingPrimaryMediumLightTextView valueTwo;

  public final LabelSecondaryXSmallTextView labelFour;

  public final ConstraintLayout headerLayout;

  public final LabelSecondaryXSmallTextView labelFive;

  public final HeadingPrimaryMediumLightTextView valueThree;

  public final LabelPrimaryXSmallTextView titleLabel;

  public final LabelSecondaryXSmallTextView labelSix;

  public final DonationFormBinding includedItem;

  public final View divider;

  public final LabelSecondaryXSmallTextView labelSeven;

  public final ConstraintLayout footerLayout;

  /**
   * The seven protected fields hold the current binding variables; no code in this class reads
   * them, so a concrete subclass owns both storing and applying them.
   */
  protected String primaryLabel;

  protected String primaryValue;

  protected String secondaryLabel;

  protected String secondaryValue;

  /**
   * Boxed Boolean, so it is null until setExpanded runs, which is distinct from true or false.
   */
  protected Boolean expanded;

  protected DRPSummary summary;

  protected View.OnClickListener itemClickListener;

  /**
   * Arguments are positional and ordered differently from the field declarations above; many share
   * a type (ConstraintLayout, LabelSecondaryXSmallTextView, HeadingPrimaryMediumLightTextView), so
   * passing two of them in swapped slots still compiles but wires the wrong view to a field.
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields it
   * tracks.
   */
  protected DrpSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ConstraintLayout badgeLayout,
      ConstraintLayout detailsLayout, ConstraintLayout containerLayout,
      LabelSecondaryXSmallTextView labelOne, HeadingPrimaryMediumLightTextView valueOne,
      LabelSecondaryXSmallTextView labelTwo, HeadingPrimaryMediumLightTextView valueTwo,
      LabelSecondarySmallTextView labelThree, LabelSecondaryXSmallTextView labelFour,
      AvatarBindingBase includedSummary, ConstraintLayout headerLayout, View bottomDivider,
      LabelSecondaryXSmallTextView labelFive, HeadingPrimaryMediumLightTextView valueThree,
      LabelPrimaryXSmallTextView titleLabel, LabelSecondaryCapsXSmallTextView capsLabel,
      LabelSecondaryXSmallTextView labelSix, DonationFormBinding includedItem,
      ConstraintLayout rowLayout, AppCompatImageView iconImage, ConstraintLayout expandableLayout,
      View divider, LabelSecondaryXSmallTextView labelSeven, ConstraintLayout footerLayout,
      ConstraintLayout sectionLayout, ConstraintLayout sectionLayoutTwo,
      ConstraintLayout sectionLayoutThree) {
    // Must come first as Java requires; each final view field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.badgeLayout = badgeLayout;
    this.detailsLayout = detailsLayout;
    this.containerLayout = containerLayout;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.includedSummary = includedSummary;
    this.headerLayout = headerLayout;
    this.bottomDivider = bottomDivider;
    this.labelFive = labelFive;
    this.valueThree = valueThree;
    this.titleLabel = titleLabel;
    this.capsLabel = capsLabel;
    this.labelSix = labelSix;
    this.includedItem = includedItem;
    this.rowLayout = rowLayout;
    this.iconImage = iconImage;
    this.expandableLayout = expandableLayout;
    this.divider = divider;
    this.labelSeven = labelSeven;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.sectionLayoutTwo = sectionLayoutTwo;
    this.sectionLayoutThree = sectionLayoutThree;
  }

  public abstract void setPrimaryLabel(String primaryLabel);

  public abstract void setPrimaryValue(String primaryValue);

  public abstract void setSecondaryLabel(String secondaryLabel);

  public abstract void setSecondaryValue(String secondaryValue);

  /**
   * Takes a Boolean rather than boolean, so callers may pass null.
   */
  public abstract void setExpanded(Boolean expanded);

  public abstract void setSummary(DRPSummary summary);

  /**
   * The listener is only declared here; which view it is attached to depends on the subclass.
   */
  public abstract void setItemClickListener(View.OnClickListener itemClickListener);
}
