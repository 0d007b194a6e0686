package com.galdatia.android

import app.di.FakeAndroidKeyStore

/**
 * The app as the tests start it (robolectric.properties): the same container, with an in-memory
 * Android keystore, which Robolectric lacks, for the encrypted payment store.
 */
class TestDonorApplication : DonorApplication() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        super.onCreate()
    }
}
