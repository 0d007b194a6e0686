@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.callbacks.AsyncSource
import org.kodein.type.TypeReference

/**
 * Captures AsyncSource as superType for QuadProvider's second dependency lookup.
 */
internal class QuadProviderArg2Token : TypeReference<AsyncSource>()
