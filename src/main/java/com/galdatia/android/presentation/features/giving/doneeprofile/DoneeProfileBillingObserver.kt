/*
 * Declares a BaseObserver specialized for ReferralTracker, with no members of its own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.analytics.ReferralTracker

class DoneeProfileBillingObserver : BaseObserver<ReferralTracker>()
