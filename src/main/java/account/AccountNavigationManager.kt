/*
 * Makes app.account.AccountNavigationManager usable under this package's name, as an alias.
 */
package account

typealias AccountNavigationManager = app.account.AccountNavigationManager
