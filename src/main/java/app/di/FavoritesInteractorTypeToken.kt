/*
 * Captures GetFavoritesInteractor, imported under the alias FavoritesInteractor, as this
 * TypeReference's superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetFavoritesInteractor as FavoritesInteractor
import org.kodein.type.TypeReference

internal class FavoritesInteractorTypeToken : TypeReference<FavoritesInteractor>()
