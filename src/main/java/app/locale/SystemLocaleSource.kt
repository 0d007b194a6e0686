package app.locale

import java.util.Locale

/**
 * Locale source that reports the JVM default locale as the only system locale.
 */
class SystemLocaleSource : LocaleSource {

    /**
     * Rebuilt on every read, so it always reflects the current JVM default locale.
     */
    override val systemLocales: LocaleItemList
        get() = LocaleItemList(listOf(LocaleItem(JavaLocaleAdapter(Locale.getDefault()))))

    override fun forLanguageTag(languageTag: String): LocaleHandle =
        JavaLocaleAdapter(Locale.forLanguageTag(languageTag))
}
