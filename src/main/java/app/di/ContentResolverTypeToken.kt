package app.di

import org.kodein.type.TypeReference
import android.content.ContentResolver

/**
 * The subclass keeps ContentResolver as its superclass type argument at runtime.
 */
class ContentResolverTypeToken : TypeReference<ContentResolver>()
