/*
 * Builds a Kodein module that provides a shared BuildEnvironment, derived from an instance the
 * container resolves under the "build_environment" tag.
 */
package app.di

import com.galdatia.android.domain.data.settings.BuildEnvironment
import com.galdatia.android.domain.data.settings.buildEnvironmentOf
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object SettingsModuleFactory {
    fun create(): DI.Module =
        DI.Module("settings_module") {
            // Because of singleton, buildEnvironmentOf runs once, on first retrieval, and later
            // lookups reuse that result.
            bind<BuildEnvironment>() with singleton { buildEnvironmentOf(instance(tag = "build_environment")) }
        }
}
