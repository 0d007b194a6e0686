package adapters;

/** The text adapter of the data-binding library (setText) under the name the bindings call. */
public class TextBindingAdapter extends androidx.databinding.adapters.TextViewBindingAdapter {
}
