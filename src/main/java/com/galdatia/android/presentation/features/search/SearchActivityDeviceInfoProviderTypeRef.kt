package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import app.interactor.DeviceInfoProvider

/**
 * Subclassing fixes the type argument to DeviceInfoProvider as a named type.
 */
class SearchActivityDeviceInfoProviderTypeRef : TypeReference<DeviceInfoProvider>()
