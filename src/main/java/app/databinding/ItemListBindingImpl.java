/*
 * Binds a list module layout whose only dynamic behaviour is its action button. A
 * RecentGiftsModule view model is stored by setViewModel, and a single click wrapper, attached on
 * the first full bind, calls the model's view-more callback. The title text and recycler view get
 * no bindings here. Dirty bits: 1 view model, 2 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.callback.OnClickListener;
import app.home.module.HomeModule.RecentGiftsModule;
import app.res.BR;
import app.res.ViewIds;

public class ItemListBindingImpl extends RecyclerListBinding3 implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title and recycler view are mapped by view id into slots 2 and 3; the root and
        // action button in slots 0 and 1 are the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final View.OnClickListener clickListener;

    public ItemListBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: root 0, recycler 3, title 2,
        // button 1.
        super(component, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2], (MaterialButton) bindings[1]);

        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);

        this.setRootTag(view);
        // There is a single wrapper with source id 1, so handleClick has no need to inspect
        // sourceId.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((RecentGiftsModule) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable RecentGiftsModule viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 1; the model is read when the button is clicked, so
            // a new model takes effect without rebinding.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the current model at click time; a null model or a null callback makes the click
        // do nothing, and the callback's Unit result is discarded.
        RecentGiftsModule localViewModel = this.viewModel;
        if (localViewModel != null) {
            Function0<Unit> onKlick = localViewModel.getOnViewMoreClick();
            if (onKlick != null) {
                Unit result = onKlick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long localDirty;
        synchronized (this) {
            localDirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 2, from invalidateAll, attaches the listener; later setViewModel calls skip
        // this block.
        if ((localDirty & 2L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
