@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Paired with ComponentTypeToken for the entry returning Dispatchers.IO.
 */
class ComponentBindingTypeToken : TypeReference<CoroutineDispatcher>()
