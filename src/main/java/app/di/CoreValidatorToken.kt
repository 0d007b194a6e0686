package app.di

import org.kodein.type.TypeReference
import core.CoreValidator

/**
 * Captures CoreValidator as a full runtime type for a Kodein binding key.
 */
class CoreValidatorToken : TypeReference<CoreValidator>()
