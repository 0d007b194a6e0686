package app.di

import Kc.o_2
import security.integrity.PlayIntegrityClient

/**
 * Used as the first token of the eagerly created PlayIntegrityClient entry.
 */
class SessionBindingTypeToken : o_2<PlayIntegrityClient>()
