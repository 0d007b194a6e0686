/*
 * Captures LatestHomeBannerTypeSetter as a Kodein type reference, read through superType when
 * resolving.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.LatestHomeBannerTypeSetter
import org.kodein.type.TypeReference

internal class LatestHomeBannerTypeSetterToken : TypeReference<LatestHomeBannerTypeSetter>()
