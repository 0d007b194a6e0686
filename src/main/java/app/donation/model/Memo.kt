/*
 * Wraps memo text shorter than 4,000 characters, blank allowed; null or longer input gives null,
 * an IllegalArgumentException from createOrThrow, or false.
 */
package app.donation.model

class Memo private constructor(val value: String) {

    companion object {

        fun createOrNull(value: String?): Memo? {
            return Memo(value ?: return null)
                .takeIf { it.value.length < 4_000 }
        }

        fun createOrThrow(value: String?): Memo = requireNotNull(createOrNull(value))

        fun isValid(value: String?): Boolean = createOrNull(value) != null
    }
}
