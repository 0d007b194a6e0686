/*
 * Captures GivingStateStore as a runtime type for GivingStateUseCaseProvider's container lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.GivingStateStore
import org.kodein.type.TypeReference

class GivingStateUseCaseGivingStateStoreToken : TypeReference<GivingStateStore>()
