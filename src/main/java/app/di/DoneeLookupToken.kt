/*
 * Kodein type token capturing DoneeLookup through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.donee.DoneeLookup

class DoneeLookupToken : TypeReference<DoneeLookup>()
