package app.permission.service

/** Notification permission of one activity; the callback gets (isPermissionRequested, isPermissionGranted). */
interface NotificationPermissionService {
    fun requestPermission(onPermissionResult: (Boolean, Boolean) -> Unit)
}
