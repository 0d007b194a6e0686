/*
 * Holds the binding for empty_layout, which exposes no view fields and no variables; its only job
 * is to inflate that layout through ViewDataBinding.inflateInternal. The three-argument inflate
 * supplies the default DataBindingComponent, while the deprecated overload accepts any component
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class EmptyBinding extends ViewDataBinding {

    protected EmptyBinding(Object object, View view, int length) {
        super(object, view, length);
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater parent,
                                       @Nullable ViewGroup root,
                                       boolean attach) {
        return inflate(parent, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyBinding inflate(@NonNull LayoutInflater parent,
                                       @Nullable ViewGroup root,
                                       boolean attach,
                                       @Nullable Object object) {
        return inflateInternal(parent, R.layout.empty_layout, root, attach, object);
    }
}
