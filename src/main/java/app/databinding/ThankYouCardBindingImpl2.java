/*
 * Binds a thank-you card: a CardThankYou variable sets the content layout's background color and
 * is forwarded to a nested binding for an included content layout. The nested binding is
 * registered as a contained child, and invalidation, the lifecycle owner, pending-binding checks
 * and execution are all passed down to it, so the pair behave as one binding. Dirty bits: 1
 * thankYou, 2 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.galdatia.android.domain.data.thankyou.CardThankYou;
import com.google.android.material.card.MaterialCardView;

import adapters.BackgroundBindingAdapters;
import adapters.ColorConverters;
import app.res.BR;
import app.res.LayoutIds;
import app.res.ViewIds;

public class ThankYouCardBindingImpl2 extends ThankYouBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 card, 1 content layout, 2 footer layout, 3 the included layout's binding,
        // 4 thumbnail. The include is declared on slot 2, so the footer layout hosts
        // view_thank_you_card_content, and mapBindings puts its binding in slot 3.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(
                2,
                new String[]{"view_thank_you_card_content"},
                new int[]{3},
                new int[]{LayoutIds.viewThankYouCardContent}
        );

        sViewsWithIds = new SparseIntArray();
        // The thumbnail is located by id rather than by tag.
        sViewsWithIds.put(ViewIds.thumbnail, 4);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ConstraintLayout footerLayout;
    @NonNull
    private final ThankYouCardBinding2 thankYouContent;

    public ThankYouCardBindingImpl2(
            @NonNull DataBindingComponent component,
            @NonNull View view
    ) {
        this(
                component,
                view,
                mapBindings(component, view, 5, sIncludes, sViewsWithIds)
        );
    }

    private ThankYouCardBindingImpl2(
            DataBindingComponent component,
            View view,
            Object[] bindings
    ) {
        super(component, view, 0, (AppCompatImageView) bindings[4]);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.footerLayout = (ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);

        this.thankYouContent = (ThankYouCardBinding2) bindings[3];
        // Registers the nested binding as a child, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.thankYouContent);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind refreshes the included layout as well.
        this.thankYouContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.thankYouContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.thankYou == variableId) {
            setThankYou((CardThankYou) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setThankYou(@Nullable CardThankYou thankYou) {
        this.thankYou = thankYou;
        synchronized (this) {
            // Bit 1 falls within mask 3 in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.thankYou);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object component, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CardThankYou localThankYou = this.thankYou;
        long dirtyFlags = localFlags & 3L;
        // Stays 0 when no card is set or nothing is dirty; with a null card the background is
        // built from color value 0.
        int localBgColor = 0;

        if (dirtyFlags != 0L && localThankYou != null) {
            localBgColor = localThankYou.getBackgroundColor();
        }

        if (dirtyFlags != 0L) {
            BackgroundBindingAdapters.setBackground(
                    this.contentLayout,
                    ColorConverters.createColorDrawable(localBgColor)
            );
            // Runs for a null card as well, so the nested binding receives the null along with the
            // background update.
            this.thankYouContent.setCard(localThankYou);
        }

        // Runs the child's pending bindings on every pass, even when this binding had no dirty
        // bits, so both finish in the same call.
        executeBindingsOn(this.thankYouContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has flags set or the included binding still has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.thankYouContent.hasPendingBindings();
    }
}
