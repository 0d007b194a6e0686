@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import androidx.localbroadcastmanager.content.LocalBroadcastManager as a_2

/**
 * The subclass keeps LocalBroadcastManager as its superclass type argument at runtime.
 */
class AppServiceTypeToken : TypeReference<a_2>()
