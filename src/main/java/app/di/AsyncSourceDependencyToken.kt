/*
 * Kodein type reference capturing AsyncSource so it can be resolved by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.callbacks.AsyncSource
import org.kodein.type.TypeReference

class AsyncSourceDependencyToken : TypeReference<AsyncSource>()
