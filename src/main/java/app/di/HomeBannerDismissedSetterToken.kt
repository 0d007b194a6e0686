/*
 * Captures HomeBannerDismissedSetter as a Kodein type reference, read through superType when
 * resolving.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.HomeBannerDismissedSetter
import org.kodein.type.TypeReference

internal class HomeBannerDismissedSetterToken : TypeReference<HomeBannerDismissedSetter>()
