package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a row included twice in the giving history layout (GivingHistoryBinding's rowBinding1
 * and rowBinding2). Written from that caller, which reads no member of it.
 */
public abstract class RowBinding extends ViewDataBinding {
  protected RowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
