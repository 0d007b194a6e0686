/*
 * Captures LocationPermissionService as the result type of the activity-argument lookup in
 * GetDonorHomeUseCaseMultiton.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import app.permission.service.LocationPermissionService

class GetDonorHomeUseCaseLocationPermissionServiceToken : TypeReference<LocationPermissionService>()
