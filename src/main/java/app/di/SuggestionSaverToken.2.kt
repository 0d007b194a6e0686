package app.di

import donation.settings.actions.SuggestionSaver
import org.kodein.type.TypeReference

/**
 * The subclass keeps SuggestionSaver in its generic superclass across erasure.
 */
class SuggestionSaverToken : TypeReference<SuggestionSaver>()
