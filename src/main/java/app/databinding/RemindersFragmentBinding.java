/*
 * Binds the reminders screen to a RemindersFragmentViewModel by observing its loading and reminder
 * LiveData. Loading drives the progress bar; the reminder sets the status text and color, the
 * switch, and the day, time and frequency labels, showing the editable buttons when it is enabled
 * and plain text views when it is not. Five ClickHandler callbacks, told apart by source id,
 * forward back, toggle, frequency, day and time taps to the model. setViewModel and LiveData
 * changes set dirty bits; executeBindings then reads and clears them and updates only the affected
 * groups of views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import adapters.ToggleBindingAdapter;
import app.BR;
import app.R;
import callback.ClickHandler;
import com.galdatia.android.domain.data.reminder.Reminder;
import com.galdatia.android.presentation.base.mvvm.BaseViewModel;
import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.HorizontalRule;
import com.galdatia.android.presentation.general.widgets.button.PlainPrimaryButton;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import reminder.ReminderTextFormatter;
import viewbinding.ViewBindings;

/**
 * Extends RemindersBindingBase, whose fields hold the views passed up by the private constructor
 * and the viewModel variable.
 */
public class RemindersFragmentBinding extends RemindersBindingBase implements ClickHandler.Listener {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Each listener is a ClickHandler with a fixed source id that handleClick switches on: 1 back, 2
   * toggle, 3 frequency, 4 day, 5 time.
   */
  private final View.OnClickListener dayClickListener;
  private final View.OnClickListener toggleClickListener;
  private final View.OnClickListener timeClickListener;
  private final View.OnClickListener frequencyClickListener;
  private final View.OnClickListener backClickListener;

  private final ConstraintLayout mboundView0;
  // flag 0 (0x1L): viewModel.loading, flag 1 (0x2L): viewModel.reminder,
  // flag 2 (0x4L): viewModel, flag 3 (0x8L): invalidate all, flags 4-7: reminder enabled branches
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // These twelve ids mark views with no binding expression, placed at slots 11 to 22 after the
    // root at 0 and the bound views at 1 to 10.
    sViewsWithIds.put(R.id.noteText, 11);
    sViewsWithIds.put(R.id.messageLabel, 12);
    sViewsWithIds.put(R.id.message, 13);
    sViewsWithIds.put(R.id.destinationLabel, 14);
    sViewsWithIds.put(R.id.typeToggle, 15);
    sViewsWithIds.put(R.id.destinationToggleButton, 16);
    sViewsWithIds.put(R.id.divider, 17);
    sViewsWithIds.put(R.id.divider2, 18);
    sViewsWithIds.put(R.id.destinationAddress, 19);
    sViewsWithIds.put(R.id.offReminders, 20);
    sViewsWithIds.put(R.id.selectDestination, 21);
    sViewsWithIds.put(R.id.leftLine, 22);
  }

  public RemindersFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // 23 slots, one more than the highest index used by either the bound views or the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes,
    sViewsWithIds));
  }

  private RemindersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one observer slot each for viewModel.loading (0) and
    // viewModel.reminder (1), matching the updateLiveDataRegistration calls and the cases in
    // onFieldChange.
    super(bindingComponent, root, 2, (MaterialButton) bindings[1]
        , (View) bindings[22]
        , (MaterialCardView) bindings[13]
        , (LabelPrimaryMediumTextView) bindings[16]
        , (ConstraintLayout) bindings[12]
        , (LabelPrimaryLargeTextView) bindings[11]
        , (LabelPrimarySmallTextView) bindings[19]
        , (PlainPrimaryButton) bindings[6]
        , (LabelSecondaryMediumLightTextView) bindings[7]
        , (ConstraintLayout) bindings[14]
        , (HorizontalRule) bindings[18]
        , (HorizontalRule) bindings[20]
        , (LabelSecondarySmallTextView) bindings[2]
        , (LabelSecondaryMediumLightTextView) bindings[5]
        , (LabelPrimarySmallTextView) bindings[17]
        , (PlainPrimaryButton) bindings[4]
        , (ProgressBar) bindings[10]
        , (SwitchCompat) bindings[3]
        , (PlainPrimaryButton) bindings[8]
        , (LabelSecondaryMediumLightTextView) bindings[9]
        , (LabelPrimarySmallTextView) bindings[21]
        , (Guideline) bindings[15]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backButton.setTag(null);
    this.dayButton.setTag(null);
    this.dayText.setTag(null);
    this.reminderStatusText.setTag(null);
    this.frequencyText.setTag(null);
    this.frequencyButton.setTag(null);
    this.progressBar.setTag(null);
    this.reminderSwitch.setTag(null);
    this.timeButton.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Source ids do not follow view order; handleClick's cases must stay in step with these
    // numbers.
    dayClickListener = new ClickHandler(this, 4);
    toggleClickListener = new ClickHandler(this, 2);
    timeClickListener = new ClickHandler(this, 5);
    frequencyClickListener = new ClickHandler(this, 3);
    backClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, yet every mask in executeBindings (0xf, 0xd, 0xe, 0x8) includes it, so
        // the next pass is a full one.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((RemindersFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RemindersFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 falls in both 0xd and 0xe, so a new model re-reads both LiveData values and moves
      // both observers onto the new model's LiveData.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast for each slot must match what executeBindings registered there with
        // updateLiveDataRegistration.
        return onLoadingChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 1 :
        return onReminderChanged((androidx.lifecycle.LiveData<Reminder>) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingChanged(androidx.lifecycle.LiveData<Boolean> Loading, int fieldId) {
    // Only BR._all, the whole-value change a LiveData reports, sets the loading bit; returning
    // true makes the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onReminderChanged(androidx.lifecycle.LiveData<Reminder> Reminder, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Sets the reminder bit so the next pass re-reads the reminder without touching the
        // loading views.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 4: {
        // Each case reads the current model and does nothing while none is set, so taps before
        // setViewModel are dropped.
        RemindersFragmentViewModel viewModel = this.viewModel;

        if (viewModel != null) {
          viewModel.selectDay();

        }
        break;
      }
      case 2: {
        RemindersFragmentViewModel viewModel = this.viewModel;

        if (viewModel != null) {
          viewModel.onToggleReminder();

        }
        break;
      }
      case 5: {
        RemindersFragmentViewModel viewModel = this.viewModel;

        if (viewModel != null) {
          viewModel.selectTime();

        }
        break;
      }
      case 3: {
        RemindersFragmentViewModel viewModel = this.viewModel;

        if (viewModel != null) {
          viewModel.selectFrequency();

        }
        break;
      }
      case 1: {
        // Read through its BaseViewModel type, which supplies onBackClicked.
        BaseViewModel viewModel = this.viewModel;

        if (viewModel != null) {
          viewModel.onBackClicked();

        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock keeps bits set during the pass for a later rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RemindersFragmentViewModel viewModel = this.viewModel;
    boolean viewModelReminderIsEnabled = false;
    Reminder viewModelReminderGetValue = null;
    Boolean viewModelLoadingGetValue = null;
    boolean viewModelReminderIsDisabled = false;
    int reminderStatusColor = 0;
    String reminderStatus = null;
    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xd covers loading (0x1), viewModel (0x4) and invalidate all (0x8).
      if ((dirtyFlags & 0xdL) != 0) {
          androidx.lifecycle.LiveData<Boolean> viewModelLoading = null;
          if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
          }
          // Registers the current loading LiveData at slot 0, dropping any observer on a previous
          // model's LiveData; passing null just clears the slot.
          updateLiveDataRegistration(0, viewModelLoading);

          if (viewModelLoading != null) {
            // read viewModel.loading.getValue()
            viewModelLoadingGetValue = viewModelLoading.getValue();
          }
      }
      // Mask 0xe covers reminder (0x2), viewModel (0x4) and invalidate all (0x8).
      if ((dirtyFlags & 0xeL) != 0) {
          androidx.lifecycle.LiveData<Reminder> viewModelReminder = null;
          if (viewModel != null) {
            // read viewModel.reminder
            viewModelReminder = viewModel.getReminder();
          }
          // Slot 1 likewise follows the current reminder LiveData, so its later changes arrive
          // through onReminderChanged.
          updateLiveDataRegistration(1, viewModelReminder);

          if (viewModelReminder != null) {
            // read viewModel.reminder.getValue()
            viewModelReminderGetValue = viewModelReminder.getValue();
          }

          // A missing model, LiveData or value leaves the reminder treated as disabled.
          if (viewModelReminderGetValue != null) {
            // read viewModel.reminder.getValue().isEnabled()
            viewModelReminderIsEnabled = viewModelReminderGetValue.isEnabled();
          }
          if((dirtyFlags & 0xeL) != 0) {
            if(viewModelReminderIsEnabled) {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
            }
            else {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
            }
          }
          // The enabled state picks each value: enabled gives R.color.primary with reminder_on,
          // disabled gives palette_darkest_hero with reminder_off.
          viewModelReminderIsDisabled = !viewModelReminderIsEnabled;
          reminderStatusColor = getColorFromResource(this.reminderStatusText, viewModelReminderIsEnabled ? R.color.primary : R.color.palette_darkest_hero);
          reminderStatus = this.reminderStatusText.getResources().getString(viewModelReminderIsEnabled ? R.string.reminder_on : R.string.reminder_off);
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Wired only on invalidate-all; each tap goes through handleClick, which reads the current
      // model, so a new model needs no re-wiring.
      this.backButton.setOnClickListener(backClickListener);
      this.dayButton.setOnClickListener(dayClickListener);
      this.frequencyButton.setOnClickListener(frequencyClickListener);
      this.reminderSwitch.setOnClickListener(toggleClickListener);
      this.timeButton.setOnClickListener(timeClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Each label is written to both a button and a text view; the buttons get the enabled flag
      // and the text views its negation, so the two in each pair always get opposite flags.
      this.dayButton.setEnabled(viewModelReminderIsEnabled);
      ReminderTextFormatter.setDayLabel(this.dayButton, viewModelReminderGetValue);
      ViewBindings.setVisibleIf(this.dayButton, viewModelReminderIsEnabled);
      ReminderTextFormatter.setDayLabel(this.dayText, viewModelReminderGetValue);
      ViewBindings.setVisibleIf(this.dayText, viewModelReminderIsDisabled);
      TextBindingAdapter.setText(this.reminderStatusText, reminderStatus);
      this.reminderStatusText.setTextColor(reminderStatusColor);
      ReminderTextFormatter.setFrequencyLabel(this.frequencyText, viewModelReminderGetValue);
      ViewBindings.setVisibleIf(this.frequencyText, viewModelReminderIsDisabled);
      ReminderTextFormatter.setFrequencyLabel(this.frequencyButton, viewModelReminderGetValue);
      ViewBindings.setVisibleIf(this.frequencyButton, viewModelReminderIsEnabled);
      // The switch shows the reminder's state, but a tap calls onToggleReminder through
      // toggleClickListener rather than passing the switch's own checked value.
      ToggleBindingAdapter.setChecked(this.reminderSwitch, viewModelReminderIsEnabled);
      ReminderTextFormatter.setTimeLabel(this.timeButton, viewModelReminderGetValue);
      ViewBindings.setVisibleIf(this.timeButton, viewModelReminderIsEnabled);
      ReminderTextFormatter.setTimeLabel(this.timeText, viewModelReminderGetValue);
      ViewBindings.setVisibleIf(this.timeText, viewModelReminderIsDisabled);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The boxed value is passed as is and is null when the model, its LiveData or its value is
      // missing.
      ViewBindings.setVisibleIf(this.progressBar, viewModelLoadingGetValue);
    }
  }
}
