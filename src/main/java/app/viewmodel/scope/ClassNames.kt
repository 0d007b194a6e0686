package app.viewmodel.scope

import Wb.b_2

/**
 * Returns the name reported by the given class reference.
 */
internal fun <T> b_2<T>.className(): String? {
    // The result is nullable, so callers must handle a missing name.
    return a()
}
