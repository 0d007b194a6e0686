/*
 * Captures AppCompatActivity as a Kodein type reference, read back through superType when
 * resolving.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

internal class ActivityTypeToken : TypeReference<AppCompatActivity>()
