/*
 * Captures AppCompatActivity as the argument type when the account multiton looks up GoogleSignIn.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

internal class AccountActivityLookupToken : TypeReference<AppCompatActivity>()
