/*
 * Defines a DI module that answers requests for SettingsStore with one Vault, built on first use
 * from the container's AppDatabase.
 */
package app.di

import app.cache.local.AppDatabase
import app.vault.Vault
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import org.kodein.di.singleton
import settings.SettingsStore

/**
 * Creates the module that binds [SettingsStore] to a single [Vault] instance.
 */
fun createModule(): DI.Module =
    DI.Module("vault_module") {
        bind<SettingsStore>() with singleton(creator = VaultFactory)
    }

private object VaultFactory : @Suppress("KDocMissingDocumentation")
(NoArgBindingDI<Any>) -> Vault {
    override fun invoke(provider: NoArgBindingDI<Any>): Vault {
        // AppDatabase must be bound in the same container; this lookup runs only when the
        // singleton is first created.
        val dao = provider.instance<AppDatabase>()
        return Vault(dao)
    }
}
