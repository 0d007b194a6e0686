/*
 * Exposes the single FrameLayout of a layout as a final field, set once by the constructor; it
 * declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    protected FrameBinding(Object object, View view, int length, FrameLayout frameLayout) {
        super(object, view, length);
        this.frameLayout = frameLayout;
    }
}
