package com.galdatia.android.presentation.features.search

import Kc.o_2
import app.interactor.DeviceInfoProvider

/**
 * Subclassing fixes the type argument to DeviceInfoProvider as a named type.
 */
class SearchActivityDeviceInfoProviderTypeRef : o_2<DeviceInfoProvider>()
