/*
 * Collects app and device facts into a parameter map. The device ID is made once and kept in
 * SharedPreferences, so it survives across instances and restarts. The Build values are cached
 * lazily per instance, while language is read again on each access. buildParams combines all of
 * these with the location and the current time.
 */
package app.interactor

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.DisplayMetrics
import app.model.GeoLocation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class DeviceInfoProvider(
    private val sharedPreferences: SharedPreferences,
    private val appVersionName: String,
    private val context: Context
) {

    companion object {
        private const val deviceIdStorageKey = "device.device_id"
    }


    /**
     * The first access reads the stored ID. If there is none, it creates a random UUID and saves
     * it with apply, which writes in the background. Later instances read that saved value instead
     * of making a new one.
     */
    val deviceId: String by lazy {
        val id = sharedPreferences.getString(deviceIdStorageKey, null)
            ?: UUID.randomUUID().toString().also { newId ->
                sharedPreferences.edit().putString(deviceIdStorageKey, newId).apply()
            }

        id
    }

    val appVersion: String by lazy {
        appVersionName
    }

    val device: String by lazy {
        Build.DEVICE
    }

    val model: String by lazy {
        Build.MODEL
    }

    val osVersion: String by lazy {
        Build.VERSION.RELEASE
    }

    val os: String by lazy {
        "Android"
    }

    /**
     * This is a plain getter, not lazy, so a change of the default locale shows up on the next
     * call.
     */
    val language: String
        get() = Locale.getDefault().language

    fun getDensityBucket(): String {
        // Only exact density constants match. Any in-between density value falls to the else
        // branch and reports "hdpi".
        return when(context.resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            DisplayMetrics.DENSITY_XXXHIGH -> "xxhdpi"
            else -> "hdpi"
        }
    }

    fun buildParams(location: GeoLocation?): Map<String, Any> {
        // linkedMapOf keeps insertion order. A null location sends 0.0 for both latitude and
        // longitude.
        val map = linkedMapOf<String, Any>(
            "app_version" to appVersion,
            "model" to model,
            "os_version" to osVersion,
            "os" to os,
            "device_id" to deviceId,
            "language" to language,
            "latitude" to (location?.latitude ?: 0.0),
            "longitude" to (location?.longitude ?: 0.0),
            "timestamp" to formatTimestamp(Date().time)
        )
        return map
    }

    private fun formatTimestamp(timestamp: Long): String {
        // A new formatter is built on each call. Locale.US keeps the digits ASCII, and Z appends
        // the default zone's numeric offset, such as +0100.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)
        val date = Date(timestamp)
        return dateFormat.format(date)
    }



}
