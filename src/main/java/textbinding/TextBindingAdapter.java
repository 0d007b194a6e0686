package textbinding;

/** adapters.TextBindingAdapter under this name. */
public final class TextBindingAdapter extends adapters.TextBindingAdapter {
}
