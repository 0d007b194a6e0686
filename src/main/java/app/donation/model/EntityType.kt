/*
 * Maps entity kinds to and from lowercase wire names by exact, case-sensitive match; fromWireName
 * throws IllegalArgumentException where fromWireNameOrNull returns null, including for null.
 */
package app.donation.model

enum class EntityType(val wireName: String) {

    DONEE("donee"),
    CAUSE("cause"),
    SUMMARY("summary"),
    PROFILE("profile");

    companion object {
        fun fromWireName(value: String) = requireNotNull(fromWireNameOrNull(value))
        fun fromWireNameOrNull(value: String?): EntityType? {
            return when (value) {
                "donee" -> DONEE
                "cause" -> CAUSE
                "summary" -> SUMMARY
                "profile" -> PROFILE
                else -> null
            }
        }
    }
}
