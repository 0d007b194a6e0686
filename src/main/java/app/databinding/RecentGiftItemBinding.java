/*
 * Declares a recent gift list item layout for data binding. It holds the nine child views that a
 * subclass resolves from its binding slots, and two variables, the RecentGift and a click
 * listener, whose abstract setters the subclass implements. The static inflate overloads inflate
 * LayoutIds.recentGiftItem through ViewDataBinding and cast the result to this type, so callers
 * get the concrete binding without naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.RecentGift;
import com.galdatia.android.presentation.general.widgets.HorizontalRule;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelTertiaryMediumLightTextView;

import app.res.LayoutIds;

public abstract class RecentGiftItemBinding extends ViewDataBinding {

    /**
     * =========================
     * Views
     * =========================
     */
    @NonNull
    public final HorizontalRule divider;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LabelSecondarySmallTextView noteText;

    @NonNull
    public final ConstraintLayout rootLayout;

    // -------------------------
    // Texts
    // -------------------------
    @NonNull
    public final LabelPrimarySmallTextView subtitleText;

    @NonNull
    public final HeadingPrimaryLargeTextView titleText;

    @NonNull
    public final LabelPrimaryLargeTextView amountText;

    @NonNull
    public final LabelTertiaryMediumLightTextView dateText;

    @NonNull
    public final CardView cardView;

    /**
     * =========================
     * Binding variables
     * =========================
     */
    protected RecentGift recentGift;

    /**
     * Both variable fields start null.
     */
    protected View.OnClickListener clickListener;

    /**
     * Binding constructor required by Data Binding framework.
     */
    protected RecentGiftItemBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            HeadingPrimaryLargeTextView titleText,
            LabelPrimarySmallTextView subtitleText,
            CardView cardView,
            LabelPrimaryLargeTextView amountText,
            AppCompatImageView iconView,
            LabelTertiaryMediumLightTextView dateText,
            ConstraintLayout rootLayout,
            HorizontalRule divider,
            LabelSecondarySmallTextView noteText
    ) {
        // localFieldCount goes unchanged to ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
        // Parameters arrive as title, subtitle, card, amount, icon, date, root, divider and note,
        // not in field declaration order; each assignment matches by name, so callers must follow
        // this signature.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.amountText = amountText;
        this.iconView = iconView;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.noteText = noteText;
    }

    /**
     * Sets the recent gift shown by this item.
     */
    public abstract void setRecentGift(@Nullable RecentGift recentGift);

    /**
     * Sets the listener notified when this item is clicked.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * =========================
     * Inflation
     * =========================
     */
    @NonNull
    public static RecentGiftItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was registered.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload for callers that pass an explicit component; the three-argument overload delegates
     * here.
     */
    @Deprecated
    @NonNull
    public static RecentGiftItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component
    ) {
        // inflateInternal inflates the layout with the given parent and attach flag and builds its
        // binding; the cast throws ClassCastException if that binding is not a
        // RecentGiftItemBinding.
        return (RecentGiftItemBinding) inflateInternal(
                inflater,
                LayoutIds.recentGiftItem,
                parent,
                attachToParent,
                component
        );
    }
}
