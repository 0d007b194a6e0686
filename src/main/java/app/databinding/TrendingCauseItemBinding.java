/*
 * Binds one trending cause row, made of a thumbnail, a name and a view-more label, plus a row
 * click that goes to a listener variable. setItem and setListener set bits in dirtyFlags and
 * request a rebind. executeBindings reads the item, derives the image URL, the name and the
 * view-more state, and sets visibility so that view-more rows differ from normal ones. The row's
 * click handler is attached on each full invalidation and forwards to the listener stored at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.TrendingCause;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import compat.ContextUtils;
import app.trending.HomeTrendingCauseItem;
import viewbinding.ViewBindings;

public class TrendingCauseItemBinding extends ItemHistoryBinding implements ClickHandler.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        includedLayouts = null;
        viewIndexes = null;
    }

    /**
     * Bit 0x1 marks a new listener, 0x2 a new item and 0x4 a full invalidation; -1 keeps all bits
     * set until invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1L;

    // ClickHandlers
    private final View.OnClickListener clickListener;

    public TrendingCauseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the image, 2 the title and 3 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }
    private TrendingCauseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (LabelPrimarySmallTextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (LabelPrimarySmallTextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Invalidate through property change
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Listener and item are the only variable ids accepted; any other id returns false.
        if (GeneratedResources.BindingVariables.listener == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else if (GeneratedResources.BindingVariables.item == variableId) {
            setItem((HomeTrendingCauseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(HomeTrendingCauseItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setListener(View.OnClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No view binding reads this bit, so setting a listener changes nothing on screen.
            // handleClick picks up the new listener by reading the field on each click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int _sourceId, View _callbackArg_0) {
        // The source id is not checked because only handler id 1 exists; with no listener the
        // click is dropped.
        View.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(_callbackArg_0);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeTrendingCauseItem item = this.item;
        java.lang.String obUtil_imageUrl = null;
        java.lang.String trendingCause_name = null;
        boolean obUtil_visibleViewMore = false;
        boolean viewMoreBoolean = false;
        // batch bindings
        boolean bindingsTmp0 = (dirtyFlags &0x6L) != 0;
        if (bindingsTmp0) {
            // variable assignments
            boolean viewMore = false;
            TrendingCause trendingCause = null;
            // A null item leaves viewMore false and trendingCause null. The image and title then
            // get a true condition with a null URL and null text, while the subtitle gets false.
            if (item != null) {
                trendingCause = item.getTrendingCause();
                viewMore = item.isViewMore();
            }
            // The locals start as null on each pass, so a missing cause clears the URL and name
            // instead of keeping the previous ones.
            if (trendingCause != null) {
                obUtil_imageUrl = trendingCause.getThumbnailImage();
                trendingCause_name = trendingCause.getName();
            }
            obUtil_visibleViewMore = viewMore;
            // Image and title take the inverse of viewMore. For example, isViewMore() true gives
            // them false and gives the subtitle true; false gives the reverse.
            viewMoreBoolean = !viewMore;
        }
        if (bindingsTmp0) {
            ViewBindings.setVisibleIf(this.imageView, viewMoreBoolean);
            // The placeholder drawable is resolved from the image view's context on every pass,
            // and the URL may be null as traced above.
            ViewBindings.loadImage(
                this.imageView,
                obUtil_imageUrl,
                0,
                ContextUtils.getDrawable(this.imageView.getContext(), GeneratedResources.DrawableIds.trending_cause_placeholder),
                true,
                false
            );
            TextBindingAdapter.setText(this.titleText, trendingCause_name);
            ViewBindings.setVisibleIf(this.titleText, viewMoreBoolean);
            ViewBindings.setVisibleIf(this.subtitleText, obUtil_visibleViewMore);
        }
        // batch bindings
        bindingsTmp0 = (dirtyFlags &0x4L) != 0;
        if (bindingsTmp0) {
            // The row listener is set only on full invalidation, since the ClickHandler itself
            // never changes.
            this.rootLayout.setOnClickListener(clickListener);
        }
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

}
