package app.donation.model

/**
 * A non-blank String identifier, which happens to not be "null".
 */
class Identifier private constructor(val value: String) {

    companion object {
        fun createOrNull(value: String?): Identifier? {
            return if (value.isNullOrBlank() || value == "null") null else Identifier(value)
        }
    }
}
