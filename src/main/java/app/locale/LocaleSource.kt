package app.locale

import android.os.Build
import java.util.Locale

/** Where [LocaleItem] and [LocaleItemList] read the system's locales and parse language tags. */
interface LocaleSource {
    val systemLocales: LocaleItemList

    fun forLanguageTag(languageTag: String): LocaleHandle
}

/** A platform locale, known by its language tag. */
interface LocaleHandle {
    val tag: String
}

/** A [LocaleHandle] over a [java.util.Locale]. */
class JavaLocaleAdapter(val locale: Locale) : LocaleHandle {
    override val tag: String get() = locale.toLanguageTag()
}

/** The one [LocaleSource] of the process: the system's locale list from API 24, else the JVM default. */
object LocaleSources {
    private val source: LocaleSource by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) AndroidLocaleSource() else SystemLocaleSource()
    }

    fun current(): LocaleSource = source
}
