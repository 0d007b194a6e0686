package app.di

import donation.settings.actions.IdMismatchCheck
import org.kodein.type.TypeReference

/**
 * The generic superclass keeps IdMismatchCheck past erasure, so superType can read it.
 */
internal class IdMismatchCheckToken : TypeReference<IdMismatchCheck>()
