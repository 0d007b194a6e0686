package app.integrity

class PlayIntegrityManager(
    private val playIntegrityService: PlayIntegrityService,
) {
    /**
     * Exceptions from warmUp reach the caller unchanged.
     */
    fun checkIntegrity() {
        playIntegrityService.warmUp()
    }
}
