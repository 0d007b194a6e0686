/*
 * Keeps ContentResolver as the superclass type argument that can be read at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import android.content.ContentResolver

class ContentResolverBindingTypeToken : TypeReference<ContentResolver>()
