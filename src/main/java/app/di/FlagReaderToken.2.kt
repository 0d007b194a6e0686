package app.di

import donation.settings.actions.FlagReader
import org.kodein.type.TypeReference

/**
 * Captures FlagReader as a runtime Type for token-based Kodein lookups.
 */
class FlagReaderToken : TypeReference<FlagReader>()
