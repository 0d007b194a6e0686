package app.di

import app.wrappers.DonorDataWrapper
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference preserves DonorDataWrapper for superType despite JVM type erasure.
 */
internal class DonorDataWrapperToken : TypeReference<DonorDataWrapper>()
