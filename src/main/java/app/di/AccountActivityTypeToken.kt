/*
 * Captures AppCompatActivity as a Kodein type through its generic superclass, read via superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

internal class AccountActivityTypeToken : TypeReference<AppCompatActivity>()
