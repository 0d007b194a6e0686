/*
 * Declares a BaseObserver specialized for SocialProofInfoInteractor, with no members of its own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.interactor.SocialProofInfoInteractor

class DoneeProfileErrorObserver : BaseObserver<SocialProofInfoInteractor>()
