/*
 * Captures DonorFlagSetter as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.DonorFlagSetter
import org.kodein.type.TypeReference

internal class DonorFlagSetterToken : TypeReference<DonorFlagSetter>()
