/*
 * Lets this package call app.navigation.Navigator NavigationManager; both names mean one type.
 */
package navigation

typealias NavigationManager = app.navigation.Navigator
