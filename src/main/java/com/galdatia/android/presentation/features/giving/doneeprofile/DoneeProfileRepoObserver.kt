/*
 * Declares a BaseObserver specialized for FavoriteAndHomeDoneeInteractor, adding no members of its
 * own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.FavoriteAndHomeDoneeInteractor

class DoneeProfileRepoObserver : BaseObserver<FavoriteAndHomeDoneeInteractor>()
