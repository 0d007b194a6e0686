/*
 * Kodein type token capturing AppCompatActivity through the superclass generic argument, named for
 * the location prompt.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import androidx.appcompat.app.AppCompatActivity

class LocationPromptActivityToken : TypeReference<AppCompatActivity>()
