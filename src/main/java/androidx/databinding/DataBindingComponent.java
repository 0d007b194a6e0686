package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for an app. The app's binding adapters
 * are all static, so no adapter instance is asked of it.
 */
public interface DataBindingComponent {
}
