/*
 * Pairs an id with its entity type; create throws IllegalArgumentException for unknown type names.
 */
package app.donation.model

class TaggedId(val id: String, val type: EntityType) {

    companion object {
        fun create(id: String, type: String): TaggedId {
            return TaggedId(id, EntityType.fromWireName(type))
        }
    }
}
