package app.di

import Kc.o_2
import android.content.ContentResolver

/**
 * The subclass keeps ContentResolver as its superclass type argument at runtime.
 */
class ContentResolverTypeToken : o_2<ContentResolver>()
