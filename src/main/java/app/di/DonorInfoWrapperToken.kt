/*
 * Captures DonorInfoWrapper as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.wrappers.DonorInfoWrapper
import org.kodein.type.TypeReference

internal class DonorInfoWrapperToken : TypeReference<DonorInfoWrapper>()
