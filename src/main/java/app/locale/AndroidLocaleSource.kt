package app.locale

import app.sync.LockProvider
import android.os.LocaleList
import java.util.ArrayList
import java.util.Locale

/**
 * Android locale source: reports the system `LocaleList`, caching the converted
 * list until the system hands out a different `LocaleList` instance.
 */
class AndroidLocaleSource : LocaleSource {

    /**
     * Both cache fields are read and written only under snapshotLock and always change together.
     */
    private var lastSystemList: LocaleList? = null
    private var lastLocaleList: LocaleItemList? = null
    private val snapshotLock = LockProvider.create()

    override fun forLanguageTag(languageTag: String): LocaleHandle =
        JavaLocaleAdapter(Locale.forLanguageTag(languageTag))

    override val systemLocales: LocaleItemList
        get() {
            // Read outside the lock; only the comparison, conversion and cache update are guarded.
            val liveList = LocaleList.getDefault()
            return synchronized(snapshotLock) {
                val cached = lastLocaleList
                // The cache is keyed on the identity of the system list, not its contents.
                if (cached == null || liveList !== lastSystemList) {
                    val locales = ArrayList<LocaleItem>(liveList.size())
                    for (i in 0 until liveList.size()) {
                        locales += LocaleItem(JavaLocaleAdapter(liveList.get(i)))
                    }
                    // Recorded only after a full conversion, so the cached list always matches the
                    // recorded system list.
                    LocaleItemList(locales).also {
                        lastSystemList = liveList
                        lastLocaleList = it
                    }
                } else cached
            }
        }
}
