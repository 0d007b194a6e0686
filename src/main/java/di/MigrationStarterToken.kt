/*
 * Pins TypeReference to MigrationStarter so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.migration.MigrationStarter
import org.kodein.type.TypeReference

class MigrationStarterToken : TypeReference<MigrationStarter>()
