/*
 * Lets code refer to app.navigation.Navigator by the name NavigationManager.
 */
package com.galdatia.android.base.navigation

typealias NavigationManager = app.navigation.Navigator
