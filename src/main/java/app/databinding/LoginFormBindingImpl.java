/*
 * Binds a login form layout of seven views (root, two text inputs, three labels or headings and a
 * submit button) that has no binding variables and no dynamic expressions. Views other than the
 * root are located by id through the static table. The dirty-flag cycle tracks only a single
 * invalidation bit, which executeBindings clears without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;

import app.res.ViewIds;

public class LoginFormBindingImpl extends FormBinding {

    /**
     * =========================
     * DataBinding metadata
     * =========================
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View ids map to slots 1 to 6; slot 0 is the root, which is why mapBindings is asked for
        // 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.subLabel, 1);
        sViewsWithIds.put(ViewIds.headingText, 2);
        sViewsWithIds.put(ViewIds.secondInput, 3);
        sViewsWithIds.put(ViewIds.smallLabel, 4);
        sViewsWithIds.put(ViewIds.firstInput, 5);
        sViewsWithIds.put(ViewIds.submitButton, 6);
    }

    /**
     * Bit 1 is the only flag used; it means a full invalidation is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * =========================
     * Root view
     * =========================
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * =========================
     * Constructors
     * =========================
     */
    public LoginFormBindingImpl(
            @NonNull DataBindingComponent component,
            @NonNull View view
    ) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private LoginFormBindingImpl(
            DataBindingComponent component,
            View view,
            Object[] bindings
    ) {
        // Arguments follow FormBinding's parameter order, so the slots go in as 4, 5, 3, 1, 2, 6:
        // small label, first input, second input, sub label, heading, submit button.
        super(
                component,
                view,
                0,
                (LabelPrimarySmallTextView) bindings[4],
                (TextInputField) bindings[5],
                (TextInputField) bindings[3],
                (LabelSecondaryMediumTextView) bindings[1],
                (HeadingPrimarySmallTextView) bindings[2],
                (FilledButton) bindings[6]
        );

        // Root layout
        rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views were matched by id.
        rootLayout.setTag(null);

        setRootTag(view);

        // Called last, after all final fields are set, so the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Marks all data as dirty and triggers re-binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Indicates whether there are pending data-binding updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears bit 1.
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Called when an observed field changes; this form observes none.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId,
            @Nullable Object object,
            int fieldId
    ) {
        // No observable fields are registered, as the 0 passed to the superclass shows, so there
        // is never a change to report.
        return false;
    }

    /**
     * Binds form-level dependencies.
     * This form does not require external data binding variables.
     */
    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        // No DataBinding variables required for this form
        return true;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, since there is no binding expression for any bit
        // to select.
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // No dynamic bindings required
    }
}
