/*
 * The toString output round-trips through fromValue: "network" gives NETWORK_NOT_CONNECTED, and
 * every other string gives NONE.
 */
package app.donation.model

enum class NetworkStatus {

    NETWORK_NOT_CONNECTED,
    NONE;

    override fun toString(): String {
        return when (this) {
            NETWORK_NOT_CONNECTED -> "network"
            NONE -> ""
        }
    }

    companion object {
        fun fromValue(value: String): NetworkStatus =
            if (value == "network") NETWORK_NOT_CONNECTED else NONE
    }
}
