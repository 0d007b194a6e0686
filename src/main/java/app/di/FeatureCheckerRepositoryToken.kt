/*
 * Captures FeatureRepository as the lookup type for FeatureEnabledCheckerProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.FeatureRepository
import org.kodein.type.TypeReference

internal class FeatureCheckerRepositoryToken : TypeReference<FeatureRepository>()
