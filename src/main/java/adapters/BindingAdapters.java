package adapters;

/** adapters.TextBindingAdapter under this name. */
public final class BindingAdapters extends adapters.TextBindingAdapter {
}
