package di

import org.kodein.type.TypeReference
import app.donor.settings.HomeBannerSync

/**
 * Type token for HomeBannerSync; subclassing is what keeps the argument past erasure.
 */
class HomeBannerSyncToken : TypeReference<HomeBannerSync>()
