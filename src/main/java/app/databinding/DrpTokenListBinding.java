/*
 * Abstract holder for a layout with a button, a fragment container and a constraint root, exposed
 * as public final views, plus a protected view model field. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel;

public abstract class DrpTokenListBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * This class declares no setter for the view model, so only code in a subclass or the package
     * can assign it.
     */
    @Nullable
    protected DRPTokenListViewModel mViewModel;

    protected DrpTokenListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull Button button
            , @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }
}
