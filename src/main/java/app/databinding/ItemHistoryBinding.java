/*
 * Declares the views of a list item binding for the item_history layout and its two variables, an
 * item and a click listener, whose setters a subclass supplies. The inflate methods create it with
 * no parent view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.R;
import app.trending.HomeTrendingCauseItem;

@SuppressWarnings("unused")
public abstract class ItemHistoryBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView subtitleText;
    /**
     * Both variables start null until an implementing subclass stores them through the abstract
     * setters.
     */
    protected HomeTrendingCauseItem item;
    protected View.OnClickListener listener;

    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the root view to
     * a container itself.
     */
    public static ItemHistoryBinding inflate(android.view.LayoutInflater inflater) {
        // The one-argument form takes its component from DataBindingUtil's default.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistoryBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ItemHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history,
            null, false, component);
    }

    public abstract void setItem(HomeTrendingCauseItem Item);

    public abstract void setListener(View.OnClickListener Listener);

}
