/*
 * Pins TypeReference to DoneeLookup so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.donee.DoneeLookup
import org.kodein.type.TypeReference

class DoneeLookupToken : TypeReference<DoneeLookup>()
