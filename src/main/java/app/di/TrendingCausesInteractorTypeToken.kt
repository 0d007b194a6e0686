@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.trending.interactor.GetTrendingCausesInteractor as TrendingCausesInteractor
import org.kodein.type.TypeReference

/**
 * Captures GetTrendingCausesInteractor from app.trending.interactor, aliased
 * TrendingCausesInteractor, as this token's superType.
 */
internal class TrendingCausesInteractorTypeToken : TypeReference<TrendingCausesInteractor>()
