/*
 * Declares a BaseObserver specialized for StaticMapImageByLocationInteractor, adding no members of
 * its own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.StaticMapImageByLocationInteractor

class DoneeProfileCardObserver : BaseObserver<StaticMapImageByLocationInteractor>()
