/*
 * Exposes one shared value slot for a nullable set of registered items, created with a provider
 * returning null.
 */
package cache

import state.ValueSlot
import state.ValueSlots

object SetRegistry {
    private val cache: ValueSlot<Set<RegisteredItem>?> = ValueSlots.withDefault(EmptySetProvider)

    fun getCache(): ValueSlot<Set<RegisteredItem>?> = cache

    private object EmptySetProvider : () -> Set<RegisteredItem>? {
        override fun invoke(): Set<RegisteredItem>? = null
    }
}
