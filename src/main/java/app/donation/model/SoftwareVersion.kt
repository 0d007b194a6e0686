/*
 * Parses dotted version strings into three integer components and orders them, so callers build
 * both sides with parse and then ask isOlderThan; toString renders them back as major.minor.patch.
 */
package app.donation.model

class SoftwareVersion private constructor(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) {

    companion object {

        fun parse(value: String): SoftwareVersion {
            val parts = value.split('.')
            require(parts.size >= 3) { "Unable to generate SoftwareVersion from $value" }
            return SoftwareVersion(
                parts[0].toIntOrNull() ?: throw IllegalArgumentException(
                    "Unable to generate SoftwareVersion from $value"
                ),
                parts[1].toIntOrNull() ?: throw IllegalArgumentException(
                    "Unable to generate SoftwareVersion from $value"
                ),
                parts[2].toIntOrNull() ?: throw IllegalArgumentException(
                    "Unable to generate SoftwareVersion from $value"
                ),
            )
        }
    }

    /**
     * Compares major, then minor, then patch number.
     */
    fun isOlderThan(
        upcomingVersion: SoftwareVersion
    ): Boolean {
        // Lexicographic: 1.9.9 is older than 2.0.0, 2.1.0 is not older than 2.0.9, and equal
        // versions return false.
        return major < upcomingVersion.major
                || (major == upcomingVersion.major
                && minor < upcomingVersion.minor) || (
                major == upcomingVersion.major
                        && minor == upcomingVersion.minor
                        && patch < upcomingVersion.patch
                )
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
