/*
 * Captures DonorRecordWrapper as a Kodein type reference via its generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.wrappers.DonorRecordWrapper
import org.kodein.type.TypeReference

internal class DonorRecordWrapperToken : TypeReference<DonorRecordWrapper>()
