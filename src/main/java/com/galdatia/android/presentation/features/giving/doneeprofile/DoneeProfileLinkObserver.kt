/*
 * Declares a BaseObserver specialized for ShareUrlInteractor, adding no members of its own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.ShareUrlInteractor

class DoneeProfileLinkObserver : BaseObserver<ShareUrlInteractor>()
