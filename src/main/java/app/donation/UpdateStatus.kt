/*
 * Three update states. Declaration order fixes each constant's ordinal and compareTo order.
 */
package app.donation

enum class UpdateStatus {
    MUST_BE_UPDATED, UP_TO_DATE, MAY_BE_UPDATED
}
