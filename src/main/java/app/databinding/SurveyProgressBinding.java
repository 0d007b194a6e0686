/*
 * Binds a progress item: the separator is placed by a constraint bias derived from progress and
 * gets a rounded background from iconTint. Each setter ORs one bit into dirtyFlags and requests a
 * rebind. executeBindings clears the flags and recomputes only the bias, only the background, or
 * both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.BR;
import res.Ids;
import viewbinding.ViewBindings;

public class SurveyProgressBinding extends RatingItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon and container are found by id and fill slots 2 and 3; the separator is found by
        // tag in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.progressIcon, 2);
        sViewsWithIds.put(Ids.progressContainer, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // other fields
    private long dirtyFlags = -1;

    public SurveyProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
         sIncludes, sViewsWithIds));
    }

    private SurveyProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (AppCompatImageView) bindings[2]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.separator.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, 1 is iconTint and 2 is progress, so the masks 0x5 and 0x6
            // in executeBindings mean "this value or everything".
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.iconTint == variableId) {
            setIconTint(
                    (Integer) value
            );
        } else if (BR.progress == variableId) {
            setProgress(
                    (Float) value
            );
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        return false;
    }

    @Override
    public void setIconTint(
            @Nullable Integer iconTint
    ) {
        this.iconTint = iconTint;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }

    @Override
    public void setProgress(float value) {
        this.progress = value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    // executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int round = 0;
        boolean t = false;
        boolean f = false;

        float independenceBindValue = 0.0f;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer iconTint = this.iconTint;
        float progress = this.progress;


        if ((dirtyFlags & 0x5L) != 0L) {
            // A null tint unboxes to 0.
            round = ViewDataBinding.safeUnbox(iconTint);
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            // Negative progress sets 0x10 and skips the next block, leaving the bias at its 0.0f
            // default.
            t = progress < 0.0f;
            if ((dirtyFlags & 0x6L) != 0L) {
                if (t) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Examples: 0.5 passes through as 0.5, while 0.9995 and 1.5 both become 1.0.
            f = progress > 0.999f;
            if ((dirtyFlags & 0x8L) != 0L) {
                if (f) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // the bias stays within [0, 1]: negative progress gives 0, almost full gives 1
        if ((dirtyFlags & 0x8L) != 0L) {
            independenceBindValue = f ? 1.0f : progress;
        }

        // Applied whenever progress or a full rebind is dirty, including the negative case, where
        // the value is 0.0f.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindings.setConstraintBias(separator, independenceBindValue);
        }
        // conditionals
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindings.setRoundedBackground(separator, round);
        }

    }
}
