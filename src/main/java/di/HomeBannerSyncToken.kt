/*
 * Pins TypeReference to HomeBannerSync so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import app.donor.settings.HomeBannerSync

class HomeBannerSyncToken : TypeReference<HomeBannerSync>()
