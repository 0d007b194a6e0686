@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The subclass keeps LocalBroadcastManager as its superclass type argument at runtime.
 */
class AppServiceTypeToken : TypeReference<LocalBroadcastManager>()
