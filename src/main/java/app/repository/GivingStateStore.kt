/*
 * Keeps the giving state, a stored credential and an id string in one private SharedPreferences
 * file, which is opened on first use rather than at construction. Objects are written as JSON
 * through toJson and read back through fromJson, and writing null removes the key instead of
 * storing anything. setGivingState, setStoredCredential and getStoredCredential hold a private
 * lock; the other methods do not take it. resetGivingState empties the whole file, while
 * clearGivingState removes only the credential.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.GivingStateStore as ApiGivingStateStore
import app.format.fromJson
import app.format.toJson
import com.galdatia.android.domain.data.GivingState
import com.galdatia.android.domain.data.credential.GivingCredential

class GivingStateStore(
    context: Context
) : ApiGivingStateStore {

    /**
     * The provider is a () -> SharedPreferences, so lazy calls it once, on the first read of
     * prefs.
     */
    private val prefsLazy = lazy(PrefsProvider(context))
    private val prefs: SharedPreferences
        get() = prefsLazy.value

    /**
     * This lock is shared by the two JSON setters and getStoredCredential.
     */
    private val lock: Any = Any()

    override fun setGivingState(state: GivingState?) {
        synchronized(lock = lock) {
            prefs.write(
                key = KEY_GIVING_STATE,
                value = state
            )
        }
    }

    override fun setStoredCredential(givingCredential: GivingCredential) {
        synchronized(lock = lock) {
            prefs.write(
                key = KEY_CREDENTIAL,
                value = givingCredential
            )
        }
    }

    override fun resetGivingState() {
        // clear() drops every key in the file, including the id and the giving state.
        prefs.edit {
            clear()
        }
    }

    override fun clearGivingState() {
        // Only the credential is removed; the giving state and the id stay.
        prefs.edit {
            remove(KEY_CREDENTIAL)
        }
    }

    private fun <T> SharedPreferences.write(
        key: String,
        value: T?
    ) {
        // A null value or a null result from toJson leads to remove, so write(KEY_GIVING_STATE,
        // null) deletes the entry.
        val json = value?.let { toJson(it) }
        if (json != null) {
            this.edit {
                putString(key, json)
            }
        } else {
            this.edit {
                remove(key)
            }
        }
    }

    private fun <T> SharedPreferences.read(
        key: String,
        clazz: Class<T>
    ): T? {
        // A missing key returns null without calling fromJson.
        return getString(key, null)?.fromJson(clazz)
    }

    override fun setGivingStateId(id: String?) {
        if (id != null) {
            prefs.edit {
                putString(KEY_GIVE_FOR_ID, id)
            }
        } else {
            prefs.edit {
                remove(KEY_GIVE_FOR_ID)
            }
        }
    }

    override fun getGivingState(): GivingState? {
        // Any exception, such as stored JSON that does not parse as GivingState, returns null and
        // leaves the stored string in place.
        return try {
            prefs.read(
                key = KEY_GIVING_STATE,
                clazz = GivingState::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun getStoredCredential(): GivingCredential? {
        // Unlike getGivingState, a parse exception here reaches the caller.
        synchronized(lock = lock) {
            return prefs.read(
                key = KEY_CREDENTIAL,
                clazz = GivingCredential::class.java
            )
        }
    }

    private class PrefsProvider(private val context: Context) : () -> SharedPreferences {
        override fun invoke(): SharedPreferences = create()

        fun create(): SharedPreferences {
            return context
                .getSharedPreferences(
                    /* name = */ "com.galdatia.android.shared.preferences",
                    /* mode = */ Context.MODE_PRIVATE
                )
        }
    }

    companion object {
        /**
         * @see app.api.GivingStateStore.getStoredCredential
         */
        private const val KEY_CREDENTIAL: String = "credentials"

        private const val KEY_GIVING_STATE: String = "giving.flow.state"

        private const val KEY_GIVE_FOR_ID: String = "drp.badge.image.url"
    }
}
