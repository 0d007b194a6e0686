package di

import org.kodein.type.TypeReference
import permission.LocationPermissionService

/**
 * Names the result type of the factory lookup that takes the activity.
 */
class GetDonorHomeUseCaseLocationPermissionServiceToken : TypeReference<LocationPermissionService>()
