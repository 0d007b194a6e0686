package app.viewmodel.scope

import kotlin.reflect.KClass

/**
 * Returns the name reported by the given class reference.
 */
internal fun <T : Any> KClass<T>.className(): String? {
    // The result is nullable, so callers must handle a missing name.
    return qualifiedName
}
