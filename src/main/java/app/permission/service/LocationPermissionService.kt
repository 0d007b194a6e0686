package app.permission.service

import com.galdatia.android.domain.data.permission.LocationPermissionType
import com.galdatia.android.domain.data.permission.PermissionState

/** Location permission of one activity: register() in onCreate, then read or request it. */
interface LocationPermissionService {
    fun register()

    fun getPermissionState(): PermissionState

    fun requestPermission(onRequestResult: (PermissionState, LocationPermissionType) -> Unit)
}
