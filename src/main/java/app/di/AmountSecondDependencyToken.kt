/*
 * Captures GetDoneeInteractor as a generic supertype for the amount provider's second lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetDoneeInteractor
import org.kodein.type.TypeReference

class AmountSecondDependencyToken : TypeReference<GetDoneeInteractor>()
