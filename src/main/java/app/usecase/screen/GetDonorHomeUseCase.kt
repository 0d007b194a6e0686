/*
 * Builds the donor home screen data: invoke fetches the home from the donor repository and, on
 * success, getResultForSuccess completes it. That step fills an empty module order or puts a
 * placeholder in front, reorders favorites by this year's donations when a donor is returned, and
 * copies the donor image into the recognition block. It also settles the place of worship,
 * possibly by loading a donee picked from recent gifts. An error from the home fetch or the donee
 * lookup is returned retyped instead of a partial home.
 */
package app.usecase.screen

import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.api.PlaceSearchState
import app.format.getCurrentYear
import app.permission.service.LocationPermissionService
import logging.Logger
import app.model.GivingResult
import homemodule.HomeModuleType
import app.model.errorCodeOrNull
import app.model.isError
import app.model.isSuccess
import app.model.toPlaceOfWorship
import com.galdatia.android.domain.data.Donation
import com.galdatia.android.domain.data.Donee
import com.galdatia.android.domain.data.DonorHome
import com.galdatia.android.domain.data.FavoriteDonee
import com.galdatia.android.domain.data.PlaceOfWorship
import com.galdatia.android.domain.data.RecentGift
import com.galdatia.android.domain.data.permission.PermissionState
import com.galdatia.android.domain.data.type.DoneeType

class GetDonorHomeUseCase(
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi,
    private val donationRepository: DonationRepository,
    private val donorSettingsRepository: PlaceSearchState,
    private val locationPermissionService: LocationPermissionService
) {

    /**
     * New-user order is HEADER and TRENDING_CAUSES, then NEARBY_ORGS when location permission is
     * GRANTED, otherwise ENABLE_LOCATION.
     */
    private fun getModuleOrderForPermission(state: PermissionState): List<HomeModuleType> {
        val moduleOrder: MutableList<HomeModuleType> =
            mutableListOf(HomeModuleType.HEADER, HomeModuleType.TRENDING_CAUSES)
        when (state) {
            PermissionState.GRANTED -> moduleOrder.add(HomeModuleType.NEARBY_ORGS)
            else -> moduleOrder.add(HomeModuleType.ENABLE_LOCATION)
        }
        return moduleOrder
    }

    private fun getDefaultModuleOrder(): List<HomeModuleType> {
        return listOf(
            HomeModuleType.DONOR_RECOGNITION_PROGRAM,
            HomeModuleType.PLACE_OF_WORSHIP,
            HomeModuleType.RECENT_GIFTS,
            HomeModuleType.FAVORITES,
            HomeModuleType.TRENDING_CAUSES
        )
    }

    private suspend fun getSuggestedPlaceOfWorship(recentGifts: List<RecentGift>): GivingResult<PlaceOfWorship?> {
        Logger.debug("will get suggested place of worship. Recent gifts: " + recentGifts.size)
        // Picks a donee id that repeats among the first three recent gifts, or the only gift's
        // donee; later gifts are never read. For ids [A, B, A] the index 0 and 2 match gives A,
        // while [A, B, C] or [A, B] gives null.
        val doneeId: String? = when {
            recentGifts.isEmpty() -> {
                null
            }

            recentGifts.size == 1 -> {
                recentGifts[0].doneeId
            }

            recentGifts[0].doneeId == recentGifts[1].doneeId -> {
                recentGifts[0].doneeId
            }

            recentGifts.size > 2 &&
                    recentGifts[0].doneeId == recentGifts[2].doneeId -> {
                recentGifts[0].doneeId
            }

            recentGifts.size > 2 &&
                    recentGifts[1].doneeId == recentGifts[2].doneeId -> {
                recentGifts[1].doneeId
            }

            else -> {
                null
            }
        }
        Logger.debug("suggested place of worship doneeId: $doneeId")
        // No candidate is reported as success with a null place, not as an error.
        if (doneeId == null) {
            return GivingResult.Success(null)
        }
        return doneeToSuggestedPlaceOfWorship(doneeId)
    }

    private suspend fun doneeToSuggestedPlaceOfWorship(doneeId: String): GivingResult<PlaceOfWorship?> {
        Logger.debug("will load remote donee id: $doneeId")
        // Only a CHURCH donee becomes a place of worship; another type yields success with null,
        // and a failed load is passed on retyped as an error.
        val donee = doneeRepository.getDonee(doneeId)
        if (donee.isSuccess()) {
            donee as GivingResult.Success<Donee>
            if (donee.payload.type === DoneeType.CHURCH) {
                Logger.debug("loaded remote donee is a church")
                return GivingResult.Success(donee.payload.toPlaceOfWorship())
            }
        }
        if (donee.isSuccess()) {
            Logger.debug("loaded remote donee is not a church: " + ((donee as GivingResult.Success<Donee>)).payload.type.name)
            return GivingResult.Success(null)
        }
        return if (donee.isError()) {
            Logger.debug("error loading remote donee: " + donee.errorCodeOrNull())
            (donee as GivingResult.Error<Donee>).retype<PlaceOfWorship>()
        } else {
            Logger.debug("error loading remote donee: unknown error")
            GivingResult.unknownError<PlaceOfWorship>()
        }
    }

    private suspend fun sortFavoritesByLastDonationDate(favs: List<FavoriteDonee>): List<FavoriteDonee
            > {
        // Favorites take the order in which their donees first appear in this year's donation
        // list; a failed donation load returns the list as given.
        val donationsResult = donationRepository.getDonationsForYear(getCurrentYear())
        if (donationsResult is GivingResult.Error) {
            return favs
        }
        val donationSet = (donationsResult as GivingResult.Success<List<Donation>>).payload
        val sortedFavorites = mutableListOf<FavoriteDonee>()
        // Keyed by id so each favorite is added once even when several donations match it;
        // duplicate favorite ids keep only the last entry.
        val map = favs.associateBy { it.id }.toMutableMap()
        donationSet.forEach { donation ->
            if (map.containsKey(donation.doneeId)) {
                sortedFavorites.add(map[donation.doneeId]!!)
                map.remove(donation.doneeId)
            }
        }
        // Favorites with no donation this year follow in their original order, as associateBy
        // keeps insertion order. Favorites [X, Y, Z] with donations to [Z, Q, X, Z] give [Z, X,
        // Y].
        if (map.isNotEmpty()) {
            sortedFavorites.addAll(map.values)
        }
        return sortedFavorites

    }

    suspend operator fun invoke(): GivingResult<DonorHome> {
        val result = donorRepository.getDonorHome()
        // A failed home fetch is returned retyped and no enhancement runs.
        if (result is GivingResult.Error) {
            return result.retype()
        }
        val home = (result as GivingResult.Success<DonorHome>).payload
        return getResultForSuccess(home)
    }

    suspend fun getResultForSuccess(home: DonorHome): GivingResult<DonorHome> {
        Logger.debug("will enhance donor home result")
        val permState = locationPermissionService.getPermissionState()
        val moduleOrder = home.moduleListInOrder.toMutableList()
        // The empty-list cases come first, so moduleOrder[0] is only read on a non-empty list; an
        // order starting with neither DONOR_RECOGNITION_PROGRAM nor HEADER gets
        // STATUS_BAR_PLACEHOLDER in front.
        when {
            moduleOrder.isEmpty() && home.isNewUser -> {
                moduleOrder.addAll(getModuleOrderForPermission(permState))
            }

            moduleOrder.isEmpty() && !home.isNewUser -> {
                moduleOrder.addAll(getDefaultModuleOrder())
            }

            moduleOrder[0] != HomeModuleType.DONOR_RECOGNITION_PROGRAM && moduleOrder[0] != HomeModuleType.HEADER -> {
                moduleOrder.add(0, HomeModuleType.STATUS_BAR_PLACEHOLDER)
            }

            else -> {
            }
        }

        var favoriteDoneeList = home.favoriteDonees
        var drp = home.homeDrp
        val donorFetchResult = donorRepository.getDonor()
        // Favorite sorting and the avatar badge only happen when a donor is returned; otherwise
        // the home's own values are kept.
        if (donorFetchResult != null) {
            if (favoriteDoneeList.isNotEmpty()) {
                favoriteDoneeList = sortFavoritesByLastDonationDate(favoriteDoneeList)
            }
            // A null homeDrp stays null, and a null donor image becomes an empty string.
            drp = home.homeDrp?.copy(avatarBadgeUrl = donorFetchResult.imageUrl ?: "")
        }

        // An existing place of worship always wins; a suggestion is computed only when the
        // received order lists SUGGESTED_PLACE_OF_WORSHIP and isFocused is false.
        val suggestedPlace = when {
            home.placeOfWorship != null -> {
                Logger.debug("getting suggested place of worship: existing place of worship detected")
                home.placeOfWorship
            }
            // Checks the order as received, not the possibly extended moduleOrder.
            !home.moduleListInOrder.contains(HomeModuleType.SUGGESTED_PLACE_OF_WORSHIP) -> {
                Logger.debug("suggested place of worship not needed as it is not present in the ordering")
                null
            }
            !donorSettingsRepository.isFocused() -> {
                val powResult = getSuggestedPlaceOfWorship(home.recentGifts)
                // An error while loading the suggested donee aborts the whole call and returns
                // that error instead of the home.
                when (powResult) {
                    is GivingResult.Error -> return powResult.retype()
                    is GivingResult.Success -> powResult.payload
                }
            }
            else -> {
                Logger.debug("getting suggested place of worship: isPOWYesNo has been dismissed")
                null
            }
        }

        return GivingResult.Success(
            home.copy(placeOfWorship = suggestedPlace, favoriteDonees = favoriteDoneeList,
                homeDrp = drp, moduleListInOrder = moduleOrder)
        )
    }
}
