// Stand-in for the Kotlin extensions of Firebase Dynamic Links (firebase-dynamic-links 21.2.0+,
// firebase-dynamic-links-ktx), which no registry here serves: only firebase-dynamic-links 18.0.0
// is, without them. Each one calls the 18.0.0 Java API the same way the served extensions do.
package com.google.firebase.dynamiclinks

import com.google.firebase.Firebase

/** The FirebaseDynamicLinks instance of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Builds a long dynamic link with the given settings. */
fun FirebaseDynamicLinks.dynamicLink(init: DynamicLink.Builder.() -> Unit): DynamicLink {
    val builder = createDynamicLink()
    builder.init()
    return builder.buildDynamicLink()
}

/** Sets the Android parameters of the link being built. */
fun DynamicLink.Builder.androidParameters(
    packageName: String,
    init: DynamicLink.AndroidParameters.Builder.() -> Unit
) {
    val builder = DynamicLink.AndroidParameters.Builder(packageName)
    builder.init()
    setAndroidParameters(builder.build())
}

/** Sets the iOS parameters of the link being built. */
fun DynamicLink.Builder.iosParameters(
    bundleId: String,
    init: DynamicLink.IosParameters.Builder.() -> Unit
) {
    val builder = DynamicLink.IosParameters.Builder(bundleId)
    builder.init()
    setIosParameters(builder.build())
}
