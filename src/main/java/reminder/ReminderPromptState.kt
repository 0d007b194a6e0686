/*
 * Marks where a reminder prompt stands; its only value is NOT_VIEWED.
 */
package reminder

enum class ReminderPromptState {
    NOT_VIEWED
}
