package bindingadapters;

/** adapters.TextBindingAdapter under this name. */
public final class TextBindingAdapters extends adapters.TextBindingAdapter {
}
