@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Paired with AppServiceTypeToken for the LocalBroadcastManager.getInstance(applicationContext) entry.
 */
class AppServiceBindingTypeToken : TypeReference<LocalBroadcastManager>()
