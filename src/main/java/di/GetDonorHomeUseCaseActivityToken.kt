/*
 * Captures AppCompatActivity as the argument type for the permission service factory lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

class GetDonorHomeUseCaseActivityToken : TypeReference<AppCompatActivity>()
