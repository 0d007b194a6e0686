/*
 * Declares a BaseObserver specialized for Navigator, adding no members of its own.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import observer.BaseObserver
import app.navigation.Navigator

class DoneeProfileEventObserver : BaseObserver<Navigator>()
