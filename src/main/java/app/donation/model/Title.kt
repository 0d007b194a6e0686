/*
 * Accepts only non-null, non-blank text, keeping surrounding whitespace; createOrThrow turns
 * rejection into IllegalArgumentException.
 */
package app.donation.model

class Title private constructor(val value: String) {

    companion object {
        fun createOrNull(value: String?): Title? =
            value?.takeIf { it.isNotBlank() }?.let { Title(it) }

        fun createOrThrow(value: String?): Title = requireNotNull(createOrNull(value))
    }
}
