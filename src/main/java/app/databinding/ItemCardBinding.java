/*
 * Binds an EnableLocationModule into a location-prompt card: whether the module is in settings
 * mode picks the button text from two string resources and decides whether the subtitle is shown.
 * A single ClickHandler on the action button forwards clicks to the module's button callback,
 * reading the module at click time. Dirty bit 1 marks a new item and bit 2 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.BR;
import app.StringIds;
import app.ViewIds;
import viewbinding.ViewBindings;
import callback.ClickHandler;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.home.module.HomeModule.EnableLocationModule;

public class ItemCardBinding extends DonorCardBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final View.OnClickListener clickHandler;
    private long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Four views found by id fill slots 3 to 6; slots 0 to 2 are the tagged root, subtitle and
        // action button.
        VIEWS_WITH_IDS.put(ViewIds.enable_location_label, 3);
        VIEWS_WITH_IDS.put(ViewIds.enable_location_card, 4);
        VIEWS_WITH_IDS.put(ViewIds.enable_location_icon, 5);
        VIEWS_WITH_IDS.put(ViewIds.enable_location_title, 6);
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 subtitle, 2 action button, 3 label, 4 card, 5 icon, 6 title.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialButton) bindings[2], (LabelPrimaryMediumTextView) bindings[3], (AppCompatImageView) bindings[5], (BodySecondaryMediumTextView) bindings[1], (LabelPrimaryLargeTextView) bindings[6], (CardView) bindings[4]);
        this.dirtyFlags = -1;
        // Only the three tagged views have their tags cleared.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2, so the next pass attaches the click listener as well as binding the item
            // values.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than item returns false.
        if (BR.item != variableId) {
            return false;
        }
        setItem((EnableLocationModule) variable);
        return true;
    }

    @Override
    public void setItem(EnableLocationModule Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        EnableLocationModule enableLocationModule = this.item;
        if (enableLocationModule != null) {
            Function0<Unit> onButtonClick = enableLocationModule.getOnButtonClick();
            if (onButtonClick != null) {
                Unit result = onButtonClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        boolean settingsMode;
        long dirtyFlags;
        String buttonText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnableLocationModule enableLocationModule = this.item;
        // Mask 3 is the item bit 1 plus the invalidate-all bit 2.
        if ((dirtyFlags & 3) != 0) {
            // A null item counts as not in settings mode, so the button gets the enable_location
            // text and setVisibleIf gets false for the subtitle.
            settingsMode = enableLocationModule != null ? enableLocationModule.isSettingsMode() : false;
            if ((dirtyFlags & 3) != 0) {
                if (settingsMode) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: setItem with a module in settings mode sets bit 1, and 1 & 3 is nonzero, so
            // the go_to_settings string is chosen; 1 & 2 is 0, so the listener is not attached
            // again.
            buttonText = this.actionButton.getResources().getString(settingsMode ? StringIds.go_to_settings : StringIds.enable_location);
        } else {
            settingsMode = false;
        }
        // The handler reads the current item on each click, so attaching it once on a full
        // invalidate is enough.
        if ((2 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.clickHandler);
        }
        if ((3 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.actionButton, buttonText);
            ViewBindings.setVisibleIf(this.subtitleView, settingsMode);
        }
    }
}
