/*
 * Wraps NearbySearchService.searchNearby's string for a location, width and height in Success. It
 * runs inside InteractorFacilitator.facilitate, so thrown errors are logged and rethrown.
 */
package app.interactor

import app.result.Result
import app.model.GeoLocation
import app.search.NearbySearchService

class StaticMapImageByLocationInteractor(private val staticMapImageService: NearbySearchService,
                                         private val interactorFacilitator: InteractorFacilitator) {
  suspend operator fun invoke(geoLocation: GeoLocation,
                              width: Float,
                              height: Float): Result<String> {
    return interactorFacilitator.facilitate(this::class.java.simpleName) {
      Result.Success(staticMapImageService.searchNearby(geoLocation, width, height))
    }
  }
}
