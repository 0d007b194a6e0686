/*
 * Kodein type reference capturing AppCompatActivity as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

class ActivityToken : TypeReference<AppCompatActivity>()
