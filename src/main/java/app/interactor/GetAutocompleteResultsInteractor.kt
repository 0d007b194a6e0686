/*
 * Runs two place lookups through interactorFacilitator.facilitate, both tagged with this class's
 * simple name. Free-text input is sent to placesApiService together with the most recent location
 * from locationService. A place id is resolved to an AddressLookupResult without reading the
 * location. Each block wraps the service reply in Result.Success, and neither block builds a
 * Result.Failure itself.
 */
package app.interactor

import analytics.LocationService as GeocodeApi
import app.model.AddressLookupResult
import app.service.PlacesApiService
import app.result.Result
import com.galdatia.android.domain.data.PlaceAddressSuggestion

class GetAutocompleteResultsInteractor(private val placesApiService: PlacesApiService,
                                       private val locationService: GeocodeApi,
                                       private val interactorFacilitator: InteractorFacilitator
) {
  
  // 获取自动完成结果
  suspend fun getAutocompleteResults(input: String): Result<List<PlaceAddressSuggestion>> {
    // The location is read again on every call, before the search, so each query uses whatever
    // location was last recorded at that moment.
    return interactorFacilitator.facilitate(GetAutocompleteResultsInteractor::class.java.simpleName) {
      // 获取当前位置
      val currentLocation = locationService.getMostRecentLocation()
      
      // 调用 API 获取结果
      val results = placesApiService.searchAddressSuggestions(currentLocation, input)
      
      // 返回成功结果
      Result.Success(results)
    }
  }
  
  // 获取特定地址查找结果
  suspend fun getAddressLookupResult(placeId: String): Result<AddressLookupResult?> {
    // Uses the same tag as getAutocompleteResults(), so both lookups are reported under this class's name.
    return interactorFacilitator.facilitate(GetAutocompleteResultsInteractor::class.java.simpleName) {
      val result = placesApiService.fetchAddressByPlaceId(placeId)
      // A null lookup is still wrapped in Result.Success, so callers must handle a null payload
      // inside a success.
      Result.Success(result)
    }
  }
}
