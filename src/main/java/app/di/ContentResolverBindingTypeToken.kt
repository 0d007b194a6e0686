package app.di

import Kc.o_2
import android.content.ContentResolver

/**
 * Paired with ContentResolverTypeToken for the ContentResolver entry in ApplicationModule.
 */
class ContentResolverBindingTypeToken : o_2<ContentResolver>()
