/*
 * Declares a BaseObserver specialized for GetDoneeIsFavoriteAndIsHomeInteractor, adding no members
 * of its own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.GetDoneeIsFavoriteAndIsHomeInteractor

class DoneeProfileSyncObserver : BaseObserver<GetDoneeIsFavoriteAndIsHomeInteractor>()
