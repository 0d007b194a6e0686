/*
 * Exposes the single RecyclerView of recycler_layout as a final field and inflates that layout. It
 * declares no bindable variables, so callers configure the RecyclerView directly. The
 * three-argument inflate uses the default DataBindingComponent, and the deprecated overload
 * forwards any component object to ViewDataBinding.inflateInternal together with root and attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the RecyclerView resolved during inflation; length goes to ViewDataBinding unchanged.
     */
    protected RecyclerBinding(Object component, View view, int length, RecyclerView recyclerView) {
        super(component, view, length);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater parent,
                                          @Nullable ViewGroup root,
                                          boolean attach) {
        return inflate(parent, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding inflate(@NonNull LayoutInflater parent,
                                          @Nullable ViewGroup root,
                                          boolean attach,
                                          @Nullable Object component) {
        return inflateInternal(parent, R.layout.recycler_layout,
                root, attach, component);
    }
}
