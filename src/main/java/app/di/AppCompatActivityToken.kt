/*
 * Captures the same AppCompatActivity type that ActivityToken captures, as a Kodein key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

class AppCompatActivityToken : TypeReference<AppCompatActivity>()
