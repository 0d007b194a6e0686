package app.di

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

/**
 * Supplies the factory's argument type. It must stay AppCompatActivity to match the binding.
 */
internal class SignOutActivityLookupToken : TypeReference<AppCompatActivity>()
