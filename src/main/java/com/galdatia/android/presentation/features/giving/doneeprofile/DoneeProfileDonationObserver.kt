/*
 * Declares a BaseObserver specialized for GetIsAuthenticatedInteractor, adding no members of its
 * own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.GetIsAuthenticatedInteractor

class DoneeProfileDonationObserver : BaseObserver<GetIsAuthenticatedInteractor>()
