@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.lifecycle.ViewModelProvider
import org.kodein.type.TypeReference

/**
 * Subclassed so its superType records ViewModelProvider.Factory for runtime type-token lookup.
 */
class ViewModelFactoryToken : TypeReference<ViewModelProvider.Factory>()
