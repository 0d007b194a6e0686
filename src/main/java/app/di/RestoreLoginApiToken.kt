/*
 * Captures LoginApi as the type resolved for RestoreBackupUseCaseProvider's authRepository.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.LoginApi
import org.kodein.type.TypeReference

internal class RestoreLoginApiToken : TypeReference<LoginApi>()
