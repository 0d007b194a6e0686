/*
 * Captures DonorIdRemover as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import donation.settings.actions.DonorIdRemover
import org.kodein.type.TypeReference

internal class DonorIdRemoverToken : TypeReference<DonorIdRemover>()
