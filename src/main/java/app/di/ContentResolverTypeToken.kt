/*
 * Separate class from ContentResolverBindingTypeToken, though both carry the ContentResolver type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import android.content.ContentResolver

class ContentResolverTypeToken : TypeReference<ContentResolver>()
