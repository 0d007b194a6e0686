/*
 * Exposes app.account.AccountNavigationManager under the same simple name in the profile package.
 */
package com.galdatia.android.presentation.features.profile

typealias AccountNavigationManager = app.account.AccountNavigationManager
