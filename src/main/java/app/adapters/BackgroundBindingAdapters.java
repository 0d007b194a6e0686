package app.adapters;

/** adapters.BackgroundBindingAdapters under this name. */
public final class BackgroundBindingAdapters extends adapters.BackgroundBindingAdapters {
}
