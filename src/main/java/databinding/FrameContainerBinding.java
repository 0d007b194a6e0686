package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import resources.ViewIds;

/**
 * Binding of the thank_you_cards layout: the frame the thank-you cards are stacked in. It has no
 * variables, so there is nothing to rebind.
 */
public class FrameContainerBinding extends ViewDataBinding {
    public final FrameLayout thankYouCardsHolderLayout;

    private FrameContainerBinding(View root) {
        super(null, root, 0);
        this.thankYouCardsHolderLayout = root.findViewById(ViewIds.thankYouCardsHolderLayout);
    }

    /**
     * If attachToRoot is true, the inflated view is added to root.
     */
    public static FrameContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.thankYouCards, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new FrameContainerBinding(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
