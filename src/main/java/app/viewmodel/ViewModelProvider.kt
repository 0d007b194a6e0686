package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.viewmodel.scope.ViewModelKeys
import kotlin.reflect.KClass

/**
 * Looks up ViewModels in [store] and creates missing ones with [factory].
 */
class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val extras: CreationExtras
) {

    /**
     * Returns the ViewModel stored under [key], or creates a new one and stores it.
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                present.
     * @param <T> The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type `T`.
     */
    fun <T : ViewModel> get(
        modelClass: KClass<T>, key: String = ViewModelKeys.keyFor(modelClass),
    ): T {
        val viewModel = store[key]
        // isInstance is false for null, so a missing or wrongly typed entry is created anew and
        // replaces it under the same key.
        if (modelClass.isInstance(viewModel)) {
            if (factory is OnRequeryFactory) {
                // onRequery runs only when an existing instance is reused.
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        // Copied so adding the key leaves the shared extras unchanged.
        val mutableCreationExtras = MutableCreationExtras(extras).apply {
            this[ViewModelKeys.ViewModelKey] = key
        }
        return ViewModelCreator.create(factory, modelClass, mutableCreationExtras).apply {
            store.put(key, this)
        }
    }
}
