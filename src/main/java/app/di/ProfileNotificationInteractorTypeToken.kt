@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.ProfileNotificationInteractor
import org.kodein.type.TypeReference

/**
 * Captures ProfileNotificationInteractor as superType, giving Kodein the full type despite JVM
 * erasure.
 */
internal class ProfileNotificationInteractorTypeToken : TypeReference<ProfileNotificationInteractor>()
