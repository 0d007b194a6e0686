/*
 * Provides Gson-based ColumnAdapters that turn domain objects into JSON text columns and back.
 * jsonAdapter handles a single object and jsonListAdapter handles a list. DonationAdapters exposes
 * one factory per stored type, for wiring into the entity Adapter holders.
 */
package app.cache.local

import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.PlaceOfWorship
import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.galdatia.android.domain.data.settings.AppSettings
import com.galdatia.android.domain.data.settings.DeveloperSettings
import com.galdatia.android.domain.data.settings.DonorSettings
import com.galdatia.android.domain.data.settings.SessionSettings
import com.google.gson.Gson
import com.squareup.sqldelight.ColumnAdapter
import org.json.JSONArray

/**
 * Encodes with Gson's reflection-based serializer and decodes into classType. A malformed stored
 * string makes decode throw rather than return a default, and a fresh Gson is created on every
 * call.
 */
fun <T : Any> jsonAdapter(classType: Class<T>): ColumnAdapter<T, String> {
    return object : ColumnAdapter<T, String> {
        override fun encode(value: T): String {
            return Gson().toJson(value)
        }
        override fun decode(databaseValue: String): T {
            return Gson().fromJson(databaseValue, classType)
        }
    }
}

// Each element is stored as its own JSON string inside a JSON array.
fun <T : Any> jsonListAdapter(classType: Class<T>): ColumnAdapter<List<T>, String> {
    return object : ColumnAdapter<List<T>, String> {
        override fun encode(value: List<T>): String {
            val json = Gson()
            val strings = value.map { json.toJson(it) }
            // For two elements this yields an array of escaped strings such as ["{...}","{...}"],
            // not nested objects; an empty list becomes [].
            return JSONArray(strings).toString()
        }
        override fun decode(databaseValue: String): List<T> {
            val json = Gson()
            val jsonArray = JSONArray(databaseValue)
            return (0 until jsonArray.length()).map {
                // Each element comes back as a string, so it is parsed a second time into
                // classType; decode therefore reads only text in encode's format.
                json.fromJson(jsonArray[it].toString(), classType)
            }
        }
    }
}

/**
 * Codecs to pass into the entity Adapter classes when the database is built.
 */
object DonationAdapters {
    fun donationAdapter() = jsonAdapter(Donation::class.java)
    fun doneeAdapter() = jsonAdapter(Donee::class.java)
    fun appSettingsAdapter() = jsonAdapter(AppSettings::class.java)
    fun donorSettingsAdapter() = jsonAdapter(DonorSettings::class.java)
    fun placeOfWorshipAdapter() = jsonAdapter(PlaceOfWorship::class.java)
    fun sessionSettingsAdapter() = jsonAdapter(SessionSettings::class.java)
    fun developerSettingsAdapter() = jsonAdapter(DeveloperSettings::class.java)
    fun recurringDonationsAdapter() = jsonListAdapter(RecurringDonationEnvelope::class.java)
    fun contributionsAdapter() = jsonListAdapter(Contribution::class.java)
}
