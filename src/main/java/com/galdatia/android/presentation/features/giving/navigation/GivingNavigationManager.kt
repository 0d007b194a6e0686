/*
 * Gives app.giving.navigation.GivingNavigator a second name inside the giving navigation package.
 */
package com.galdatia.android.presentation.features.giving.navigation

typealias GivingNavigationManager = app.giving.navigation.GivingNavigator
