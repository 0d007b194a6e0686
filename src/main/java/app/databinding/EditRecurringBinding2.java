/*
 * Concrete binding for an edit-recurring screen. It wires fixed click handlers to header and
 * footer views, fills three included option rows, and enables the continue button from the view
 * model. Five listener setters and setViewModel each store a value, set a bit in dirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits, updates only the views whose
 * inputs changed, then always runs the three row bindings. The rows are separate
 * RecurringItemBinding objects, so invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to all three, and row changes come back through onFieldChange as local fields 0 to 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import viewbinding.ViewBindings;

public class EditRecurringBinding2 extends RecurringEditBinding implements ClickHandler.Listener {


    /**
     * Sized for all 20 binding slots. The static block registers the three included rows under
     * slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(20);

    /**
     * Maps view ids to slots 10 to 19. Slots 0 to 6 are views located by binding tag, each cleared
     * with setTag(null) in the constructor, and slots 7 to 9 are the included rows.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout contentLayout;

    private final View.OnClickListener deleteClickHandler;

    private final View.OnClickListener cancelClickHandler;

    private final View.OnClickListener editClickHandler;

    private final View.OnClickListener subtitleClickHandler;

    private final View.OnClickListener arrowClickHandler;

    private final View.OnClickListener addClickHandler;

    /**
     * Bits: 0x1, 0x2 and 0x4 mark the first, second and third row; 0x8 delete, 0x10 add, 0x20
     * cancel, 0x40 edit, 0x80 save, 0x100 view model, 0x200 full rebind.
     */
    private long dirtyFlags;

    public EditRecurringBinding2(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                20, includes, viewsWithIds));
    }

    private EditRecurringBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three local field ids, 0 to 2, handled in onFieldChange.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[1]
                , (LabelSecondarySmallTextView) bindings[5]
                , (View) bindings[14]
                , (ConstraintLayout) bindings[0]
                , (LabelPrimaryLargeTextView) bindings[10]
                , (View) bindings[19]
                , (LabelPrimaryMediumLightTextView) bindings[15]
                , (View) bindings[3]
                , (LinearLayout) bindings[16]
                , (AppCompatImageView) bindings[17]
                , (HeadingPrimarySmallTextView) bindings[13]
                , (LabelPrimaryMediumTextView) bindings[18]
                , (RecurringItemBinding) bindings[7]
                , (RecurringItemBinding) bindings[8]
                , (AppCompatImageView) bindings[11]
                , (RecurringItemBinding) bindings[9]
                , (LabelSecondarySmallTextView) bindings[12]
                , (FilledButton) bindings[6]
                , (AppCompatImageView) bindings[4]
                );
        this.dirtyFlags = -1L;

        this.confirmButton.setTag(null);

        this.subtitleText.setTag(null);

        this.container.setTag(null);

        this.contentLayout = (ConstraintLayout) bindings[2];

        this.contentLayout.setTag(null);

        this.footerDivider.setTag(null);
        // Registers each row as a contained binding of this one. This binding then drives the rows
        // through executeBindingsOn in executeBindings.
        setContainedBinding(this.firstOptionRow);
        setContainedBinding(this.secondOptionRow);
        setContainedBinding(this.thirdOptionRow);

        this.continueButton.setTag(null);

        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Each handler passes its own source id to handleClick, which uses that id to pick the
        // listener field to call.
        this.deleteClickHandler = new ClickHandler(this, 6);
        this.cancelClickHandler = new ClickHandler(this, 3);
        this.editClickHandler = new ClickHandler(this, 1);
        this.subtitleClickHandler = new ClickHandler(this, 5);
        this.arrowClickHandler = new ClickHandler(this, 4);
        this.addClickHandler = new ClickHandler(this, 2);

        // Replaces the -1L set above with the full-rebind bit and also invalidates the three rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set, but executeBindings still reads the view model on this pass
            // because its mask 0x300 includes 0x200.
            this.dirtyFlags = 0x200L;
        }
        // The rows keep their own dirty flags, so they must be invalidated separately or their
        // views would keep old values.
        this.firstOptionRow.invalidateAll(); 
        this.secondOptionRow.invalidateAll(); 
        this.thirdOptionRow.invalidateAll(); 
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work makes this binding report pending work, even when its own flags
        // are clear.
        if (this.firstOptionRow.hasPendingBindings()) {
            return true;
        }
        if (this.secondOptionRow.hasPendingBindings()) {
            return true;
        }
        if (this.thirdOptionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the three rows. Any other id returns false, so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onFirstOptionRowChanged((RecurringItemBinding) object, fieldId);
            case 1 :
                return onSecondOptionRowChanged((RecurringItemBinding) object, fieldId);
            case 2 :
                return onThirdOptionRowChanged((RecurringItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstOptionRowChanged(RecurringItemBinding FirstOptionRow, int fieldId) {
        // Only a whole-binding change (BindingVariables.all) counts. Returning true tells
        // ViewDataBinding that the field changed, so it schedules a rebind. The row bit is set,
        // but executeBindings reruns every row on every pass anyway.
        if (fieldId == resources.BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondOptionRowChanged(RecurringItemBinding SecondOptionRow, int fieldId) {
        if (fieldId == resources.BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdOptionRowChanged(RecurringItemBinding ThirdOptionRow, int fieldId) {
        if (fieldId == resources.BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

        @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each row so that all four bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstOptionRow.setLifecycleOwner(lifecycleOwner);
        this.secondOptionRow.setLifecycleOwner(lifecycleOwner);
        this.thirdOptionRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for unknown ids. Each value is cast to the setter's parameter type, so an
        // object of the wrong type throws a ClassCastException.
        boolean variableSet = true;
        if (resources.BindingVariables.onDeleteClick == variableId) {
            setOnDeleteClick((View.OnClickListener) variable);
        }
        else if (resources.BindingVariables.onAddClick == variableId) {
            setOnAddClick((View.OnClickListener) variable);
        }
        else if (resources.BindingVariables.onCancelClick == variableId) {
            setOnCancelClick((View.OnClickListener) variable);
        }
        else if (resources.BindingVariables.onEditClick == variableId) {
            setOnEditClick((View.OnClickListener) variable);
        }
        else if (resources.BindingVariables.onSaveClick == variableId) {
            setOnSaveClick((View.OnClickListener) variable);
        }
        else if (resources.BindingVariables.viewModel == variableId) {
            setViewModel((EditRecurringFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnEditClick(View.OnClickListener OnEditClick) {
        this.onEditClick = OnEditClick;
        synchronized(this) {
            // Listener setters only mark their bit, and no view update depends on these bits
            // because the handlers read the listener fields when tapped. For example,
            // setOnEditClick alone gives 0x40; since 0x40 & 0x300 is 0 and 0x40 & 0x200 is 0,
            // executeBindings only reruns the rows.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(resources.BindingVariables.onEditClick);
        super.requestRebind();
    }

    @Override
    public void setOnDeleteClick(View.OnClickListener OnDeleteClick) {
        this.onDeleteClick = OnDeleteClick;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(resources.BindingVariables.onDeleteClick);
        super.requestRebind();
    }

    @Override
    public void setOnSaveClick(View.OnClickListener OnSaveClick) {
        this.onSaveClick = OnSaveClick;
        synchronized(this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(resources.BindingVariables.onSaveClick);
        super.requestRebind();
    }

    @Override
    public void setOnCancelClick(View.OnClickListener OnCancelClick) {
        this.onCancelClick = OnCancelClick;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(resources.BindingVariables.onCancelClick);
        super.requestRebind();
    }

    @Override
    public void setOnAddClick(View.OnClickListener OnAddClick) {
        this.onAddClick = OnAddClick;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(resources.BindingVariables.onAddClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EditRecurringFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 falls inside the 0x300 mask, so a new view model causes isUpdating and
            // getSaveButtonEnabled to be read again on the next pass.
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(resources.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the ClickHandler that fired, and an id without a case does
        // nothing. Each case copies its field into a local before the null check, so the check and
        // the call see the same listener.
        switch(sourceId) {
            case 6: {
                View.OnClickListener onDeleteClick = this.onDeleteClick;
                if (onDeleteClick != null) {
                    onDeleteClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener onCancelClick = this.onCancelClick;
                if (onCancelClick != null) {
                    onCancelClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                View.OnClickListener onEditClick = this.onEditClick;
                if (onEditClick != null) {
                    onEditClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                View.OnClickListener onSaveClick = this.onSaveClick;
                if (onSaveClick != null) {
                    onSaveClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                View.OnClickListener onDeleteClick = this.onDeleteClick;
                if (onDeleteClick != null) {
                    onDeleteClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener onAddClick = this.onAddClick;
                if (onAddClick != null) {
                    onAddClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs after this point sets bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both stay false when the view model is null, so in that case false is passed to both
        // continue-button calls below.
        boolean getIsUpdatingViewModel = false;
        boolean getSaveButtonEnabledViewModel = false;

        EditRecurringFragmentViewModel viewModel = this.viewModel;
        // 0x300 means view model (0x100) or full rebind (0x200). The listener bits 0x8 to 0x80 and
        // the row bits 0x1 to 0x4 fall outside it.
        long dirtyFlagsBtn = dirtyFlags & 0x300L;
        if (dirtyFlagsBtn != 0) {

            if (viewModel != null) {
                getIsUpdatingViewModel = viewModel.isUpdating();
                getSaveButtonEnabledViewModel = viewModel.getSaveButtonEnabled();
            }
        }
        // Handlers, checked states and row labels never change after construction, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
        // The card's Change button calls setOnEditClick's listener, which editClickHandler reads
        // from onEditClick.
        this.confirmButton.setOnClickListener(this.editClickHandler);
        this.subtitleText.setOnClickListener(this.subtitleClickHandler);
        this.footerDivider.setOnClickListener(this.cancelClickHandler);
            // Only the first row starts checked and gets a click handler. The other two rows get
            // no listener here.
            this.firstOptionRow.setChecked(Boolean.TRUE);
            this.firstOptionRow.setClickListener(this.editClickHandler);
            // Labels come from string resources, looked up through the root view's Resources.
            this.firstOptionRow.setText(this.getRoot().getResources().getString(resources.StringIds.optionOneLabel));
            this.secondOptionRow.setChecked(Boolean.FALSE);
            this.secondOptionRow.setText(this.getRoot().getResources().getString(resources.StringIds.optionTwoLabel));
            this.thirdOptionRow.setChecked(Boolean.FALSE);
            this.thirdOptionRow.setText(this.getRoot().getResources().getString(resources.StringIds.optionThreeLabel));
        // The Done button saves: setOnAddClick's listener, read by addClickHandler.
        this.continueButton.setOnClickListener(this.addClickHandler);
        this.arrowIcon.setOnClickListener(this.arrowClickHandler);
        }
        if (dirtyFlagsBtn != 0) {

            this.continueButton.setEnabled(getSaveButtonEnabledViewModel);
            ViewBindings.setButtonEnabled(this.continueButton, getIsUpdatingViewModel);
        }
        // Runs on every pass whichever bits were set here, so each row processes its own pending
        // flags.
        ViewDataBinding.executeBindingsOn(this.firstOptionRow);
        ViewDataBinding.executeBindingsOn(this.secondOptionRow);
        ViewDataBinding.executeBindingsOn(this.thirdOptionRow);
    }
    static {
        // Three copies of the same row layout, one for each of slots 7, 8 and 9.
        String[] includedLayouts = {"edit_recurring_list_item", "edit_recurring_list_item", "edit_recurring_list_item"};
        int[] includedIds = {7, 8, 9};
        int[] includedLayoutIds = new int[3];
        includedLayoutIds[0] = resources.LayoutIds.editRecurringListItem;
        includedLayoutIds[1] = resources.LayoutIds.editRecurringListItem;
        includedLayoutIds[2] = resources.LayoutIds.editRecurringListItem;
        // Index 2 is the contentLayout slot that holds the included rows.
        includes.setIncludes(2, includedLayouts, includedIds, includedLayoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.titleText, 10);
        viewsWithIds.put(resources.ViewIds.headerIcon, 11);
        viewsWithIds.put(resources.ViewIds.secondaryLabel, 12);
        viewsWithIds.put(resources.ViewIds.headingText, 13);
        viewsWithIds.put(resources.ViewIds.divider, 14);
        viewsWithIds.put(resources.ViewIds.frequencyText, 15);
        viewsWithIds.put(resources.ViewIds.optionsContainer, 16);
        viewsWithIds.put(resources.ViewIds.iconView, 17);
        viewsWithIds.put(resources.ViewIds.valueText, 18);
        viewsWithIds.put(resources.ViewIds.secondaryDivider, 19);
    }

}
