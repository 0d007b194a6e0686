/*
 * Declares a BaseObserver specialized for GetEnvelopesInteractor under its local alias, adding no
 * members.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.GetEnvelopesInteractor as EnvelopesInteractor

class DoneeProfileStateObserver : BaseObserver<EnvelopesInteractor>()
