/*
 * Binds the reminder-frequency screen: three included rows for weekly, biweekly and monthly, plus
 * submit and cancel buttons and a progress bar. Each setter stores its value, ORs one bit into
 * dirtyFlags under the instance lock and requests a rebind. executeBindings then takes and clears
 * the flags, updates only the views whose bits are set, and runs each row's own bindings. Clicks
 * reach handleClick through ClickHandler ids 1 to 5, which go either to the stored submit or
 * cancel listener or to presenter.onFrequencySelected with a fixed frequency.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import com.galdatia.android.domain.data.reminder.ReminderFrequency;
import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;
import app.reminders.dialog.ReminderFrequencyListener;
import res.BR;
import res.Ids;
import res.Layouts;
import res.Strings;
import viewbinding.ViewBindings;

public class ReminderSettingsBinding extends SurveyListBinding implements ClickHandler.Listener {
    /**
     * Declares 11 binding slots and puts three copies of the checkbox row layout, included under
     * slot 1, into slots 5, 6 and 7; the constructor casts those slots to TextRowBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
                new String[] {"selectable_text_view_with_check_box", "selectable_text_view_with_check_box",
                        "selectable_text_view_with_check_box"},
                new int[] {5, 6, 7},
                new int[] {Layouts.selectable_text_view_with_check_box,
                        Layouts.selectable_text_view_with_check_box,
                        Layouts.selectable_text_view_with_check_box});

        // These views are found by id rather than by binding tag: the scroll view, title and
        // subtitle fill slots 8, 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.reminderScrollView, 8);
        sViewsWithIds.put(Ids.reminderTitle, 9);
        sViewsWithIds.put(Ids.reminderSubtitle, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each is created once with a fixed id and forwards to handleClick. Because handleClick reads
     * the current listener or presenter, replacing either needs no new view listener.
     */
    private final View.OnClickListener biweeklyClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener monthlyClickListener;
    private final View.OnClickListener weeklyClickListener;
    private final View.OnClickListener cancelClickListener;

    // other fields
    private long dirtyFlags = -1;

    public ReminderSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
         sIncludes, sViewsWithIds));
    }

    private ReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one per included row. Each array slot is cast to the type
        // the base class expects, so the layout must hold exactly those types in those slots or a
        // ClassCastException follows.
        super(bindingComponent, root, 3 , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextRowBinding) bindings[6]
            , (TextRowBinding) bindings[7]
            , (TextRowBinding) bindings[5]
            , (ProgressBar) bindings[4]
            , (ScrollView) bindings[8]
            , (BodySecondarySmallTextView) bindings[10]
            , (HeadingPrimarySmallTextView) bindings[9]
            , (MaterialButton) bindings[3]
        );
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(firstOption);
        setContainedBinding(secondOption);
        setContainedBinding(thirdOption);
        this.progressBar.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        //listeners
        biweeklyClickListener = new ClickHandler(this, 3);
        submitClickListener = new ClickHandler(this, 1);
        monthlyClickListener = new ClickHandler(this, 4);
        weeklyClickListener = new ClickHandler(this, 2);
        cancelClickListener = new ClickHandler(this, 5);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400, which every block in executeBindings tests, so the next pass
     * rewrites all views; the rows are invalidated separately. Setter bits: 1, 2, 4 row changes; 8
     * submit listener; 0x10 loading; 0x20 selected; 0x40 cancel listener; 0x80 visible; 0x100
     * empty; 0x200 presenter.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024;
        }
        thirdOption.invalidateAll();
        firstOption.invalidateAll();
        secondOption.invalidateAll();
        super.requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or any row still has pending bindings; only the
     * dirtyFlags read is under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (thirdOption.hasPendingBindings()) {
            return true;
        }
        if (firstOption.hasPendingBindings()) {
            return true;
        }
        if (secondOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thirdOption.setLifecycleOwner(lifecycleOwner);
        firstOption.setLifecycleOwner(lifecycleOwner);
        secondOption.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for the seven ids handled here, and a value of the wrong type throws
     * ClassCastException at the cast. The BR ids submitClickListener and cancelClickListener fill
     * the first and second click listener fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.submitClickListener == variableId) {
            setFirstClickListener(
                    (View.OnClickListener)
                            value
            );
        } else if (BR.loading == variableId) {
            setLoading(
                    (Boolean) value
            );
        } else if (BR.selected == variableId) {
            setSelected(
                    (Boolean) value
            );
        } else if (BR.cancelClickListener == variableId) {
            setSecondClickListener(
                    (View.OnClickListener)
                            value
            );
        } else if (BR.visible == variableId) {
            setVisible(
                    (Boolean) value
            );
        } else if (BR.empty == variableId) {
            setEmpty(
                    (Boolean) value
            );
        } else if (BR.presenter == variableId) {
            setPresenter(
                    (ReminderFrequencyListener)
                            value
            );
        } else {
            return false;
        }
        return true;
    }

    /**
     * Local fields 0 to 2 belong to the row bindings, and only an all-fields change (BR._all) is
     * recorded, as bit 1, 2 or 4. These bits keep hasPendingBindings true until the next pass,
     * which always runs executeBindingsOn for every row.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        switch (localFieldId) {
        case 0: {
            return onItem0Changed((TextRowBinding) arg, fieldId);
        }
        case 1: {
            return onItem1Changed((TextRowBinding) arg, fieldId);
        }
        case 2: {
            return onItem2Changed((TextRowBinding) arg, fieldId);
        }
        }
        return false;
    }

    private boolean onItem0Changed(TextRowBinding Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onItem1Changed(TextRowBinding Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onItem2Changed(TextRowBinding Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Read by handleClick for id 1, the submit button. The button's view listener is attached
     * once, so bit 8 gates no view update.
     */
    @Override
    public void setFirstClickListener(
            @Nullable View.OnClickListener firstClickListener
    ) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.submitClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x10 reaches firstOption's highlight through the 0x410 block.
     */
    @Override
    public void setLoading(
            @Nullable Boolean loading
    ) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    /**
     * Bit 0x20 reaches thirdOption's highlight through the 0x420 block.
     */
    @Override
    public void setSelected(
            @Nullable Boolean selected
    ) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * Read by handleClick for id 5, the cancel button.
     */
    @Override
    public void setSecondClickListener(
            @Nullable View.OnClickListener secondClickListener
    ) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x80 drives both the progress bar's visibility and, inverted, the cancel button's
     * enabled state.
     */
    @Override
    public void setVisible(
            @Nullable Boolean visible
    ) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }


    /**
     * Bit 0x100 reaches secondOption's highlight through the 0x500 block.
     */
    @Override
    public void setEmpty(
            @Nullable Boolean empty
    ) {
        this.empty = empty;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    /**
     * Read only at click time, so while it is null the three frequency rows ignore clicks.
     */
    @Override
    public void setPresenter(
            @Nullable ReminderFrequencyListener presenter
    ) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Copies each target into a local before the null check, so the call uses the value that was
     * checked. A null target or an unknown id does nothing. Ids 2, 3 and 4 mean WEEKLY, BIWEEKLY
     * and MONTHLY.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                View.OnClickListener listener = firstClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ReminderFrequencyListener presenter = this.presenter;
                if (presenter != null) {
                    presenter.onFrequencySelected(ReminderFrequency.WEEKLY);
                }
                break;
            }
            case 3: {
                ReminderFrequencyListener presenter = this.presenter;
                if (presenter != null) {
                    presenter.onFrequencySelected(ReminderFrequency.BIWEEKLY);
                }
                break;
            }
            case 4: {
                ReminderFrequencyListener presenter = this.presenter;
                if (presenter != null) {
                    presenter.onFrequencySelected(ReminderFrequency.MONTHLY);
                }
                break;
            }
            case 5: {
                View.OnClickListener listener = secondClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Takes and clears the flags under the lock, so a setter that runs during this pass leaves its
     * bit for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean loading = this.loading;
        Boolean selected = this.selected;
        Boolean visible = this.visible;
        Boolean empty = this.empty;

        // the cancel button is enabled while the progress bar is hidden
        boolean cancelEnabled = false;
        // Example: visible = TRUE gives !true = false, so cancel is disabled while the bar shows;
        // visible = null unboxes to false, so cancel is enabled.
        if ((dirtyFlags & 0x480L) != 0) {
            cancelEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(visible)));
        }

        // Runs only on a full rebind, because the listeners and texts never change. Rows get
        // biweekly, monthly and weekly in the order first, second, third, and listener ids 3, 4
        // and 2 keep each row matched to its frequency.
        if ((dirtyFlags & 0x400L) != 0) {
            submitButton.setOnClickListener(submitClickListener);
            firstOption.setClickListener(biweeklyClickListener);
            firstOption.setText(getRoot().getResources().getString(Strings.reminderFrequencyBiweekly));
            secondOption.setClickListener(monthlyClickListener);
            secondOption.setText(getRoot().getResources().getString(Strings.reminderFrequencyMonthly));
            thirdOption.setClickListener(weeklyClickListener);
            thirdOption.setText(getRoot().getResources().getString(Strings.reminderFrequencyWeekly));
            cancelButton.setOnClickListener(cancelClickListener);
        }
        // Each highlight block also runs on 0x400, so a full rebind pushes the current, possibly
        // null, Boolean to every row.
        if ((dirtyFlags & 0x410L) != 0) {
            firstOption.setHighlighted(loading);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            secondOption.setHighlighted(empty);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            thirdOption.setHighlighted(selected);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            ViewBindings.setVisibleIf(progressBar, visible);
            cancelButton.setEnabled(cancelEnabled);
        }
        // Rows rebind last, after their listeners and texts are set above, in the order third,
        // first, second.
        ViewDataBinding.executeBindingsOn(thirdOption);
        ViewDataBinding.executeBindingsOn(firstOption);
        ViewDataBinding.executeBindingsOn(secondOption);
    }

}
