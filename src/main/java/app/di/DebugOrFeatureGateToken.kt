/*
 * Captures DebugOrFeatureGate as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.auth.usecase.DebugOrFeatureGate
import org.kodein.type.TypeReference

internal class DebugOrFeatureGateToken : TypeReference<DebugOrFeatureGate>()
