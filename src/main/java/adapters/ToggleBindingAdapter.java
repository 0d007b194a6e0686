package adapters;

/** The checked adapter of the data-binding library under the name the bindings call. */
public final class ToggleBindingAdapter extends androidx.databinding.adapters.CompoundButtonBindingAdapter {
}
