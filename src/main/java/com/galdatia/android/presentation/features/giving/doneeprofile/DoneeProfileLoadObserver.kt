/*
 * Declares a BaseObserver specialized for GetDoneeInteractor, adding no members of its own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.GetDoneeInteractor

class DoneeProfileLoadObserver : BaseObserver<GetDoneeInteractor>()
