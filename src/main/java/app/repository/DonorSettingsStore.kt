/*
 * Keeps a single DonorSettings record in the database and exposes it through the PlaceSearchState
 * interface. Each getter reads one field and the matching setter writes that same field. The code
 * pairs them as follows: isLoading and setLoading use canShowLocationPrimer, isDirty and setError
 * use isHomeBannerDismissed, isValid and setSelectedPlace(Boolean) use isFirstDonorLaunch,
 * isConfirmed and setEmpty use hasSignedInRecently, and isSelectionEnabled and setValid use
 * isReadyToDismissHomeBanner. Every call goes back to the database, so no value is held in memory.
 */
package app.repository

import app.api.PlaceSearchState
import app.cache.local.AppDatabase
import app.cache.local.toDonorSettings
import com.galdatia.android.domain.data.PlaceLocationSuggestion
import com.galdatia.android.domain.data.settings.DonorSettings
import logging.Logger

/**
 * Persistence for [DonorSettings]. Per-field reads derive from the stored object; every per-field
 * write is a read-modify-write that rewrites the whole object.
 */
class DonorSettingsStore(
    private val database: AppDatabase,
) : PlaceSearchState {
    /**
     * Falls back to DonorSettings.DEFAULT when nothing is stored, so the object is never null.
     * The first write on an empty store persists the defaults plus the one changed field.
     */
    fun getDonorSettings(): DonorSettings =
        database.donorSettingsQueries.selectAll().executeAsOneOrNull()?.toDonorSettings() ?: DonorSettings.DEFAULT

    /**
     * Writes the full object. getDonorSettings reads it back with executeAsOneOrNull, which throws
     * if more than one row exists, so reads only work while the table holds at most one row.
     */
    fun saveDonorSettings(donorSettings: DonorSettings) {
        database.donorSettingsQueries.upsert(donorSettings)
    }

    override fun getSelectedPlace(): PlaceLocationSuggestion? = getDonorSettings().selectedSearchLocation

    override fun isLoading(): Boolean = getDonorSettings().canShowLocationPrimer

    override fun isFocused(): Boolean = getDonorSettings().isPOWYesNoDismissed

    override fun isSelectionEnabled(): Boolean = getDonorSettings().isReadyToDismissHomeBanner

    override fun isDirty(): Boolean = getDonorSettings().isHomeBannerDismissed

    override fun hasResults(): Boolean = getDonorSettings().shouldShowWelcomeMessage

    override fun isValid(): Boolean = getDonorSettings().isFirstDonorLaunch

    override fun setFocused(isFocused: Boolean) {
        saveDonorSettings(getDonorSettings().copy(isPOWYesNoDismissed = isFocused))
    }

    override fun setError(hasResults: Boolean) {
        saveDonorSettings(getDonorSettings().copy(isHomeBannerDismissed = hasResults))
    }

    override fun setVisible(isValid: Boolean) {
        saveDonorSettings(getDonorSettings().copy(shouldShowWelcomeMessage = isValid))
    }

    /**
     * This overload takes a Boolean and writes isFirstDonorLaunch. The one below takes a
     * PlaceLocationSuggestion? and writes selectedSearchLocation. A null literal argument picks
     * the location overload, because Boolean is not nullable.
     */
    override fun setSelectedPlace(isLoading: Boolean) {
        saveDonorSettings(getDonorSettings().copy(isFirstDonorLaunch = isLoading))
    }

    override fun setEmpty(canSelect: Boolean) {
        saveDonorSettings(getDonorSettings().copy(hasSignedInRecently = canSelect))
    }

    override fun setLoading(isDirty: Boolean) {
        saveDonorSettings(getDonorSettings().copy(canShowLocationPrimer = isDirty))
    }

    override fun isConfirmed(): Boolean = getDonorSettings().hasSignedInRecently

    /**
     * The id that is logged and the id that is returned come from two separate database reads.
     */
    override fun getHint(): String? {
        Logger.log("Last seen modal reminder id ${getDonorSettings().latestSeenReminderModalId}")
        return getDonorSettings().latestSeenReminderModalId
    }

    override fun setHint(id: String) {
        Logger.log("Setting last seen modal reminder id to $id")
        saveDonorSettings(getDonorSettings().copy(latestSeenReminderModalId = id))
    }

    override fun setSelectedPlace(location: PlaceLocationSuggestion?) {
        saveDonorSettings(getDonorSettings().copy(selectedSearchLocation = location))
    }

    /**
     * After clearing, every getter reports the value from DonorSettings.DEFAULT.
     */
    override fun clear() {
        database.donorSettingsQueries.clear()
    }

    override fun setValid(isAvailable: Boolean) {
        saveDonorSettings(getDonorSettings().copy(isReadyToDismissHomeBanner = isAvailable))
    }

    /**
     * latestHomeBannerType is nullable, so setQuery(null) stores null and getQuery then returns
     * null.
     */
    override fun getQuery(): String? = getDonorSettings().latestHomeBannerType

    override fun setQuery(newQuery: String?) {
        saveDonorSettings(getDonorSettings().copy(latestHomeBannerType = newQuery))
    }
}
