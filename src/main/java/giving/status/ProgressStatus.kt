/*
 * Three progress states; parse matches exact lowercase names, so null, unknown or differently
 * cased text gives NONE.
 */
package giving.status

enum class ProgressStatus {
    NONE, PROGRESS, COMPLETED;

    companion object {
        fun parse(string: String?): ProgressStatus {
            return when (string) {
                "none" -> NONE
                "progress" -> PROGRESS
                "completed" -> COMPLETED
                else -> NONE
            }
        }
    }
}
