@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The subclass keeps CoroutineDispatcher as its superclass type argument at runtime.
 */
class ComponentTypeToken : TypeReference<CoroutineDispatcher>()
