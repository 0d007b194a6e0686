/*
 * Captures InviteDependencies as superType, the type that QuadProvider builds.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.InviteDependencies
import org.kodein.type.TypeReference

internal class InviteDependenciesTypeToken : TypeReference<InviteDependencies>()
