/*
 * Kodein type token capturing PrimaryFeatureToggle through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.features.PrimaryFeatureToggle

class PrimaryFeatureToggleToken : TypeReference<PrimaryFeatureToggle>()
