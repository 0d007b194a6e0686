/*
 * Gives GivingNavigator a second name in this package; both names mean one type.
 */
package navigation

typealias GivingNavigationManager = app.giving.navigation.GivingNavigator
