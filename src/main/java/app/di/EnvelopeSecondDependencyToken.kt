/*
 * Captures CoroutineDispatchers as a generic supertype for the envelope provider's second lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.coroutines.CoroutineDispatchers
import org.kodein.type.TypeReference

class EnvelopeSecondDependencyToken : TypeReference<CoroutineDispatchers>()
