/*
 * Holds one completed flag with a getter, a setter and clear.
 */
package app.api

interface OnboardingFlags {
    fun isCompleted(): Boolean
    fun setCompleted(value: Boolean)
    fun clear()
}
