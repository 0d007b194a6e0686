/*
 * Captures BannerVisibilityReader as a Kodein type, read through superType when resolving.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.BannerVisibilityReader
import org.kodein.type.TypeReference

internal class BannerVisibilityReaderToken : TypeReference<BannerVisibilityReader>()
