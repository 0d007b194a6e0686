package com.galdatia.android

import app.di.FakeAndroidKeyStore
import com.facebook.FacebookSdk

/**
 * The app as the tests start it (robolectric.properties): the same container, with an in-memory
 * Android keystore, which Robolectric lacks, for the encrypted payment store. The Facebook SDK's
 * background work (settings, gatekeepers and events fetched from Facebook's servers) is dropped
 * before its init provider starts it, so no test reaches Facebook. Robolectric creates a manifest
 * provider only when its authority is first used, so onCreate asks for each as Android would create
 * them at start.
 */
class TestDonorApplication : DonorApplication() {
    init {
        FacebookSdk.setExecutor { }
    }

    override fun onCreate() {
        FakeAndroidKeyStore.install()
        contentResolver.acquireContentProviderClient("$packageName.FacebookInitProvider")?.close()
        contentResolver.acquireContentProviderClient("$packageName.com.squareup.picasso")?.close()
        super.onCreate()
    }
}
