package validation

import app.input.validation.InputValidator
import com.galdatia.android.model.valueobjects.State

/**
 * Custom validator for validating states or regions.
 *
 * The `StateValidator` class implements the [InputValidator] interface and is
 * responsible for validating states or regions based on specified abbreviations.
 *
 * @property stateAbbreviations An array of valid state or region abbreviations.
 * @property ignoreEmpty If `true`, empty or blank input values are considered valid.
 * If `false`, they are validated like any other value.
 * @property enabled Whether the validator is enabled or disabled.
 */
class StateValidator(
    private val stateAbbreviations: Array<String>,
    private val ignoreEmpty: Boolean,
    private val enabled: Boolean
) : InputValidator {

    /**
     * Validates a state or region.
     *
     * This method delegates the validation to the [State.isValid] method
     * with the provided abbreviations.
     *
     * @param value The state or region to validate.
     * @return `true` if the state or region is valid, `false` otherwise.
     */
    override fun isValid(value: String?): Boolean {
        // Parsed as (ignoreEmpty && blank) || !enabled, so a disabled validator accepts every
        // value whatever ignoreEmpty is.
        return if(ignoreEmpty && value.isNullOrBlank() || !enabled) {
            true
        } else {
            // Reached only when enabled and the input is not an ignored blank; the value must then
            // match stateAbbreviations.
            State.isKnownAbbreviation(value, stateAbbreviations)
        }
    }
}
