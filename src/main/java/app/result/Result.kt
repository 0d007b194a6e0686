package app.result

/**
 * What an interactor hands the screens: [Success] with its value, or [Failure] with a message.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure<out T>(val message: String) : Result<T>()
}
