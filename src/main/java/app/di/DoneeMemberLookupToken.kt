/*
 * Kodein type token capturing DoneeMemberLookup through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.donee.DoneeMemberLookup

class DoneeMemberLookupToken : TypeReference<DoneeMemberLookup>()
