/*
 * Pins TypeReference to DoneeMemberLookup so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.donee.DoneeMemberLookup
import org.kodein.type.TypeReference

class DoneeMemberLookupToken : TypeReference<DoneeMemberLookup>()
