/*
 * Builds a Kodein module whose provider binding constructs a fresh AccountNavigationManager on
 * every lookup, so no instance is shared.
 */
package app.di

import app.account.AccountNavigationManager
import org.kodein.di.DI.Module
import org.kodein.di.bind
import org.kodein.di.provider

fun accountModule(): Module = Module(name = "account_module") {
    bind<AccountNavigationManager>() with provider { AccountNavigationManager() }
}
