/*
 * Loads the donor and their favorite donees, adds the donor's place of worship to that list, sorts
 * it by this year's donations and stores it with setDonees. refresh marks the current year's
 * summary as selected, then fetches donations for the latest year that has any. Both return
 * Success(Any()) with no payload, or the first repository error passed through toResult. In load,
 * fetchDonor must succeed before favorites are requested.
 */
package app.giving.access

import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.callbacks.AsyncSource
import app.format.getCurrentYear
import app.model.GivingResult
import app.model.toDonee
import com.galdatia.android.domain.data.AnnualDonationSummary
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.FavoriteDonee
import logging.Logger
import java.util.Calendar

class SyncManagerImpl(
    private val donationRepository: DonationRepository,
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi
) : AsyncSource {

    /**
     * Only donor and favorites errors fail load; failures during the sync step do not, because
     * getMyPlaceOfWorship then returns null and the sort keeps the given order.
     */
    override suspend fun load(): GivingResult<Any> {
        val favoritesResult = when (val donorResult = donorRepository.fetchDonor()) {
            is GivingResult.Error -> return donorResult.toResult()
            is GivingResult.Success -> donorRepository.getFavoriteDonees()
        }
        val favorites = when (favoritesResult) {
            is GivingResult.Error -> return favoritesResult.toResult()
            is GivingResult.Success -> favoritesResult.data
        }
        this.syncMyPlaceOfWorshipAndFavoriteDonees(favorites)
        return GivingResult.Success(Any())
    }

    override suspend fun refresh(): GivingResult<Any> {
        val years = when (val summariesResult = donationRepository.getAnnualDonationsSummary()) {
            is GivingResult.Error -> return summariesResult.toResult()
            is GivingResult.Success -> summariesResult.data.years
        }
        val thisYear = getCurrentYear()
        // The selected summary is reset to an empty current-year summary before any fetch, even
        // when no year has donations.
        donationRepository.setSelectedAnnualSummary(AnnualDonationSummary(year = thisYear))
        // Example: years 2021 (count 3), 2022 (count 0) and 2023 (count 5) select 2023; if every
        // count is zero or the list is empty, the result is null and nothing is fetched.
        val toFetch = years
            .filter { it.count != 0 }
            .maxByOrNull { it.year }
        if (toFetch == null) {
            return GivingResult.Success(Any())
        }
        return when (val yearResult = donationRepository.getDonationsForYear(toFetch.year)) {
            is GivingResult.Error -> yearResult.toResult()
            is GivingResult.Success -> GivingResult.Success(Any())
        }
    }

    /**
     * Returns null if getDonorHome fails, if the donor has no place of worship, or if getDonee
     * fails (only that last case is logged); a found donee gets isHome true and isFavorite false.
     */
    private suspend fun getMyPlaceOfWorship(): Donee? {
        val donorResult = donorRepository.getDonorHome()
        var placeOfWorshipDonee: Donee? = null
        if (donorResult !is GivingResult.Success) {
            return placeOfWorshipDonee
        }
        val placeOfWorshipId = donorResult.data.placeOfWorship ?: return placeOfWorshipDonee
        val doneeResult = doneeRepository.getDonee(placeOfWorshipId.doneeId)
        if (doneeResult is GivingResult.Success) {
            placeOfWorshipDonee = doneeResult.data.copy(isHome = true, isFavorite = false)
        } else if (doneeResult is GivingResult.Error) {
            Logger.log("Could not load donee for my place of worship: ${doneeResult.message}")
        }
        return placeOfWorshipDonee
    }

    // Donees given to this year come first, in donation order; the others follow in their original order.
    private suspend fun sortFavoritesByRecentDonations(favorites: List<Donee>): List<Donee> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return when (val donationsResult = donationRepository.getDonationsForYear(year)) {
            is GivingResult.Error -> favorites
            is GivingResult.Success -> {
                val result = ArrayList<Donee>()
                // Removing a key after its first match keeps each donee once, so favorites [A, B,
                // C] with donations [C, A, C] give [C, A, B]; favorites sharing an id collapse
                // into one entry.
                val toSearch = favorites.associateBy { it.id }.toMutableMap()
                for (everything in donationsResult.data) {
                    if (toSearch.containsKey(everything.doneeId)) {
                        result += toSearch.getValue(everything.doneeId)
                        toSearch.remove(everything.doneeId)
                    }
                }
                if (toSearch.isNotEmpty()) {
                    for (remaining in toSearch.entries) {
                        result.add(remaining.value)
                    }
                }
                result
            }
        }
    }

    private suspend fun syncMyPlaceOfWorshipAndFavoriteDonees(favorites: List<FavoriteDonee>) {
        val placeOfWorship: Donee? = getMyPlaceOfWorship()
        var placeOfWorshipInFavorites = false
        val converted = favorites
            .map {
                // A favorite matching the place of worship is converted with true and sets the
                // flag, so the place of worship is not appended again below.
                if (placeOfWorship?.id == it.id) {
                    placeOfWorshipInFavorites = true
                }
                it.toDonee(placeOfWorship?.id == it.id)
            }
            .toMutableList()
        if (placeOfWorship != null && !placeOfWorshipInFavorites) {
            converted.add(placeOfWorship)
        }
        // The sorted list, with the place of worship among the entries, replaces the repository's
        // stored donees.
        doneeRepository.setDonees(sortFavoritesByRecentDonations(converted))
    }
}
