package app.di

import Kc.o_2
import security.integrity.PlayIntegrityClient

/**
 * Paired with SessionBindingTypeToken for the PlayIntegrityClient entry in ApplicationModule.
 */
class SessionTypeToken : o_2<PlayIntegrityClient>()
