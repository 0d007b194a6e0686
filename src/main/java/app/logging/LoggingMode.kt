/*
 * Three logging modes as an enum: STRICT, LOG and QUIET.
 */
package app.logging

enum class LoggingMode {
    STRICT,
    LOG,
    QUIET
}
