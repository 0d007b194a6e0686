package app.service

/** Asks the system to check the location settings; awaitTaskResult suspends until that check ends. */
interface LocationSettingsRequester {
    suspend fun awaitTaskResult(block: () -> Unit)
}
