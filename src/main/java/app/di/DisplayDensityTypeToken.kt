package app.di

import org.kodein.type.TypeReference

/**
 * Paired with DisplayDensityBindingTypeToken for the "display_density" String entry.
 */
class DisplayDensityTypeToken : TypeReference<String>()
