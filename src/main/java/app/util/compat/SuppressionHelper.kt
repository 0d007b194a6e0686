/*
 * Attaches suppressed exceptions through Throwable's addSuppressed, found by reflection, and
 * supplies a DefaultRandom from newRandom; both methods are open so subclasses can replace them.
 */
package app.util.compat

import random.DefaultRandom
import random.Random2
import java.lang.reflect.Method

/**
 * Looks up the suppression methods of [Throwable] by reflection.
 */
open class SuppressionHelper {

    private object SuppressedMethods {

        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // Resolved once, when the object is first used; a method not found leaves its field
            // null, which makes addSuppressed do nothing.
            val methods = Throwable::class.java.methods
            addSuppressedMethod =
                methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            getSuppressedMethod =
                methods.find { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): Random2 {

        return DefaultRandom()
    }
}
